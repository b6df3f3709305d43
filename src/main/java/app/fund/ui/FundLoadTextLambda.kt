/*
 * Shows a pending message as a snackbar, then clears the view model's error message.
 */
package app.fund.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

suspend fun fundLoadText(
    textState: State<String?>,
    snack: SnackbarHostState,
    viewModel: FundDetailViewModel,
) {
    val message = textState.value ?: return
    // showSnackbar suspends until the snackbar is dismissed, so the clear runs afterwards. If the
    // coroutine is cancelled first, the error is not cleared.
    snack.showSnackbar(message)
    viewModel.errorMessage.value = null
}
