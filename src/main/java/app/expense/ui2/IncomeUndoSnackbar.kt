package app.expense.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.expense.ui.IncomeViewModel
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.coroutineScope

/** After an income entry is deleted: a snackbar whose Undo books [expense] again. */
suspend fun showUndoSnackbar(snackbarHostState: SnackbarHostState, viewModel: IncomeViewModel, expense: Expense) {
    val result = snackbarHostState.showSnackbar(
        "Income deleted", actionLabel = "Undo", withDismissAction = true, duration = SnackbarDuration.Short,
    )
    if (result == SnackbarResult.ActionPerformed) viewModel.restoreExpense(expense)
}

/** After an entry of the history list is deleted: the snackbar whose Undo restores it. */
suspend fun showUndoSnackbar(snackbarHostState: SnackbarHostState, viewModel: HistoryViewModel, expense: Expense) =
    coroutineScope { UndoExpenseDeleteAction(snackbarHostState, viewModel, expense)(this) }
