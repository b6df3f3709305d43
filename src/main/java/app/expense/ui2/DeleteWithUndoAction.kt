/*
 * Turns expense deletion into a function value for two kinds of view model. Each secondary
 * constructor fixes the kind from the view model's type, and invoke casts back to that type. It
 * then starts the delete in the view model's own scope and, as a separate job, shows an undo
 * snackbar in the caller's scope.
 */
package app.expense.ui2

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.expense.ui.IncomeViewModel
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deletes an expense through its view model and shows a snackbar that offers to undo it. */
internal class DeleteWithUndoAction private constructor(
  private val kind: Int,
  private val viewModel: ViewModel,
  private val scope: CoroutineScope,
  private val snackbarHostState: SnackbarHostState
) : (Expense) -> Unit {

  /**
   * Kind 0 marks a HistoryViewModel and kind 1 an IncomeViewModel; with the main constructor
   * private, kind and view model type stay paired for the casts in invoke.
   */
  constructor(viewModel: HistoryViewModel, scope: CoroutineScope, snackbarHostState: SnackbarHostState) :
    this(0, viewModel, scope, snackbarHostState)

  constructor(viewModel: IncomeViewModel, scope: CoroutineScope, snackbarHostState: SnackbarHostState) :
    this(1, viewModel, scope, snackbarHostState)

  override fun invoke(expense: Expense) {
    when (kind) {
      0 -> {
        val historyViewModel = viewModel as HistoryViewModel
        // The two launches are not ordered against each other, so the snackbar can appear before
        // the delete has finished.
        historyViewModel.viewModelScope.launch { historyViewModel.deleteExpense(expense) }
        scope.launch { showUndoSnackbar(snackbarHostState, historyViewModel, expense) }
      }
      else -> {
        val incomeViewModel = viewModel as IncomeViewModel
        incomeViewModel.viewModelScope.launch { incomeViewModel.deleteExpense(expense) }
        scope.launch { showUndoSnackbar(snackbarHostState, incomeViewModel, expense) }
      }
    }
  }
}
