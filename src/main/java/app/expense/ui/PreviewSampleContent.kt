/*
 * Builds small pieces of Compose UI for slots that take a `@Composable () -> Unit`, such as tip
 * rows, a date row with a "Change" action, chips, labels and a category style row. Each factory is
 * a plain function that only captures its arguments in a lambda, so it can be called outside
 * composition. Theme styles and colours are read when the lambda is invoked inside composition, so
 * the content follows the active MaterialTheme. The functions share no state and need no call
 * order.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.theme.textMutedColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import app.ui.common2.ListComposables
import app.fund.ui.categoryIcon

/** A lightbulb icon tinted with [tint], followed by [text]. */
internal fun tipRowContent(text: String, tint: Color): @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the tip text next to it.
        Icon(
            ListComposables.getLightbulbIcon(),
            null,
            Modifier.size(14.dp),
            tint = tint
        )
        val style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, lineHeight = 16.sp)
        // The text uses textSecondaryColor rather than `tint`, so only the lightbulb carries the
        // caller's colour.
        Text(text, color = textSecondaryColor(), style = style)
    }
}

/** A label with its formatted date below it and a "Change" action on the right. */
internal fun dateRowContent(label: String, timeMillis: Long): @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives this column all the width left after the "Change" text is measured,
        // which pushes the action to the right edge.
        Column(Modifier.weight(1f)) {
            val labelStyle = MaterialTheme.typography.labelMedium
            Text(label, color = textPrimaryColor(), style = labelStyle)
            Spacer(Modifier.height(1.dp))
            // Locale.US keeps the month abbreviation in English whatever the device locale is. No
            // time zone is set, so the JVM default zone is used, and a timestamp near midnight can
            // show a different day on devices in different zones.
            val date = SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(timeMillis))
            val dateStyle = MaterialTheme.typography.titleMedium
            Text(date, color = textMutedColor(), style = dateStyle)
        }
        val actionStyle = MaterialTheme.typography.labelLarge
        // This lambda attaches no click handler to "Change". It only draws the word in the theme's
        // primary colour.
        Text("Change", color = MaterialTheme.colorScheme.primary, style = actionStyle)
    }
}

/** Small single-line label, ellipsized when too long. */
internal fun compactLabelContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall.copy(
            fontSize = 9.5.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp
        )
    )
}

/** A coloured dot followed by a label in the same colour. */
internal fun dotLabelContent(text: String, color: Color): @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `background` with CircleShape fills only the circle, so the 6dp box draws as a round dot
        // rather than a square.
        Box(Modifier.size(6.dp).background(color, CircleShape))
        Spacer(Modifier.width(6.dp))
        // labelMedium is narrowed to 11sp Medium so the label stays about as tall as the small dot
        // beside it.
        val style = MaterialTheme.typography.labelMedium.copy(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium
        )
        // The label reuses the dot's colour, so the dot and its text read as one status marker.
        Text(text, color = color, style = style)
    }
}

/** A larger tinted lightbulb icon with [text] beside it. */
internal fun tipCardContent(text: String, tint: Color): @Composable () -> Unit = {
    Row(
        Modifier.padding(13.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The card variant uses a 17dp icon, compared with 14dp in tipRowContent, to match its
        // larger 12.5sp text.
        Icon(
            ListComposables.getLightbulbIcon(),
            null,
            Modifier.size(17.dp),
            tint = tint
        )
        // A fixed 9dp Spacer sets the gap here, where tipRowContent uses `spacedBy`.
        Spacer(Modifier.width(9.dp))
        // A line height of 18sp on 12.5sp text gives the card looser wrapped lines than the row
        // variant.
        Text(
            text,
            color = textSecondaryColor(),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.5.sp, lineHeight = 18.sp)
        )
    }
}

/** Single-line caption in [color]. */
internal fun singleLineCaptionContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 11.dp, vertical = 6.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp)
    )
}

/** Single-line label in [color], ellipsized when too long. */
internal fun ellipsizedLabelContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}

/** Small bold single-line tag in [color]. */
internal fun boldTagContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
    )
}

/**
 * Category icon on a tinted rounded square, an "Auto-styled" title with a hint below it,
 * and a trailing icon, all tinted with [color].
 */
internal fun categoryStyleRowContent(category: String, color: Color): @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `copy(alpha = 0.16f)` replaces the colour's alpha rather than scaling it, so even a
        // half-transparent `color` gives a square at 16% opacity.
        Box(
            Modifier
                .size(30.dp)
                .background(color.copy(alpha = 0.16f), RoundedCornerShape(9.dp)),
            contentAlignment = Alignment.Center
        ) {
            // With Alignment.Center, the 17dp icon sits inside the 30dp square with 6.5dp of space
            // on each side. The icon is whatever categoryIcon returns for the category string.
            Icon(
                categoryIcon(category),
                null,
                Modifier.size(17.dp),
                tint = color
            )
        }
        // `size(8.dp)` gives an 8dp gap in the Row. The Spacer's 8dp height does not add to the
        // row's height, because the 30dp square is taller.
        Spacer(Modifier.size(8.dp))
        // `weight(1f)` lets the two text lines fill the middle of the row and pushes the trailing
        // icon to the end.
        Column(Modifier.weight(1f)) {
            // The title uses textMutedColor while the hint below uses textPrimaryColor, so the
            // hint has the stronger contrast of the two.
            Text(
                "Auto-styled",
                color = textMutedColor(),
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // At 10sp, the hint is the smallest text in this row.
            Text(
                "Tap to change colour",
                color = textPrimaryColor(),
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
            )
        }
        // The trailing icon takes the same tint as the category icon, so both ends of the row
        // share the caller's colour.
        Icon(
            buildAutoAwesomeIcon(),
            null,
            Modifier.size(16.dp),
            tint = color
        )
    }
}

/** Bold single-line chip label in [color]. */
internal fun boldChipContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall.copy(
            fontSize = 10.5.sp,
            fontWeight = FontWeight.SemiBold
        )
    )
}

/** Plain body caption in [color]. */
internal fun bodyCaptionContent(text: String, color: Color): @Composable () -> Unit = {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
}
