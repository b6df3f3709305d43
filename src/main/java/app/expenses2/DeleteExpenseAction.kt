/*
 * Deletes the given expense through the view model's repository, by its id.
 */
package app.expenses2

import com.galvivik.app.domain.model.Expense

suspend fun DeleteExpenseAction(viewModel: ExpenseListViewModel, expense: Expense) {
    viewModel.expenseRepository.deleteExpense(expense.id)
}
