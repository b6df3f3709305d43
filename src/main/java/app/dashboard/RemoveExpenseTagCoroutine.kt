/*
 * Clears the tag from an expense asynchronously; the repository is cast to ExpenseRepositoryImpl,
 * so any other implementation throws.
 */
package app.dashboard

import app.auth.repository.ExpenseRepositoryImpl
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.launch

fun DashboardViewModel.removeExpenseTag(expense: Expense) {
    scope.launch {
        (expenseRepository as ExpenseRepositoryImpl).removeTagFromExpense(expense.id)
    }
}
