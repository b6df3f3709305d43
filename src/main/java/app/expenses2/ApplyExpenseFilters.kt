package app.expenses2

import M6.n

/**
 * Emits the given filters into the view model's filter state, replacing the previous value.
 */
suspend fun ApplyExpenseFilters(viewModel: ExpenseListViewModel, filters: ExpenseListFilters) {
    // Replaces the current filter value of the state flow
    viewModel.filters.n(null, filters)
}
