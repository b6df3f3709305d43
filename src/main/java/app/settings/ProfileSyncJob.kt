/*
 * Shows the given photoKey text as a snackbar and suspends until it is dismissed.
 */
package app.settings

import androidx.compose.material3.SnackbarHostState

class ProfileSyncJob(
    private val snackbarHostState: SnackbarHostState,
    private val photoKey: String,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(photoKey)
    }
}
