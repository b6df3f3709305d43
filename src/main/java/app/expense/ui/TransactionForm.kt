/*
 * Shared Compose building blocks for the transaction form and related screens: small labels,
 * category icons and a selectable category grid, a date field that opens the platform date dialog,
 * a gradient card, a pill button, a payment method list, a segmented choice row and headers.
 * Selection in every picker is driven by the caller: each composable receives the current id,
 * value or index and reports taps through a callback without holding selection state itself.
 * Category ids and payment method values are turned into colours, icons and labels by the lookup
 * functions at the end of the file, so the pickers and icons stay consistent.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorScheme
import app.theme.currentAppearance
import app.theme.appColors
import app.theme.educationColor
import app.theme.fallbackColor
import app.theme.foodColor
import app.theme.giftColor
import app.theme.homeColor
import app.theme.shadowColor
import app.theme.shoppingColor
import app.theme.techColor
import V0.C
import p0.g
import app.ui.common.SectionContainer
import com.galvivik.app.R
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.PaymentMethod
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Renders a single-line caption: text longer than the width is cut with an ellipsis, using a 10sp
 * label style with widened letter spacing.
 */
@Composable
fun LabelText(text: String, color: Color, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp, fontWeight = FontWeight.C, letterSpacing = 1.2.sp)
    )
}

/**
 * Draws a category's icon on a softly tinted rounded square whose colour comes from categoryColor
 * and whose drawable comes from categoryIconRes.
 */
@Composable
fun CategoryIcon(
    categoryId: String,
    modifier: Modifier = Modifier,
    boxSize: Dp,
    iconSize: Dp
) {
    val tint = categoryColor(categoryId)
    // The corner radius is a third of the box, so a 48dp box gets 16dp corners; the fill uses the
    // tint at 16% alpha and the border at 28%.
    Surface(
        modifier = modifier.size(boxSize),
        shape = RoundedCornerShape(boxSize / 3),
        color = tint.copy(alpha = 0.16f),
        border = BorderStroke(1.dp, tint.copy(alpha = 0.28f))
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(categoryIconRes(categoryId)),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tint
            )
        }
    }
}

/**
 * Lays out categories as a grid of tappable tiles; the tile whose id equals selectedCategoryId is
 * highlighted, and a tap passes both the id and the Category object to onSelect.
 */
@Composable
fun CategoryGrid(
    selectedCategoryId: String,
    onSelect: (String, Category) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 3,
    compact: Boolean = false,
    categories: List<Category>
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row holds at least two items; missing slots are filled with spacers
        categories.chunked(maxOf(columns, 2)).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Every tile takes weight 1f, so tiles in a row share the width equally.
                row.forEach { category ->
                    val tint = categoryColor(category.id)
                    // Selection is matched by id only, so an id that matches no category leaves
                    // every tile unselected.
                    val selected = category.id == selectedCategoryId
                    // Height rules are checked in order: compact wins with 76dp, otherwise four or
                    // more columns give 72dp, otherwise 84dp.
                    Surface(
                        onClick = { onSelect(category.id, category) },
                        modifier = Modifier.weight(1f).height(if (compact) 76.dp else if (columns >= 4) 72.dp else 84.dp),
                        shape = RoundedCornerShape(13.dp),
                        color = if (selected) tint.copy(alpha = 0.16f) else ColorScheme.surfaceColor(),
                        border = BorderStroke(1.dp, if (selected) tint.copy(alpha = 0.52f) else ColorScheme.outlineColor())
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(categoryIconRes(category.id)),
                                contentDescription = category.id,
                                modifier = Modifier.size(if (compact || columns >= 4) 20.dp else 24.dp),
                                tint = if (selected) tint else ColorScheme.mutedTextColor()
                            )
                        }
                    }
                }
                // Pads a short last row with weighted spacers so its tiles keep the same width as
                // full rows. For example, 7 categories in 3 columns give rows of 3, 3 and 1, and
                // the last row gets 2 spacers.
                repeat(columns - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Shows a formatted date and opens a platform DatePickerDialog when tapped; the chosen day is
 * reported as epoch milliseconds through onDateSelected.
 */
@Composable
fun DatePickerField(
    label: String,
    dateValue: Long,
    onDateSelected: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Rebuilt on each recomposition from dateValue so the dialog opens on the currently shown day,
    // in the device's default time zone.
    val calendar = Calendar.getInstance().apply { timeInMillis = dateValue }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(13.dp),
        color = ColorScheme.surfaceColor(),
        border = BorderStroke(1.dp, ColorScheme.outlineColor()),
        onClick = {
            val datePickerDialog = android.app.DatePickerDialog(
                context,
                { _, year, month, day ->
                    val selected = Calendar.getInstance().apply {
                        // Starting from the old timestamp keeps its time of day; only year, month
                        // and day are replaced. Calendar and the dialog both use zero-based
                        // months, so the month passes through unchanged.
                        timeInMillis = dateValue
                        set(Calendar.YEAR, year)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, day)
                    }
                    // The field does not update itself; the new date appears only once the caller
                    // feeds it back in as dateValue.
                    onDateSelected(selected.timeInMillis)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.show()
        }
    ) {
        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
            LabelText(text = label, color = ColorScheme.mutedTextColor())
            // Formatted with the default locale's date style.
            Text(
                text = DateFormat.getDateInstance().format(Date(dateValue)),
                color = ColorScheme.textColor()
            )
        }
    }
}

/**
 * Column container with a drop shadow, gradient fill and thin border that all share one shape.
 */
@Composable
fun BorderedCard(
    gradientColors: List<Color>,
    borderColor: Color,
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(20.dp),
    elevation: Dp,
    padding: Dp = 16.dp,
    spacing: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // The shadow's ambient and spot colours both come from the theme's shadowColor.
    val shadowColor = ColorScheme.appColors().shadowColor
    // Modifier order matters: the shadow is drawn before clipping, with clip = false, so it stays
    // outside the shape. The clip then keeps the gradient inside the rounded corners, the border
    // follows the same shape, and the padding comes last so content is inset while the background
    // still fills the whole card.
    Column(
        modifier = modifier
            .shadow(elevation, shape, clip = false, ambientColor = shadowColor, spotColor = shadowColor)
            .clip(shape)
            .background(Brush.linearGradient(gradientColors))
            .border(BorderStroke(1.dp, borderColor), shape)
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

/**
 * Pill-shaped button whose colours depend on enabled: the accent fill with white text when true,
 * the surface fill with normal text when false.
 */
@Composable
fun ActionButton(text: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val appearance = currentAppearance()
    // A 999dp corner radius is larger than any realistic button height, so the ends become fully
    // round.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = if (enabled) appearance.accentColor else ColorScheme.surfaceColor(),
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, if (enabled) Color.g else ColorScheme.outlineColor())
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (enabled) Color.White else ColorScheme.textColor()
        )
    }
}

/**
 * Lists every PaymentMethod entry in declaration order as a full-width row; the entry whose value
 * string equals selected is tinted, and a tap hands the enum entry to onSelect.
 */
@Composable
fun PaymentMethodPicker(
    selected: String,
    onSelect: (PaymentMethod) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        PaymentMethod.entries.forEach {
            val selectedItem = it.value == selected
            // A selected row uses its method colour at 16% alpha for the fill, 45% for the border
            // and full strength for the text.
            val color = if (selectedItem) paymentMethodColor(it.value).copy(alpha = 0.16f) else ColorScheme.surfaceColor()
            val border = if (selectedItem) paymentMethodColor(it.value).copy(alpha = 0.45f) else ColorScheme.outlineColor()
            Surface(
                onClick = { onSelect(it) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(13.dp),
                color = color,
                border = BorderStroke(1.dp, border)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = paymentMethodLabel(it.value),
                        color = if (selectedItem) paymentMethodColor(it.value) else ColorScheme.textColor()
                    )
                }
            }
        }
    }
}

/**
 * Maps a payment method value to a theme colour by reusing the category palette.
 */
@Composable
fun paymentMethodColor(value: String): Color {
    // This when has no else branch, so it covers every PaymentMethod entry; adding an entry stops
    // compilation here and in paymentMethodLabel until it is mapped.
    return when (PaymentMethod.fromValue(value)) {
        PaymentMethod.CARD -> ColorScheme.appColors().educationColor
        PaymentMethod.CASH -> ColorScheme.appColors().homeColor
        PaymentMethod.WALLET -> ColorScheme.appColors().giftColor
        PaymentMethod.BANK_TRANSFER -> ColorScheme.appColors().shoppingColor
    }
}

/**
 * Plain function, not composable, so labels can also be built outside composition.
 */
fun paymentMethodLabel(value: String): String {
    return when (PaymentMethod.fromValue(value)) {
        PaymentMethod.CARD -> "Card"
        PaymentMethod.CASH -> "Cash"
        PaymentMethod.WALLET -> "Wallet"
        PaymentMethod.BANK_TRANSFER -> "Bank"
    }
}

/**
 * Segmented control: draws one equal-width cell per option inside a rounded track and reports the
 * tapped index through onSelected.
 */
@Composable
fun ChoiceList(
    options: ArrayList<Any>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp,
    spacing: Dp = 0.dp
) {
    // With no options nothing is drawn at all, not even the empty track.
    if (options.isEmpty()) {
        return
    }
    // The 4dp inner padding insets the highlighted cell from the track's edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(ColorScheme.surfaceColor(), RoundedCornerShape(14.dp))
            .padding(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(spacing)) {
            options.forEachIndexed { index, option ->
                val isSelected = index == selectedIndex
                // An index outside the list's range matches no cell, so nothing is highlighted.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (isSelected) currentAppearance().accentColor else Color.Transparent)
                        .clickable { onSelected(index) },
                    contentAlignment = Alignment.Center
                ) {
                    // Options are shown through toString(), so any type works as long as its
                    // string form is readable.
                    Text(text = option.toString(), color = ColorScheme.textColor())
                }
            }
        }
    }
}

/**
 * Fixed title with an optional subtitle beneath it.
 */
@Composable
fun AiInsightsHeader(
    modifier: Modifier = Modifier,
    subtitle: String?
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(
            text = "AI Insights",
            color = ColorScheme.textColor(),
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.C)
        )
        // A null, empty or whitespace-only subtitle is left out entirely, so no blank line is
        // drawn.
        if (subtitle != null && !subtitle.isBlank()) {
            Text(
                text = subtitle,
                color = ColorScheme.mutedTextColor(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Passes the modifier and content straight to SectionContainer without adding any layout of its
 * own.
 */
@Composable
fun ContentSection(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    SectionContainer(modifier = modifier, content = content)
}

/**
 * Resolves a category id to a theme colour. Expense and income ids share a small palette, so for
 * example "food_dining", "health" and "income_refund" all get foodColor.
 */
@Composable
fun categoryColor(categoryId: String): Color {
    val scheme = ColorScheme.appColors()
    // Ids are matched exactly; any other string, including one with different case, gets the
    // fallback colour.
    return when (categoryId) {
        "food_dining" -> scheme.foodColor
        "transport_fuel" -> scheme.techColor
        "home_bills" -> scheme.homeColor
        "health" -> scheme.foodColor
        "travel" -> scheme.giftColor
        "shopping" -> scheme.shoppingColor
        "entertainment" -> scheme.foodColor
        "education" -> scheme.educationColor
        "tech_gadgets" -> scheme.techColor
        "gifts" -> scheme.giftColor
        "work_business" -> scheme.homeColor
        "other" -> scheme.shoppingColor
        "income_salary" -> scheme.homeColor
        "income_freelance" -> scheme.educationColor
        "income_business" -> scheme.techColor
        "income_investment" -> scheme.shoppingColor
        "income_refund" -> scheme.foodColor
        "income_rent" -> scheme.homeColor
        "income_gift" -> scheme.giftColor
        "income_other" -> scheme.shoppingColor
        else -> ColorScheme.fallbackColor
    }
}

/**
 * Resolves a category id to a drawable resource for CategoryIcon and CategoryGrid; several ids
 * share a drawable, such as "work_business", "income_salary" and "income_business". Unknown ids
 * get the same icon as "other", so the result is always a valid resource.
 */
fun categoryIconRes(categoryId: String): Int {
    // Keep this id list in step with categoryColor so that a new category gets both a matching
    // colour and a matching icon.
    return when (categoryId) {
        "food_dining" -> R.drawable.ic_category_food
        "transport_fuel" -> R.drawable.ic_category_transport
        "home_bills" -> R.drawable.ic_category_home
        "health" -> R.drawable.ic_category_health
        "travel" -> R.drawable.ic_category_travel
        "shopping" -> R.drawable.ic_category_shopping
        "entertainment" -> R.drawable.ic_category_entertainment
        "education" -> R.drawable.ic_category_education
        "tech_gadgets" -> R.drawable.ic_category_tech
        "gifts" -> R.drawable.ic_category_gift
        "work_business" -> R.drawable.ic_category_work
        "other" -> R.drawable.ic_category_other
        "income_salary" -> R.drawable.ic_category_work
        "income_freelance" -> R.drawable.ic_category_tech
        "income_business" -> R.drawable.ic_category_work
        "income_investment" -> R.drawable.ic_category_investment
        "income_refund" -> R.drawable.ic_category_refund
        "income_rent" -> R.drawable.ic_category_home
        "income_gift" -> R.drawable.ic_category_gift
        "income_other" -> R.drawable.ic_category_other
        else -> R.drawable.ic_category_other
    }
}
