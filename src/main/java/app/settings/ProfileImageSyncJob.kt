/*
 * Shows the pending save message and then the pending error from the settings state as snackbars.
 * Each one is cleared with resetTransientFlags only after showSnackbar returns, which happens once
 * that snackbar is dismissed.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

class ProfileImageSyncJob(
    private val stateHolder: MutableState<SettingsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val sourceViewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val message = stateHolder.value.saveMessage
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            sourceViewModel.resetTransientFlags()
        }
        val syncError = stateHolder.value.error
        if (syncError != null) {
            snackbarHostState.showSnackbar(syncError)
            sourceViewModel.resetTransientFlags()
        }
    }
}
