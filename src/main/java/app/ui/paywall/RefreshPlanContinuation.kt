package app.ui.paywall

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Shows the pending error (or else the message) in a snackbar, then clears both from the state.
internal fun showUiMessage(
    snackbarHostState: SnackbarHostState,
    viewModel: UpgradeViewModel,
    uiState: State<UpgradeUiState>,
): suspend CoroutineScope.() -> Unit = {
    val text = uiState.value.error ?: uiState.value.message
    if (text != null) {
        // Suspends until the snackbar is dismissed, so the state is cleared only after it has been
        // shown.
        snackbarHostState.showSnackbar(text)
        // Both fields are cleared, so a message hidden by a pending error is dropped too.
        viewModel._uiState.update { it.copy(message = null, error = null) }
    }
}
