package app.expense.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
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

/** Any expense filter away from its default (this month, newest first, no category or payment method). */
fun hasActiveFilters(filters: HistoryFilters): Boolean =
    filters.category != null || filters.paymentMethod != null ||
        filters.dateRange != PeriodFilter.THIS_MONTH || filters.sortOrder != SortOrder.NEWEST_FIRST

internal fun shortDate(millis: Long): String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(millis))

@Composable
internal fun SearchField(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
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

@Composable
internal fun FiltersButton(active: Boolean, label: String, onClick: () -> Unit) {
    FilterChip(selected = active, onClick = onClick, label = { Text(label) })
}

@Composable
internal fun PeriodChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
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
            if (totals.isEmpty()) {
                Text("No totals for this period yet.", Modifier.padding(12.dp), color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            totals.sortedByDescending { it.total }.take(3).forEach { total ->
                val category = categories.firstOrNull { it.id == total.categoryId }
                    ?: com.galvivik.app.domain.model.categoryById(total.categoryId)
                val isSelected = selected == total.categoryId
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onCategorySelected(if (isSelected) null else total.categoryId) }
                        .background(if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else Color.Transparent)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    val dot = runCatching { Color(android.graphics.Color.parseColor(category.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
                    Box(Modifier.size(10.dp).background(dot, CircleShape))
                    Text(category.displayName, Modifier.weight(1f), color = primaryTextColor())
                    Text(Money.formatCurrency(total.total), color = primaryTextColor(), fontWeight = FontWeight.SemiBold)
                }
            }
            TextButton(onClick = onShowAll) { Text("All categories") }
        }
    }
}

/** One chip per filter that is set; closing a chip clears that filter. */
@Composable
internal fun ActiveFilterChips(
    filters: HistoryFilters,
    onClearCategory: () -> Unit,
    onClearPeriod: () -> Unit,
    onClearFrom: () -> Unit,
    onClearTo: () -> Unit,
    categoryLabel: (String) -> String = { com.galvivik.app.domain.model.categoryById(it).displayName },
) {
    val chips = buildList<Pair<String, () -> Unit>> {
        filters.category?.let { add(categoryLabel(it) to onClearCategory) }
        if (filters.dateRange != PeriodFilter.THIS_MONTH && filters.dateRange != PeriodFilter.CUSTOM) add(filters.dateRange.label to onClearPeriod)
        if (filters.dateRange == PeriodFilter.CUSTOM && filters.customFrom > 0L) add("From ${shortDate(filters.customFrom)}" to onClearFrom)
        if (filters.dateRange == PeriodFilter.CUSTOM && filters.customTo > 0L) add("To ${shortDate(filters.customTo)}" to onClearTo)
    }
    if (chips.isEmpty()) return
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        chips.forEach { (label, onClear) ->
            InputChip(
                selected = true,
                onClick = onClear,
                label = { Text(label) },
                trailingIcon = { Icon(Icons.Rounded.Close, contentDescription = "Remove filter", modifier = Modifier.size(16.dp)) },
            )
        }
    }
}

/** Longer periods and a custom range: the "More" panel under the period chips. */
@Composable
internal fun MoreFiltersPanel(
    filters: HistoryFilters,
    onPeriodSelected: (PeriodFilter?) -> Unit,
    onFromPicked: (Long?) -> Unit,
    onToPicked: (Long?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onFromCleared: (Long?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onToCleared: (Long?) -> Unit,
) {
    val picking = remember { mutableStateOf<Int?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            listOf(PeriodFilter.LAST_YEAR, PeriodFilter.ALL, PeriodFilter.CUSTOM).forEach { period ->
                PeriodChip(period.label, filters.dateRange == period, { onPeriodSelected(period) })
            }
        }
        if (filters.dateRange == PeriodFilter.CUSTOM) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { picking.value = 0 }) {
                    Text(if (filters.customFrom > 0L) "From ${shortDate(filters.customFrom)}" else "Pick start")
                }
                TextButton(onClick = { picking.value = 1 }) {
                    Text(if (filters.customTo > 0L) "To ${shortDate(filters.customTo)}" else "Pick end")
                }
            }
        }
    }
    picking.value?.let { which -> RangeDatePicker(picking, if (which == 0) onFromPicked else onToPicked) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RangeDatePicker(picking: MutableState<Int?>, onPicked: (Long?) -> Unit) {
    val state = rememberDatePickerState()
    DatePickerDialog(
        onDismissRequest = { picking.value = null },
        confirmButton = {
            TextButton(onClick = {
                onPicked(state.selectedDateMillis)
                picking.value = null
            }) { Text("OK") }
        },
        dismissButton = { TextButton(onClick = { picking.value = null }) { Text("Cancel") } },
    ) { DatePicker(state) }
}

/** The income variant of the "More" panel: the same periods and custom range. */
@Composable
internal fun IncomeMoreFiltersPanel(
    filters: HistoryFilters,
    onPeriodSelected: (PeriodFilter?) -> Unit,
    onFromPicked: (Long?) -> Unit,
    onToPicked: (Long?) -> Unit,
    onFromCleared: (Long?) -> Unit,
    onToCleared: (Long?) -> Unit,
) = MoreFiltersPanel(filters, onPeriodSelected, onFromPicked, onToPicked, onFromCleared, onToCleared)
