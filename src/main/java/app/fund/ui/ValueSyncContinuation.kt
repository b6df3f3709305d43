package app.fund.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ValueSyncContinuation(
    private val valueState: MutableState<String?>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: FundsViewModel
) {
    /**
     * Clears the view model's message only after showSnackbar returns, which suspends until the
     * snackbar is dismissed, so the same text is not shown twice.
     */
    suspend operator fun invoke() {
        val value = valueState.value ?: return // nothing to show
        snackbarHostState.showSnackbar(value) // surface result message
        viewModel.snackbarMessage.value = null // clear the message once shown
    }
}
