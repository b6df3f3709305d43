/*
 * Turns each (search text, filters) pair into one repository query flow and forwards every
 * emission of that flow to the downstream collector. The fetchKind given at construction picks the
 * query: 0 opens the paged expense list, 1 the summary, and any other value the category totals.
 * It runs as a transformLatest block, so a new pair cancels collection of the previous query.
 */
package app.expense.ui2

import app.auth.repository.ExpenseRepositoryImpl
import app.ui.UiHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [transformLatest] body for the [HistoryViewModel] data streams.
 *
 * Selected by [fetchKind]:
 *   - 0 → [observeFilteredExpenses]  (paginated list)
 *   - 1 → [observeExpenseSummary]    (stats)
 *   - 2 → [observeCategoryTotals]    (categories)
 */
internal class ExpenseFetchFlow<R>(
    private val fetchKind: Int,
    private val viewModel: HistoryViewModel,
) : suspend (FlowCollector<R>, Pair<String, HistoryFilters>) -> Unit {
    /**
     * The cast to Flow<R> is unchecked, so the caller must choose an R that matches fetchKind; a
     * mismatch is not caught here and shows up where the downstream consumer uses the values.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(
        flowCollector: FlowCollector<R>,
        value: Pair<String, HistoryFilters>,
    ) {
        val query = value.first
        val filters = value.second
        // The start and end come from the filters' date preset, and every query kind receives the
        // same bounds.
        val (startMillis, endMillis) = UiHelpers.dateRangeForPreset(filters)
        val repo = viewModel.expenseRepository
        val userId = viewModel.userId
        // A blank query such as "   " becomes null, so the repository gets no search term instead
        // of whitespace.
        val search = if (query.isBlank()) null else query
        val flow = filters.flow.value
        // Any fetchKind other than 0 or 1 goes to category totals, which leave out
        // filters.category.
        val f = when (fetchKind) {
            0 -> repo.observeFilteredExpenses(
                userId,
                search,
                filters.category,
                null,
                filters.paymentMethod,
                flow,
                startMillis,
                endMillis,
                filters.sortOrder.ascending,
            )
            // The summary and totals queries need the repository to be ExpenseRepositoryImpl; any
            // other implementation throws ClassCastException here.
            1 -> (repo as ExpenseRepositoryImpl).observeExpenseSummary(
                userId,
                search,
                filters.category,
                filters.paymentMethod,
                flow,
                startMillis,
                endMillis,
            )
            else -> (repo as ExpenseRepositoryImpl).observeCategoryTotals(
                userId,
                search,
                filters.paymentMethod,
                flow,
                startMillis,
                endMillis,
            )
        }
        (f as Flow<R>).collect(flowCollector)
    }
}
