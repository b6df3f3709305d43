/*
 * Renders one expense as a fixed 1080x1350 PNG card and wraps it in a share Intent. shareExpense
 * prunes old images from a cache folder, calls createShareBitmap, writes the PNG, exposes it
 * through FileProvider and builds an ACTION_SEND Intent carrying the stream, clip data and a read
 * grant. createShareBitmap paints a gradient header, icon, title, amount, a white details card of
 * labeled fields, a note and a footer at absolute pixel positions. drawWrappedText, drawFittedText
 * and ellipsize keep strings inside given widths, and every Paint is created fresh per draw, so no
 * state is shared between calls.
 */
package app.zendavel

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface

import androidx.core.content.FileProvider

import com.galvivik.app.R
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoryById

import j1.DrawableLoader
import k1.FontLoader
import m1.DrawableTint

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ExpenseShareImage {
    /**
     * Any exception from file IO, the failed-compress check or the FileProvider lookup is caught
     * by runCatching and returned as a failed Result instead of being thrown.
     */
    fun shareExpense(context: Context, expense: Expense): Result<Intent> {
        return runCatching {
            val shareDir = File(context.cacheDir, "shared_expenses").apply { mkdirs() }
            // Deletes cached images last modified more than seven days ago (1000*60*60*24*7 =
            // 604,800,000 ms); listFiles returns null when the folder can't be listed, and the
            // safe calls then skip pruning.
            shareDir.listFiles()
                ?.filter { System.currentTimeMillis() - it.lastModified() > 1000L * 60 * 60 * 24 * 7 }
                ?.forEach { it.delete() }

            // Every character outside letters, digits, underscore and hyphen is removed, so
            // "a/b.c" becomes "abc"; sharing the same expense again overwrites the same file.
            val safeExpenseId = expense.id.replace(Regex("[^A-Za-z0-9_-]"), "")
            val file = File(shareDir, "expense-$safeExpenseId.png")
            val bitmap = createShareBitmap(context, expense)

            // check throws IllegalStateException with this message when compress returns false,
            // and use closes the stream in both cases.
            FileOutputStream(file).use { output ->
                check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    "Could not create the share image."
                }
            }
            // Only the written file is needed from here on, so the bitmap's pixels are released
            // and it must not be drawn or read again.
            bitmap.recycle()

            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and its paths cover the cache folder; runCatching turns that
            // into a failure.
            val authority = "${context.packageName}.fileprovider"
            val uri = FileProvider.getUriForFile(context, authority, file)
            val category = categoryById(expense.categoryId)
            val dateText = SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expense.expenseDate))

            Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, "${expense.title} expense from RAAS")
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${expense.title} - ${expense.amount.formatCurrency()}\n" +
                        "${category.displayName} | $dateText"
                )
                // The read grant flag applies to URIs in the clip data as well, which lets the
                // receiving app open the content URI.
                clipData = ClipData.newUri(context.contentResolver, "RAAS expense", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    /**
     * All coordinates below are absolute pixels in this 1080x1350 space; the caller owns the
     * returned bitmap.
     */
    fun createShareBitmap(context: Context, expense: Expense): Bitmap {
        val width = 1080
        val height = 1350
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val category = categoryById(expense.categoryId)
        // parseColor throws IllegalArgumentException on an unparseable category color, which falls
        // back to rgb(35, 157, 161).
        val primary = runCatching { Color.parseColor(category.color) }.getOrDefault(Color.rgb(35, 157, 161))
        val ink = Color.rgb(23, 43, 53)
        val muted = Color.rgb(101, 114, 122)
        val border = Color.rgb(231, 224, 213)
        val fontContext = context
        // Each font falls back to a system sans-serif typeface when the loader returns null.
        val body = FontLoader.getFont(fontContext, R.font.source_serif_4)
            ?: Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        val medium = FontLoader.getFont(fontContext, R.font.inter_medium)
            ?: Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        val bold = FontLoader.getFont(fontContext, R.font.inter_bold)
            ?: Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        val serifBold = FontLoader.getFont(fontContext, R.font.source_serif_4_bold)
            ?: Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

        canvas.drawColor(Color.rgb(247, 243, 234))

        // The gradient runs from the top-left corner to (1080, 500), starting at primary moved 58%
        // toward ink and ending at pure primary; CLAMP repeats the end color over the last 20 px
        // of the 520 px band.
        val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f, 0f, width.toFloat(), 500f,
                intArrayOf(blendColor(0.58f, primary, ink), primary),
                null,
                Shader.TileMode.CLAMP
            )
        }
        canvas.drawRect(0f, 0f, width.toFloat(), 520f, headerPaint)
        // Translucent white circles; the first one extends past the top and right edges and is
        // clipped there.
        canvas.drawCircle(1010f, 32f, 230f, createFillPaint(Color.argb(30, 255, 255, 255)))
        canvas.drawCircle(890f, 430f, 170f, createFillPaint(Color.argb(24, 255, 255, 255)))

        drawTextLine(canvas, "RAAS", 72f, 88f, 31f, Color.WHITE, serifBold)
        drawTextLine(canvas, "EXPENSE SNAPSHOT", 72f, 130f, 20f, Color.argb(205, 255, 255, 255), bold)

        canvas.drawCircle(130f, 234f, 57f, createFillPaint(Color.argb(48, 255, 255, 255)))
        // Drawable resource ids of the category icons
        val iconRes = when (category.iconFile) {
            "ic_cat_food" -> 2131230851
            "ic_cat_home" -> 2131230854
            "ic_cat_tech" -> 2131230860
            "ic_cat_work" -> 2131230863
            "ic_cat_transport" -> 2131230861
            "ic_cat_gifts" -> 2131230852
            "ic_cat_shopping" -> 2131230858
            "ic_cat_entertainment" -> 2131230849
            "ic_cat_health" -> 2131230853
            "ic_cat_travel" -> 2131230862
            "ic_cat_education" -> 2131230848
            else -> 2131230855
        }
        // mutate keeps the tint from changing drawable state shared with other users of the same
        // resource; the 76x76 bounds are centered on the circle at (130, 234).
        DrawableLoader.getDrawable(context, iconRes)?.mutate()?.let { icon ->
            DrawableTint.setTint(icon, Color.WHITE)
            icon.setBounds(92, 196, 168, 272)
            icon.draw(canvas)
        }

        // Only the first character is uppercased; the rest of the title is unchanged.
        val headerTitle = expense.title.replaceFirstChar { first -> first.uppercase() }
        // The returned value is the baseline of the last drawn line, 217 for one line or 274 for
        // two, so the category line lands at 251 or 308.
        val titleBottom = drawWrappedText(
            canvas = canvas,
            text = headerTitle,
            x = 220f,
            baseline = 217f,
            maxWidth = 780f,
            textSize = 47f,
            color = Color.WHITE,
            typeface = serifBold,
            maxLines = 2,
            lineHeight = 57f
        )
        drawTextLine(canvas, category.displayName, 220f, titleBottom + 34f, 24f, Color.argb(220, 255, 255, 255), medium)

        // Any transaction type other than INCOME is shown with a minus prefix and as "Expense".
        val isIncome = TransactionType.fromValue(expense.transactionType) == TransactionType.INCOME
        val amountPrefix = if (isIncome) "+" else "-"
        drawFittedText(
            canvas = canvas,
            text = "$amountPrefix ${expense.amount.formatCurrency()}",
            x = 72f,
            baseline = 445f,
            initialSize = 75f,
            maxWidth = 900f,
            color = Color.WHITE,
            typeface = serifBold
        )

        // The card top at 494 overlaps the header, which ends at 520, so the card sits over the
        // band's lower edge.
        val cardRect = RectF(54f, 494f, 1026f, 1250f)
        val cardPaint = createFillPaint(Color.WHITE).apply {
            setShadowLayer(22f, 0f, 8f, Color.argb(28, 23, 43, 53))
        }
        canvas.drawRoundRect(cardRect, 40f, 40f, cardPaint)

        drawTextLine(canvas, "EXPENSE DETAILS", 100f, 565f, 20f, primary, serifBold)
        canvas.drawRoundRect(RectF(100f, 586f, 980f, 592f), 3f, 3f, createFillPaint(blendColor(0.82f, primary, Color.WHITE)))

        // Fields form a grid with columns at x 100 and 560 and rows at y 650, 790 and 930; each
        // value is fitted to 400 px, so a left value ends by x 500, clear of the right column.
        drawLabeledField(canvas, "CATEGORY", category.displayName, 100f, 650f, primary, muted, ink, medium, bold)
        drawLabeledField(
            canvas,
            "DATE",
            SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expense.expenseDate)),
            560f,
            650f,
            primary,
            muted,
            ink,
            medium,
            bold
        )
        // For example "CREDIT_CARD" becomes "credit card" and then "Credit card".
        val method = expense.paymentMethod.replace('_', ' ').lowercase(Locale.US)
            .replaceFirstChar { first -> first.titlecase(Locale.US) }
        drawLabeledField(canvas, "PAYMENT", method, 100f, 790f, primary, muted, ink, medium, bold)
        drawLabeledField(
            canvas,
            "TIME",
            SimpleDateFormat("h:mm a", Locale.US).format(Date(expense.expenseDate)),
            560f,
            790f,
            primary,
            muted,
            ink,
            medium,
            bold
        )
        drawLabeledField(
            canvas,
            "FLOW",
            if (isIncome) "Income" else "Expense",
            100f,
            930f,
            primary,
            muted,
            ink,
            medium,
            bold
        )
        // An empty tag list joins to "", which ifBlank replaces with "No tags".
        val tags = expense.tags.joinToString(", ") { it.name.lowercase(Locale.US) }
        drawLabeledField(
            canvas,
            "TAGS",
            tags.ifBlank { "No tags" },
            560f,
            930f,
            primary,
            muted,
            ink,
            medium,
            bold
        )

        canvas.drawRoundRect(RectF(100f, 1032f, 980f, 1034f), 1f, 1f, createFillPaint(border))
        drawTextLine(canvas, "NOTE", 100f, 1087f, 18f, muted, bold)
        // A null, empty or whitespace-only note all become "No note added".
        val noteText = expense.note?.takeIf { it.isNotBlank() }.orEmpty().ifBlank { "No note added" }
        // At most three lines at baselines 1132, 1170 and 1208, all above the card's bottom at
        // 1250.
        drawWrappedText(
            canvas = canvas,
            text = noteText,
            x = 100f,
            baseline = 1132f,
            maxWidth = 860f,
            textSize = 27f,
            color = ink,
            typeface = body,
            maxLines = 3,
            lineHeight = 38f
        )

        canvas.drawCircle(82f, 1303f, 12f, createFillPaint(primary))
        drawTextLine(canvas, "Shared from RAAS", 108f, 1313f, 21f, muted, bold)

        return bitmap
    }

    /**
     * Draws a dot, the label 27 px to its right on y, and the value 48 px lower starting at x,
     * fitted to 400 px from size 29; callers pass the medium typeface as body.
     */
    fun drawLabeledField(
        canvas: Canvas,
        label: String,
        value: String,
        x: Float,
        y: Float,
        primary: Int,
        muted: Int,
        ink: Int,
        body: Typeface,
        bold: Typeface
    ) {
        canvas.drawCircle(x + 8f, y - 7f, 7f, createFillPaint(primary))
        drawTextLine(canvas, label, x + 27f, y, 17f, muted, bold)
        drawFittedText(canvas, value, x, y + 48f, 29f, 400f, ink, body)
    }

    fun drawWrappedText(
        canvas: Canvas,
        text: String,
        x: Float,
        baseline: Float,
        maxWidth: Float,
        textSize: Float,
        color: Int,
        typeface: Typeface,
        maxLines: Int,
        lineHeight: Float
    ): Float {
        val paint = createTextPaint(textSize, color, typeface)
        // Blank text splits into a single empty word that is never added as a line, so nothing is
        // drawn and the method returns baseline.
        val words = text.trim().split(Regex("\\s+"))
        val lines = ArrayList<String>()
        var line = ""

        // Greedy wrap: a word joins the current line while the result fits maxWidth, otherwise the
        // line is flushed and the word starts a new one; a single word wider than maxWidth gets
        // its own line and is ellipsized when drawn.
        for (word in words) {
            val candidate = if (line.isBlank()) word else "$line $word"
            if (paint.measureText(candidate) <= maxWidth) {
                line = candidate
            } else {
                if (line.isNotBlank()) {
                    lines += line
                }
                line = word
            }
        }
        if (line.isNotBlank()) lines += line

        val visibleLines = lines.take(maxLines).toMutableList()
        // With five wrapped lines and maxLines 2, the second line gets "..." even if it fits,
        // showing that text was cut.
        if (lines.size > maxLines && visibleLines.isNotEmpty()) {
            visibleLines[visibleLines.lastIndex] = ellipsize(visibleLines.last(), paint, maxWidth)
        }

        visibleLines.forEachIndexed { index, lineText ->
            val safeLine = if (paint.measureText(lineText) <= maxWidth) lineText else ellipsize(lineText, paint, maxWidth)
            canvas.drawText(safeLine, x, baseline + index * lineHeight, paint)
        }

        // lastIndex is -1 when no line was drawn; it is mapped to 0 so the result is baseline.
        return baseline + (visibleLines.lastIndex.takeIf { it >= 0 } ?: 0) * lineHeight
    }

    fun drawFittedText(
        canvas: Canvas,
        text: String,
        x: Float,
        baseline: Float,
        initialSize: Float,
        maxWidth: Float,
        color: Int,
        typeface: Typeface
    ) {
        var size = initialSize
        // Shrinks in 2 px steps while the text is too wide and the size is above 18, so a start of
        // 75 or 29 can end at 17; text still too wide is then ellipsized.
        while (createTextPaint(size, color, typeface).measureText(text) > maxWidth && size > 18f) {
            size -= 2f
        }
        val paint = createTextPaint(size, color, typeface)
        val safeText = if (paint.measureText(text) <= maxWidth) text else ellipsize(text, paint, maxWidth)
        canvas.drawText(safeText, x, baseline, paint)
    }

    fun drawTextLine(
        canvas: Canvas,
        text: String,
        x: Float,
        baseline: Float,
        textSize: Float,
        color: Int,
        typeface: Typeface
    ) {
        canvas.drawText(text, x, baseline, createTextPaint(textSize, color, typeface))
    }

    /**
     * Drops one character at a time until the value plus "..." fits; the suffix is always added,
     * and if even "..." alone is wider than maxWidth it is returned anyway.
     */
    fun ellipsize(text: String, paint: Paint, maxWidth: Float): String {
        var value = text
        while (value.isNotEmpty() && paint.measureText("$value...") > maxWidth) {
            value = value.dropLast(1)
        }
        return "$value..."
    }

    fun createTextPaint(textSize: Float, color: Int, typeface: Typeface): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.color = color
            this.typeface = typeface
        }
    }

    fun createFillPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
        }
    }

    /**
     * Per-channel linear mix, 0 giving start and 1 giving end, with alpha dropped and results
     * truncated: blending rgb(35, 157, 161) toward white by 0.82 gives rgb(215, 237, 238).
     */
    fun blendColor(amount: Float, start: Int, end: Int): Int {
        val inverse = 1f - amount
        return Color.rgb(
            (Color.red(start) * inverse + Color.red(end) * amount).toInt(),
            (Color.green(start) * inverse + Color.green(end) * amount).toInt(),
            (Color.blue(start) * inverse + Color.blue(end) * amount).toInt()
        )
    }
}
