package app.tags.ui

import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes [expense] from the tag's detail screen; its details card closes when it was the one open. */
class DeleteExpenseCoroutine(
    private val viewModel: TagDetailViewModel,
    private val expense: Expense,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.expenseRepository.deleteExpense(expense.id)
        if (result.isSuccess && viewModel.selectedExpense.value?.id == expense.id) viewModel.clearSelection()
        result.exceptionOrNull()?.let { viewModel.errorMessage.value = it.message ?: "Could not delete the expense." }
    }
}
