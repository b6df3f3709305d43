/*
 * Shows a long snackbar announcing the deleted income entry with an Undo action and, only if Undo
 * is tapped, runs ExpenseUpdateAction for the same expense.
 */
package app.expense.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UndoExpenseDeleteAction(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: Controller,
    private val expense: Expense
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = snackbarHostState.showSnackbar(
            message = "Income entry deleted",
            actionLabel = "Undo",
            duration = SnackbarDuration.Long
        )
        if (result == SnackbarResult.ActionPerformed) {
            // The update is launched in the view model's scope, not the passed one, so it runs for
            // the view model's lifetime rather than the caller's.
            viewModel.viewModelScope.launch {
                ExpenseUpdateAction(viewModel, expense).invoke(this)
            }
        }
    }
}
