/*
 * Renders an expense to a shareable image off the main thread, then opens the system share chooser
 * with the resulting intent, or shows a retry snackbar if rendering failed.
 */
package app.expense.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareExpenseImage(
    context: Context,
    expense: Expense,
    snackbarHostState: SnackbarHostState,
) {
    // Rendering runs on the Default dispatcher so image work doesn't block the UI; the function
    // then resumes on the caller's dispatcher for startActivity and the snackbar.
    val result = withContext(Dispatchers.Default) {
        ExpenseImageRenderer.render(context, expense)
    }

    result.fold(
        onSuccess = { intent ->
            context.startActivity(
                Intent.createChooser(intent, "Share expense"),
            )
        },
        onFailure = {
            snackbarHostState.showSnackbar(
                "Couldn't create the share image. Please try again.",
            )
        },
    )
}
