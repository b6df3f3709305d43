/*
 * Removes the user's profile photo through the auth repository. An upload flag in the shared
 * settings state is raised first and cleared when the result arrives. The outcome becomes either a
 * success message or an error text.
 */
package app.settings

import kotlinx.coroutines.flow.update

/**
 * Removes the profile photo, falling back to the Google profile image when one exists.
 */
class ProfilePhotoRemover(private val viewModel: SettingsViewModel) {
    suspend fun remove() {
        // The flag is cleared in both the success and failure branches below.
        viewModel.mutableState.update { it.copy(isUploadingProfile = true) }
        viewModel.authRepository.removeProfilePhoto()
            .onSuccess {
                viewModel.mutableState.update {
                    // The wording is chosen from the state being updated, so a non-null
                    // googleProfileImageUrl at that moment selects the restored message.
                    it.copy(
                        isUploadingProfile = false,
                        saveMessage = if (it.googleProfileImageUrl != null) {
                            "Google profile photo restored."
                        } else {
                            "Profile photo removed."
                        },
                    )
                }
            }
            .onFailure { error ->
                viewModel.mutableState.update {
                    // A failure whose message is null falls back to the fixed text, and the
                    // previous saveMessage stays as it was.
                    it.copy(
                        isUploadingProfile = false,
                        error = error.message ?: "Couldn't remove profile photo.",
                    )
                }
            }
    }
}
