/*
 * Renders the summary header above the History list from state the caller owns: the current
 * filters, the search query, whether the extra panel is open and the top totals. The class keeps
 * no state of its own, and every tap goes back out through one of its callbacks. invoke picks one
 * of two layouts that share the same structure and the same callbacks. The layouts differ in the
 * active-filter check, the helper text, the category list given to the totals and the chip and
 * panel composables they use.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expense.ui.CategoryBreakdownCall
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.INCOME_CATEGORIES
import income.IncomeActiveFilterChips
import income.hasActiveIncomeFilters
import app.theme.mutedTextColor

/**
 * Summary header for the History window: search field, Filters button, period chips,
 * the top totals and the active filter chips, with the "More" panel below.
 *
 * [variant] 0 shows expense categories; any other value shows income sources.
 */
class HistorySummaryContent(
    val totals: List<CategoryBreakdownCall>,
    val filters: HistoryFilters,
    val onCategorySelected: (String?) -> Unit,
    val onTotalsAction: () -> Unit,
    val onPeriodSelected: (PeriodFilter?) -> Unit,
    val onExtraFilterChange: (String?) -> Unit,
    val onSecondExtraFilterChange: (SortOrder?) -> Unit,
    val showMore: Boolean,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val onToggleMore: () -> Unit,
    val onPanelFilterChange: (Long?) -> Unit,
    val onSecondPanelFilterChange: (Long?) -> Unit,
    val variant: Int,
) {
    /**
     * Because this is an operator, the holder renders by calling the instance like a function,
     * e.g. content(). The early return means only one layout is emitted per composition.
     */
    @Composable
    operator fun invoke() {
        if (variant == 0) {
            ExpenseSummary()
            return
        }

        IncomeSummary()
    }

    @Composable
    private fun ExpenseSummary() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                SearchField(query, onQueryChange, Modifier.weight(1f))
                // The button is highlighted when the panel is open or when any filter is set. With
                // showMore false and a category filter active, it still shows as highlighted, so
                // filters hidden with the panel remain visible here.
                FiltersButton(showMore || hasActiveFilters(filters), "Filters", onToggleMore)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // A chip counts as selected only when filters.period equals its constant. A null
                // period leaves none of the three selected. Each tap sends the chip's own constant
                // to onPeriodSelected.
                PeriodChip(
                    "This month",
                    filters.period == PeriodFilter.THIS_MONTH,
                    { onPeriodSelected(PeriodFilter.THIS_MONTH) },
                    Modifier.weight(1f),
                )
                PeriodChip(
                    "Last month",
                    filters.period == PeriodFilter.LAST_MONTH,
                    { onPeriodSelected(PeriodFilter.LAST_MONTH) },
                    Modifier.weight(1f),
                )
                PeriodChip(
                    "6 months",
                    filters.period == PeriodFilter.LAST_SIX_MONTHS,
                    { onPeriodSelected(PeriodFilter.LAST_SIX_MONTHS) },
                    Modifier.weight(1f),
                )
                // Uses onToggleMore, like the Filters button, so both open and close the same
                // panel. The weights total 3.8, so after spacing each period chip gets about 26%
                // of the row and this chip about 21%.
                PeriodChip("More", showMore, onToggleMore, Modifier.weight(0.8f))
            }
            Text(
                "Top 3 categories by total amount in this period. Tap one to filter History.",
                color = mutedTextColor(),
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 13.sp,
                ),
            )
            // The current filters.category is passed so the list can mark the selected entry. Taps
            // go out through onCategorySelected and onTotalsAction.
            CategoryTotalsList(totals, filters.category, onCategorySelected, onTotalsAction)
            // Each lambda clears one filter by sending null to its callback, in this order:
            // category, period, extra filter, second extra filter. The chip composable decides
            // which of these to show.
            ActiveFilterChips(
                filters,
                { onCategorySelected(null) },
                { onPeriodSelected(null) },
                { onExtraFilterChange(null) },
                { onSecondExtraFilterChange(null) },
            )
            // The plain (non-ColumnScope) overload.
            androidx.compose.animation.AnimatedVisibility(visible = showMore) {
                // The panel shares onPeriodSelected with the chips above. A period chosen here
                // changes filters.period, and that change re-selects the matching chip on the next
                // composition.
                MoreFiltersPanel(
                    filters,
                    onPeriodSelected,
                    onPanelFilterChange,
                    onSecondPanelFilterChange,
                    onExtraFilterChange,
                    onSecondExtraFilterChange,
                )
            }
        }
    }

    /**
     * Mirrors ExpenseSummary step for step, so a layout change made to one usually needs the same
     * change in the other.
     */
    @Composable
    private fun IncomeSummary() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                SearchField(query, onQueryChange, Modifier.weight(1f))
                // Uses the income check in place of hasActiveFilters to decide the button
                // highlight.
                FiltersButton(showMore || hasActiveIncomeFilters(filters), "Filters", onToggleMore)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                PeriodChip(
                    "This month",
                    filters.period == PeriodFilter.THIS_MONTH,
                    { onPeriodSelected(PeriodFilter.THIS_MONTH) },
                    Modifier.weight(1f),
                )
                PeriodChip(
                    "Last month",
                    filters.period == PeriodFilter.LAST_MONTH,
                    { onPeriodSelected(PeriodFilter.LAST_MONTH) },
                    Modifier.weight(1f),
                )
                PeriodChip(
                    "6 months",
                    filters.period == PeriodFilter.LAST_SIX_MONTHS,
                    { onPeriodSelected(PeriodFilter.LAST_SIX_MONTHS) },
                    Modifier.weight(1f),
                )
                PeriodChip("More", showMore, onToggleMore, Modifier.weight(0.8f))
            }
            Text(
                "Top 3 income sources in this period. Tap one to filter.",
                color = mutedTextColor(),
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 13.sp,
                ),
            )
            val incomeCategories: List<Category> = INCOME_CATEGORIES
            // Unlike the expense call, this one passes a fifth argument, so the totals are drawn
            // against INCOME_CATEGORIES instead of the list the call uses when that argument is
            // omitted.
            CategoryTotalsList(totals, filters.category, onCategorySelected, onTotalsAction, incomeCategories)
            IncomeActiveFilterChips(
                filters,
                { onCategorySelected(null) },
                { onPeriodSelected(null) },
                { onExtraFilterChange(null) },
                { onSecondExtraFilterChange(null) },
            )
            // The plain (non-ColumnScope) overload.
            androidx.compose.animation.AnimatedVisibility(visible = showMore) {
                // Takes the same six callbacks in the same order as MoreFiltersPanel, so both
                // variants report changes to the holder in the same way.
                IncomeMoreFiltersPanel(
                    filters,
                    onPeriodSelected,
                    onPanelFilterChange,
                    onSecondPanelFilterChange,
                    onExtraFilterChange,
                    onSecondExtraFilterChange,
                )
            }
        }
    }
}
