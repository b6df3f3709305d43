package app.expense.ui2

import app.auth.repository.ExpenseRepositoryImpl
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that passes [expense] to [ExpenseRepositoryImpl.insertLocalExpense];
 * the returned result is ignored.
 */
internal class ExpenseUpdateAction(
    private val viewModel: HistoryViewModel,
    private val expense: Expense,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Whatever insertLocalExpense returns is dropped, so a failed insert gives the caller no
     * result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.expenseRepository as ExpenseRepositoryImpl).insertLocalExpense(expense)
    }
}
