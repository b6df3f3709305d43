/*
 * Shows the pending error, then the pending message, as snackbars, resetting both in the view
 * model's state after each.
 */
package app.tags.ui

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState

class TagSyncCoroutine(
    private val tagsState: MutableState<TagsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: TagsViewModel
) {
    suspend operator fun invoke() {
        tagsState.value.error?.let { msg ->
            snackbarHostState.showSnackbar(msg)
            // showSnackbar suspends until the snackbar is dismissed or times out, so the reset
            // comes only afterward and clears error and message together.
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(error = null, message = null)
        }
        tagsState.value.message?.let { msg ->
            snackbarHostState.showSnackbar(msg)
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(error = null, message = null)
        }
    }
}
