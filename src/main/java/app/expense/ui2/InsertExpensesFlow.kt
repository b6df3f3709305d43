/*
 * Turns each (query, filters) pair into a paged list flow and re-emits it with emitAll. The
 * filters give the date bounds and the flow label, and a blank query becomes null. The kind value
 * then picks one of three repository queries. All three share the user, query, payment method,
 * label and date arguments.
 */
package app.expense.ui2

import app.auth.repository.ExpenseRepositoryImpl
import app.ui.common.ListComposables
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transform that switches to the paged list for the current query and filters:
 * kind 0 observes expenses, kind 1 income, any other kind refunds.
 */
internal fun insertExpensesFlow(
    viewModel: ExpenseOverviewViewModel,
    kind: Int,
): suspend FlowCollector<Any?>.(Pair<String, HistoryFilters>) -> Unit = { (query, filters) ->
    val (fromDate, toDate) = ListComposables.dateBounds(filters)
    val repo = viewModel.expenseRepository
    val userId = viewModel.currentUserId
    val q = query.takeIf { !it.isBlank() }
    val label = filters.flow.label
    val flow = when (kind) {
        // Only this branch passes a sort order; the income branch passes no sort order, and the
        // refund branch passes neither sort order nor category.
        0 -> repo.observePagedByView(
            userId = userId, query = q,
            categoryLabel = filters.category,
            paymentMethod = filters.paymentMethod,
            flowLabel = label, fromDate = fromDate, toDate = toDate,
            descending = filters.sortOrder.descending,
        )

        // This cast throws ClassCastException if expenseRepository holds any other implementation.
        1 -> (repo as ExpenseRepositoryImpl).observeIncomePagedByView(
            userId = userId, query = q,
            categoryLabel = filters.category,
            paymentMethod = filters.paymentMethod,
            flowLabel = label, fromDate = fromDate, toDate = toDate,
        )

        else -> (repo as ExpenseRepositoryImpl).observeRefundsPaged(
            userId = userId, query = q,
            paymentMethod = filters.paymentMethod,
            flowLabel = label, fromDate = fromDate, toDate = toDate,
        )
    }
    emitAll(flow)
}
