/*
 * Lets callers that hold a Composer and a change mask draw pieces of the history screen. Most
 * entry points wrap a call to a plain composable in a @Composable lambda, cast that lambda to a
 * (Composer, Int) function and run it at once with the given composer and a mask of 0. Nothing is
 * kept between calls beyond what the inner composable remembers. HistoryScreen and
 * hasActiveFilters forward straight to ListingScreens.FilteredListScreen and to the package-level
 * hasActiveFilters.
 */
package app.expense.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.expense.ui.CategoryBreakdownCall
import app.expense.ui.ExpenseState
import app.listing.ListingScreens
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Category

object HistoryComposables {

    /**
     * Draws one category total row through CategoryTotalRowContent. The () -> Any? callback is
     * wrapped so the row gets the () -> Unit it expects, and whatever onClick returns is dropped.
     */
    @JvmStatic
    fun CategoryRow(category: Category, amount: Double, selected: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { CategoryTotalRowContent(category, amount, selected, { onClick() }, modifier) }
        // The cast works because a composable lambda can also be called as a function of the
        // composer and a change mask. The same two steps end every wrapper in this object.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A category's total row of the category totals (CategoryDetailRow, expenses); a tap runs [onClick]. */
    @JvmStatic
    fun CategoryTotalItem(category: Category, amount: Double, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        // The Box takes the clickable, so the whole row is the tap target, and CategoryDetailRow
        // gets no handler of its own.
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(Modifier.clickable { onClick() }) { CategoryDetailRow(0, category, amount, selected) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Forwards to the composable ExpenseItem overload. Each callback is wrapped so its Any? result
     * is dropped and the overload gets plain lambdas.
     */
    @JvmStatic
    fun ExpenseItem(expense: Expense, state: ExpenseState, onDelete: (Expense) -> Any?, onClick: (Expense) -> Any?, onShare: (Expense) -> Any?, selectionMode: Boolean, selected: Boolean, onToggleSelect: (Expense) -> Any?, onEnterSelection: (Expense) -> Any?, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val content: @Composable () -> Unit = {
            ExpenseItem(expense, state, { onDelete(it) }, { onClick(it) }, { onShare(it) }, selectionMode, selected, { onToggleSelect(it) }, { onEnterSelection(it) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The history's filter panel (search, Filters, periods, top categories, chips, the "More" panel), compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FilterPanel(
        query: String, filters: HistoryFilters, totals: List<*>, expanded: Boolean,
        onQueryChange: (String) -> Unit, onToggleExpanded: () -> Unit, onCategoryChange: (String) -> Unit, onShowTotals: () -> Unit,
        onDateRangeChange: (HistoryDateRange) -> Unit, onPaymentMethodChange: (String) -> Unit, onSortOrderChange: (HistorySortOrder) -> Unit,
        onCustomFromChange: (Long) -> Unit, onCustomToChange: (Long) -> Unit,
        composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) {
        // A cleared chip hands on null: the callbacks are the view models' setters, which take it.
        val content: @Composable () -> Unit = {
            HistorySummaryContent(
                totals as List<CategoryBreakdownCall>, filters, onCategoryChange as (String?) -> Unit, onShowTotals,
                onDateRangeChange as (PeriodFilter?) -> Unit, onPaymentMethodChange as (String?) -> Unit, onSortOrderChange as (SortOrder?) -> Unit,
                expanded, query, onQueryChange, onToggleExpanded, onCustomFromChange as (Long?) -> Unit, onCustomToChange as (Long?) -> Unit, 0,
            ).invoke()
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The search field with the Filters button beside it, lit while [active]. */
    @JvmStatic
    fun SearchBar(changed: Int, composer: Composer, query: String, onFilters: () -> Unit, onQueryChange: (String) -> Unit, active: Boolean) {
        val content: @Composable () -> Unit = {
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                // weight(1f) gives the field all the width the button leaves over, with the two
                // held 7dp apart.
                SearchField(query, onQueryChange, Modifier.weight(1f))
                // "Filters" is the text FiltersButton shows on its chip.
                FiltersButton(active, "Filters", onFilters)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The full package name picks the top-level function. An unqualified call would resolve to
     * this member and call itself without end.
     */
    @JvmStatic
    fun hasActiveFilters(filters: HistoryFilters): Boolean = app.expense.ui2.hasActiveFilters(filters)

    /**
     * Draws nothing itself: every argument, including the composer and both masks, goes through
     * unchanged to ListingScreens.FilteredListScreen.
     */
    @JvmStatic
    fun HistoryScreen(onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onIncome: () -> Any?, onSavings: () -> Any?, onTags: () -> Any?, showCategories: Boolean, category: String?, flow: String?, from: Long?, to: Long?, viewModel: ExpenseOverviewViewModel?, composer: Composer, changed: Int, defaults: Int) =
        ListingScreens.FilteredListScreen(onHome, onInsights, onSettings, onIncome, onSavings, onTags, showCategories, category, flow, from, to, viewModel, composer, changed, defaults)

    @JvmStatic
    fun SwitcherPill(title: String, icon: ImageVector, enabled: Boolean, color: Long, onClick: () -> Any?, modifier: Modifier, selected: Boolean, composer: Composer, changed: Int) {
        // The colour arrives as a Long that holds the packed colour bits. toULong reinterprets
        // those bits, so a Long taken from a Color's value.toLong() rebuilds the same colour here.
        val content: @Composable () -> Unit = { SwitcherPillContent(title, icon, enabled, Color(color.toULong()), { onClick() }, modifier, selected) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A small caption line, in the form with its composer; its style can't be told: bodySmall in the secondary text colour. */
    @JvmStatic
    fun Caption(text: String, composer: Composer, changed: Int) {
        // The theme colour and typography are read inside the lambda, so they come from the
        // composition the given composer belongs to.
        val content: @Composable () -> Unit = { Text(text, color = textSecondaryColor(), style = MaterialTheme.typography.bodySmall) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A label line, in the form with its composer; its style can't be told: labelMedium in the primary text colour. */
    @JvmStatic
    fun Label(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(text, color = textPrimaryColor(), style = MaterialTheme.typography.labelMedium) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
