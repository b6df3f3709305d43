package app.fund.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ValueSyncContinuation(
    private val valueState: MutableState<String?>,
    private val label: SnackbarHostState,
    private val owner: FundsViewModel
) {
    /**
     * Clears the view model's message only after showSnackbar returns, which suspends until the
     * snackbar is dismissed, so the same text is not shown twice.
     */
    suspend operator fun invoke() {
        val value = valueState.value ?: return // nothing to show
        label.showSnackbar(value) // surface result message
        owner.snackbarMessage.value = null // clear the message once shown
    }
}
