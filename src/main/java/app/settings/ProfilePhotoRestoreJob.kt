/*
 * Switches the profile picture back to the Google account photo through the auth repository. The
 * view model's state marks an upload in progress while it runs, then ends it with either a save
 * message or an error.
 */
package app.settings

import app.auth.repository.AuthRepositoryImpl
import kotlinx.coroutines.flow.update

class ProfilePhotoRestoreJob(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() {
        // Any earlier error is cleared first, so a failure shown afterwards belongs to this
        // attempt.
        viewModel.state.update {
            it.copy(
                isUploadingProfile = true,
                error = null
            )
        }
        (viewModel.authRepository as AuthRepositoryImpl).useGoogleProfilePhoto()
            .onSuccess { user ->
                viewModel.state.update {
                    it.copy(
                        isUploadingProfile = false,
                        saveMessage = "Google profile photo restored."
                    )
                }
            }
            .onFailure { error ->
                viewModel.state.update {
                    // A failure with no message of its own still shows the fixed fallback text.
                    it.copy(
                        isUploadingProfile = false,
                        error = error.message
                            ?: "Google profile photo is unavailable."
                    )
                }
            }
    }
}
