package app.expense.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import app.zendavel.ExpenseShareImage
import com.galvivik.app.domain.model.Expense

/** The share image of an expense, under the name the share job renders it by. */
internal object ExpenseImageRenderer {
    fun render(context: Context, expense: Expense): Result<Intent> = ExpenseShareImage.shareExpense(context, expense)
}

/** Shares a history row as an image (FileProvider com.galvivik.app.fileprovider) through the chooser. */
internal suspend fun shareHistoryExpense(context: Context, expense: Expense, snackbarHostState: SnackbarHostState) =
    ShareExpenseImage(context, expense, snackbarHostState)

/** Shares an income row as an image through the chooser; a failure shows a snackbar. */
internal suspend fun shareIncomeExpense(context: Context, expense: Expense, snackbarHostState: SnackbarHostState) =
    kotlinx.coroutines.coroutineScope { ShareIncomeAction(context, expense, snackbarHostState).invoke(this) }
