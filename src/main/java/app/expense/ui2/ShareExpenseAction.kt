package app.expense.ui2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shares an expense in the background; [kind] 0 is the history screen, any other value the income screen. */
internal class ShareExpenseAction(
  private val scope: CoroutineScope,
  private val context: Context,
  private val snackbarHostState: SnackbarHostState,
  private val kind: Int
) : (Expense) -> Unit {
  /**
   * Launching returns at once, and sharing runs in the caller's scope, so it is cancelled if that
   * scope ends. Kind 0 means the history screen; any other value means the income screen.
   */
  override fun invoke(expense: Expense) {
    when (kind) {
      0 -> scope.launch { shareHistoryExpense(context, expense, snackbarHostState) }
      else -> scope.launch { shareIncomeExpense(context, expense, snackbarHostState) }
    }
  }
}
