package app.settings

import androidx.compose.material3.SnackbarHostState

class ProfileSyncJob(
    private val syncRepository: SnackbarHostState,
    private val photoKey: String,
) {
    /**
     * Suspends until the snackbar is dismissed or times out.
     */
    suspend operator fun invoke() {
        syncRepository.showSnackbar(photoKey)
    }
}
