/*
 * Draws the controls of the history filter panel and decides when the filters count as set. The
 * search field, chips and category rows hold no state of their own: each shows what it is handed
 * and reports taps through callbacks, so the caller owns HistoryFilters and the query.
 * CategoryTotalsList shows the three largest totals, and a tap picks or clears a category.
 * ActiveFilterChips shows the applied chips only while hasActiveFilters holds. MoreFiltersPanel
 * turns picked days into epoch millis at the start of each day in the device's zone.
 */
package app.expense.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.ui.CategoryBreakdownCall
import app.theme.borderColor
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.CATEGORIES
import com.galvivik.app.domain.model.Category
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.ZoneId

/** Any expense filter away from its default (this month, newest first, no category or payment method). */
fun hasActiveFilters(filters: HistoryFilters): Boolean =
    filters.category != null || filters.paymentMethod != null ||
        filters.dateRange != PeriodFilter.THIS_MONTH || filters.sortOrder != SortOrder.NEWEST_FIRST

/**
 * Formats the day of the month, the short month name and a four-digit year in the default locale
 * and time zone. getDateRangeLabel uses it for the ends of a custom range.
 */
internal fun shortDate(millis: Long): String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(millis))

@Composable
internal fun SearchField(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // The clear icon appears only while query is non-empty. A tap on it sends an empty string
    // through onQueryChange; nothing here changes the text.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        placeholder = { Text("Search transactions") },
        leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = null) },
        trailingIcon = if (query.isNotEmpty()) {
            { Icon(Icons.Rounded.Close, contentDescription = "Clear search", modifier = Modifier.clickable { onQueryChange("") }) }
        } else null,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * A FilterChip serves as the button, and selected = active gives it the lit look.
 */
@Composable
internal fun FiltersButton(active: Boolean, label: String, onClick: () -> Unit) {
    FilterChip(selected = active, onClick = onClick, label = { Text(label) })
}

@Composable
internal fun PeriodChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // maxLines = 1 keeps a longer preset label, such as "Last month", on a single line within a
    // row of chips.
    FilterChip(selected = selected, onClick = onClick, label = { Text(label, maxLines = 1) }, modifier = modifier)
}

/** The three largest totals; a tap filters by that category (again to clear), "All categories" opens the breakdown. */
@Composable
internal fun CategoryTotalsList(
    totals: List<CategoryBreakdownCall>,
    selected: String?,
    onCategorySelected: (String?) -> Unit,
    onShowAll: () -> Unit,
    categories: List<Category> = CATEGORIES,
) {
    Surface(shape = RoundedCornerShape(12.dp), color = cardColor(), border = BorderStroke(1.dp, borderColor())) {
        Column(Modifier.fillMaxWidth()) {
            // With no totals the loop below draws nothing, so the message and the "All categories"
            // button are all that show.
            if (totals.isEmpty()) {
                Text("No totals for this period yet.", Modifier.padding(12.dp), color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            // Sorts a copy on every recomposition and leaves totals as it is. Totals of 40, 120,
            // 15 and 80 show as 120, 80 and 40. The sort is stable, so ties keep their input
            // order.
            totals.sortedByDescending { it.total }.take(3).forEach { total ->
                val category = categories.firstOrNull { it.id == total.categoryId }
                    ?: com.galvivik.app.domain.model.categoryById(total.categoryId)
                // Selection compares ids, so a selected category outside the top three leaves
                // every row plain.
                val isSelected = selected == total.categoryId
                // A tap on the selected row sends null, which clears the filter. A tap on any
                // other row sends that row's id, which replaces the current choice.
                CategoryTotalRowContent(category, total.total, isSelected, { onCategorySelected(if (isSelected) null else total.categoryId) })
            }
            TextButton(onClick = onShowAll) { Text("All categories") }
        }
    }
}

/**
 * The applied-filter chips (the first commit's AppliedFiltersContent): one per filter that is set (period, source,
 * payment method, sort order); a tap on a chip clears that filter.
 */
@Composable
internal fun ActiveFilterChips(
    filters: HistoryFilters,
    onClearCategory: () -> Unit,
    onClearPeriod: () -> Unit,
    onClearPayment: () -> Unit,
    onClearSort: () -> Unit,
) {
    // The chips animate in and out as hasActiveFilters flips. With every checked filter at its
    // default, the whole block is hidden.
    androidx.compose.animation.AnimatedVisibility(visible = hasActiveFilters(filters)) {
        // AppliedFiltersContent takes the clearers in a different order from this function: period
        // and sort come before category and payment.
        with(AppliedFiltersContent(filters, onClearPeriod, onClearSort, onClearCategory, onClearPayment)) { AppliedFilters() }
    }
}

/** The "More" panel under the period chips: longer periods, a custom range, payment method and sort order. */
@Composable
internal fun MoreFiltersPanel(
    filters: HistoryFilters,
    onPeriodSelected: (PeriodFilter?) -> Unit,
    onFromPicked: (Long?) -> Unit,
    onToPicked: (Long?) -> Unit,
    onPaymentSelected: (String?) -> Unit,
    onSortSelected: (SortOrder?) -> Unit,
) {
    // The zone is read once and used for both ends, so each picked day is sent as the start of
    // that day in the device's zone. A cleared day passes on as null.
    val zone = ZoneId.systemDefault()
    ExpenseFilterContent(
        filterState = filters,
        onPeriodSelected = onPeriodSelected,
        onFromChanged = { day -> onFromPicked(day?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()) },
        onToChanged = { day -> onToPicked(day?.atStartOfDay(zone)?.toInstant()?.toEpochMilli()) },
        onPaymentSelected = onPaymentSelected,
        onSortSelected = onSortSelected,
    )
}

/** A small caption above a row of filter chips. */
@Composable
internal fun SectionLabel(text: String) {
    // Uses the secondary text colour with labelMedium made semi-bold.
    Text(text, color = secondaryTextColor(), style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold))
}

/** A selectable chip of the filter panel. */
@Composable
internal fun OptionChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label, maxLines = 1) }, modifier = modifier)
}

/** The income variant of the "More" panel. */
@Composable
internal fun IncomeMoreFiltersPanel(
    filters: HistoryFilters,
    onPeriodSelected: (PeriodFilter?) -> Unit,
    onFromPicked: (Long?) -> Unit,
    onToPicked: (Long?) -> Unit,
    onPaymentSelected: (String?) -> Unit,
    onSortSelected: (SortOrder?) -> Unit,
) = MoreFiltersPanel(filters, onPeriodSelected, onFromPicked, onToPicked, onPaymentSelected, onSortSelected)

/** One category with its total; the selected one is tinted, a tap hands on [onClick]. */
@Composable
internal fun CategoryTotalRowContent(category: Category, amount: Double, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before background and padding, so the whole padded row, tint included, is
    // the tap and ripple area.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else Color.Transparent)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // category.color is parsed as an Android colour string. A malformed value throws inside
        // runCatching, and the dot falls back to the theme's primary colour.
        val dot = runCatching { Color(android.graphics.Color.parseColor(category.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
        Box(Modifier.size(10.dp).background(dot, CircleShape))
        // weight(1f) lets the name take the free space, which keeps the amount at the row's end.
        Text(category.displayName, Modifier.weight(1f), color = primaryTextColor())
        Text(Money.formatCurrency(amount), color = primaryTextColor(), fontWeight = FontWeight.SemiBold)
    }
}

/** A rounded pill with an icon and a title in [color]; filled while selected, dimmed while disabled. */
@Composable
internal fun SwitcherPillContent(
    title: String,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
) {
    // RoundedCornerShape(50) is a percentage, so the ends are fully round at any height.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = if (selected) color.copy(alpha = 0.16f) else Color.Transparent,
        border = BorderStroke(1.dp, if (selected) color else borderColor()),
        enabled = enabled,
        onClick = onClick,
    ) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A disabled pill keeps its colour at 40% alpha. Passing enabled to the Surface also
            // stops onClick from firing.
            val tint = if (enabled) color else color.copy(alpha = 0.4f)
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(16.dp))
            Text(title, color = tint, style = MaterialTheme.typography.labelLarge)
        }
    }
}

/** The period as the applied-filter chip names it: the preset's label, or the custom range's days. */
fun HistoryFilters.getDateRangeLabel(): String =
    if (dateRange == PeriodFilter.CUSTOM) {
        "${if (customFrom > 0L) shortDate(customFrom) else "…"} – ${if (customTo > 0L) shortDate(customTo) else "…"}"
    } else {
        // A preset uses its label as it stands; for example, LAST_SIX_MONTHS shows "6 months". For
        // CUSTOM, an unset end (0) shows as an ellipsis, so picking only a start gives "start day
        // – …".
        dateRange.label
    }

/**
 * An applied-filter chip: SearchContent's applied-filter label (its label and "Remove … filter" glyph); a tap moves
 * that filter on ([onCycle]).
 */
@Composable
internal fun FilterChip(label: String, onCycle: () -> Unit) {
    // A 999.dp corner radius is larger than any chip's height, so the chip draws as a full pill.
    Surface(onClick = onCycle, shape = RoundedCornerShape(999.dp), color = cardColor(), border = BorderStroke(1.dp, borderColor())) {
        app.expense.ui.labelContent(label, 7)()
    }
}
