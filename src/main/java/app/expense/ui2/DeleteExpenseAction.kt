/*
 * Deletes one expense by id through the history view model's repository, cast to its
 * implementation class.
 */
package app.expense.ui2

import app.auth.repository.ExpenseRepositoryImpl
import com.galvivik.app.domain.model.Expense

class DeleteExpenseAction(
    private val viewModel: HistoryViewModel,
    private val expense: Expense
) {
    suspend operator fun invoke() {
        (viewModel.expenseRepository as ExpenseRepositoryImpl).deleteExpense(expense.id)
    }
}
