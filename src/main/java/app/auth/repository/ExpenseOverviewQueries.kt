/*
 * Adapts the overview screen's search text and HistoryFilters to the repository's positional
 * filter arguments. Each function resolves the preset's date range, turns blank search into null,
 * reads the flow type from filters.flow.value, and supplies the signed-in user's id. That id
 * lookup casts the receiver to ExpenseRepositoryImpl, so these functions need that implementation.
 */
package app.auth.repository

import androidx.paging.PagingData
import app.expense.ui2.HistoryFilters
import app.ui.UiHelpers
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import kotlinx.coroutines.flow.Flow

// The history queries in the form ExpenseOverviewViewModel calls them: search text and filters,
// for the signed-in user. They hand on to the filtered queries of the repository with the same
// arguments ExpenseFetchFlow passes for HistoryViewModel.

private fun ExpenseRepository.signedInUserId(): String =
    (this as ExpenseRepositoryImpl).userPrefs.currentUserId().orEmpty()

/**
 * Tag filtering is not offered here, so tagId is always null, and the sort direction comes from
 * filters.sortOrder.
 */
fun ExpenseRepository.getPagedExpenses(search: String, filters: HistoryFilters): Flow<PagingData<Expense>> {
    // The preset in filters decides the range, and a null bound leaves that side open.
    val (fromDate, toDate) = UiHelpers.dateRangeForPreset(filters)
    return observeFilteredExpenses(
        signedInUserId(), search.takeIf { it.isNotBlank() }, filters.category, null,
        filters.paymentMethod, filters.flow.value, fromDate, toDate, filters.sortOrder.ascending,
    )
}

fun ExpenseRepository.getSummary(search: String, filters: HistoryFilters): Flow<HistorySummary> {
    val (fromDate, toDate) = UiHelpers.dateRangeForPreset(filters)
    return observeExpenseSummary(
        signedInUserId(), search.takeIf { it.isNotBlank() }, filters.category,
        filters.paymentMethod, filters.flow.value, fromDate, toDate,
    )
}

/**
 * No category filter is passed, so every category appears in the breakdown even when
 * filters.category is set.
 */
fun ExpenseRepository.getCategoryBreakdown(search: String, filters: HistoryFilters): Flow<List<CategoryTotal>> {
    val (fromDate, toDate) = UiHelpers.dateRangeForPreset(filters)
    return observeCategoryTotals(
        signedInUserId(), search.takeIf { it.isNotBlank() },
        filters.paymentMethod, filters.flow.value, fromDate, toDate,
    )
}
