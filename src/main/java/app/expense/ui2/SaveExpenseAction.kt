/*
 * Saves an expense locally by casting the view model's repository to ExpenseRepositoryImpl.
 */
package app.expense.ui2

import app.auth.repository.ExpenseRepositoryImpl
import com.galvivik.app.domain.model.Expense

internal suspend fun saveExpenseAction(viewModel: ExpenseOverviewViewModel, expense: Expense) {
    (viewModel.expenseRepository as ExpenseRepositoryImpl).insertLocalExpense(expense)
}
