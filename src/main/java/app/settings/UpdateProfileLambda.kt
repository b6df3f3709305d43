/*
 * Marks the profile as saving and asks the auth repository to change the display name. On success
 * it stores the name as a clean draft, and on failure it records an error.
 */
package app.settings

import app.auth.repository.AuthRepositoryImpl
import kotlinx.coroutines.flow.update

/** Updates the signed-in user's display name and reports the outcome in the settings state. */
internal class UpdateProfileLambda(
    private val viewModel: SettingsViewModel,
    private val displayName: String
) {
    /**
     * authRepository must be an AuthRepositoryImpl at runtime, because it is cast before
     * updateProfile is called.
     */
    suspend operator fun invoke() {
    viewModel.mutableState.update { it.copy(isSavingProfile = true, error = null) }
    (viewModel.authRepository as AuthRepositoryImpl).updateProfile(displayName)
        .onSuccess {
            viewModel.mutableState.update {
                it.copy(
                    profileNameDraft = displayName,
                    isProfileNameDirty = false,
                    isSavingProfile = false,
                    saveMessage = "Profile updated."
                )
            }
        }
        .onFailure { throwable ->
            viewModel.mutableState.update {
                // A failure with no message falls back to a fixed error text.
                it.copy(isSavingProfile = false, error = throwable.message ?: "Couldn't save profile.")
            }
        }
}
}
