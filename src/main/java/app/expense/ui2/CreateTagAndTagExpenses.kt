package app.expense.ui2

import app.auth.repository.TagRepositoryImpl
import kotlinx.coroutines.flow.update

/**
 * Creates (or reuses) a tag named [tagName] and attaches it to every selected
 * expense in [state], then clears the selection and posts a status message.
 */
internal suspend fun createTagAndTagExpenses(
    viewModel: ExpenseOverviewViewModel,
    tagName: String,
    state: TripSelectionState,
) {
    val result = viewModel.tagRepository.getOrCreateTag(
        userId = viewModel.currentUserId,
        name = tagName,
        colorHex = ExpenseOverviewViewModel.TAG_COLORS.random(),
    )
    // Attaching tags is not inside a result check, so an exception there propagates and leaves
    // working set.
    result.onSuccess { tag ->
        val ids = state.items.keys.toList()
        (viewModel.tagRepository as TagRepositoryImpl).attachTagsToExpense(tag.id, ids)
        // Resetting to a fresh state clears the selection and the working flag together.
        viewModel.mutableUiState.value = TripSelectionState()
        viewModel.mutableRefreshRequests.tryEmit("Tagged ${ids.size} expenses as \"$tagName\".")
    }.onFailure { e ->
        viewModel.mutableUiState.update { it.copy(working = false) }
        // Falls back to a fixed message when the exception carries none.
        viewModel.mutableRefreshRequests.tryEmit(e.message ?: "Couldn't create the trip.")
    }
}
