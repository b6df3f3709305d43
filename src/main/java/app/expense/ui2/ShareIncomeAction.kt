/*
 * Creates a share intent for one expense on the IO dispatcher. On success it opens a chooser
 * titled "Share income", and on failure it shows a snackbar asking the user to try again.
 */
package app.expense.ui2

import androidx.compose.material3.SnackbarHostState
import android.content.Context
import android.content.Intent
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareIncomeAction(
    private val context: Context,
    private val expense: Expense,
    private val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val shared = withContext(Dispatchers.IO) {
            app.zendavel.ExpenseShareImage.shareExpense(context, expense)
        }
        // A Result is either a success or a failure, so exactly one of these two branches runs,
        // and getOrThrow here cannot throw.
        if (shared.isSuccess) {
            context.startActivity(Intent.createChooser(shared.getOrThrow(), "Share income"))
        }
        if (shared.exceptionOrNull() != null) {
            snackbarHostState.showSnackbar(
                message = "Couldn't create the share image. Please try again.",
                actionLabel = null
            )
        }
    }
}
