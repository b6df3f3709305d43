/*
 * Adapts the income list's pieces for callers that pass the Compose Composer and changed flags as
 * plain arguments. FilterPanel and IncomeSourceTotalItem build an ordinary composable lambda and
 * invoke it as (Composer, Int) -> Unit on the caller's composer. ItemList forwards every argument,
 * including the default bit mask, unchanged to Foundation's LazyColumn, and this object's
 * LazyColumn is only a second entry into ItemList. FilterPanel casts its callbacks to types with
 * nullable arguments and the totals list to List<CategoryBreakdownCall>; a list of another element
 * type fails only when an element is read. The active-filter check delegates entirely to
 * hasActiveIncomeFilters.
 */
package app.expense.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Category
import androidx.compose.ui.graphics.vector.ImageVector
import app.expense.ui2.CategoryDetailRow
import com.galvivik.app.domain.model.Category
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.expense.ui2.HistoryDateRange
import app.expense.ui2.HistoryFilters
import app.expense.ui2.HistorySortOrder
import app.expense.ui2.HistorySummaryContent
import app.expense.ui2.PeriodFilter
import app.expense.ui2.SortOrder
import income.hasActiveIncomeFilters

/** The income list's composables in the form the decompiled callers use (arguments, composer, changed flags). */
object ExpenseContent {
    /** The income list's filter panel: HistorySummaryContent's income layout. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FilterPanel(
        query: String, filters: HistoryFilters, totals: List<*>, expanded: Boolean,
        onQueryChange: (String) -> Unit, onToggleExpanded: () -> Unit, onCategoryChange: (String) -> Unit, onShowTotals: () -> Unit,
        onDateRangeChange: (HistoryDateRange) -> Unit, onPaymentMethodChange: (String) -> Unit, onSortOrderChange: (HistorySortOrder) -> Unit,
        onCustomFromChange: (Long) -> Unit, onCustomToChange: (Long) -> Unit,
        composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) {
        // A cleared chip hands on null: the callbacks are the view model's setters, which take it.
        val content: @Composable () -> Unit = {
            HistorySummaryContent(
                totals as List<CategoryBreakdownCall>, filters, onCategoryChange as (String?) -> Unit, onShowTotals,
                onDateRangeChange as (PeriodFilter?) -> Unit, onPaymentMethodChange as (String?) -> Unit, onSortOrderChange as (SortOrder?) -> Unit,
                expanded, query, onQueryChange, onToggleExpanded, onCustomFromChange as (Long?) -> Unit, onCustomToChange as (Long?) -> Unit, 1,
            ).invoke()
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A LazyColumn in its compiled form (androidx.compose.foundation.lazy's, with the $default mask). */
    @JvmStatic
    fun ItemList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = androidx.compose.foundation.lazy.LazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        content, composer, changed, default,
    )

    /** An income source's total row of the totals (CategoryDetailRow, income); a tap runs [onClick]. */
    @JvmStatic
    fun IncomeSourceTotalItem(category: Category, amount: Double, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        // The clickable Box wraps the whole row, so a tap anywhere on it runs onClick, and
        // whatever onClick returns is dropped. The first argument 1 to CategoryDetailRow is the
        // same one ActionButton passes, so source rows and the "all" row are drawn alike.
        val content: @Composable () -> Unit = { Box(Modifier.clickable { onClick() }) { CategoryDetailRow(1, category, amount, selected) } }
        // The caller's changed value is not forwarded: the lambda is always invoked with 0, and it
        // reads only the values it captured.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The "All sources" row of the income totals: the sum of all, selected while no source is. */
    @Composable
    fun ActionButton(category: Category?, total: Double, selected: Boolean, onClick: () -> Unit) =
        Box(Modifier.clickable(onClick = onClick)) { CategoryDetailRow(1, category, total, selected) }

    /** The glyph of the totals' "all" row: the rounded category glyph, as the all-categories item (AllCategoriesIcon) has. */
    fun icon(): ImageVector = Icons.Rounded.Category

    /** Whether an income filter is away from its default (the income panel's check). */
    @JvmStatic
    fun hasActiveFilters(filters: HistoryFilters): Boolean = hasActiveIncomeFilters(filters)

    /** LazyColumn with its default mask (bits 1 state, 3 reverseLayout, 4 arrangement, 5 alignment, 6 fling, 7 userScrollEnabled). */
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = ItemList(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        content, composer, changed, default,
    )
}
