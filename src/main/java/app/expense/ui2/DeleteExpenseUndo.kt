/*
 * Offers a timed undo for a deleted expense: a long snackbar with an Undo action, and the expense
 * is restored through the view model only if that action is tapped.
 */
package app.expense.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.galvivik.app.domain.model.Expense

/**
 * Shows the "Transaction deleted" snackbar and restores the expense when Undo is tapped.
 */
internal suspend fun DeleteExpenseUndo(
    snackbarHostState: SnackbarHostState,
    viewModel: ExpensesViewModel,
    expense: Expense,
) {
    // Suspends until the snackbar leaves the screen, so the caller's coroutine stays busy for the
    // whole long duration or until the user acts.
    val result = snackbarHostState.showSnackbar(
        message = "Transaction deleted",
        actionLabel = "Undo",
        duration = SnackbarDuration.Long,
    )
    // A dismissal by timeout or swipe returns Dismissed and leaves the expense deleted.
    if (result == SnackbarResult.ActionPerformed) {
        viewModel.restoreExpense(expense)
    }
}
