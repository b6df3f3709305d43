package app.settings

import kotlinx.coroutines.flow.update

/** Requests a fresh profile snapshot from the auth repository and reports a failure. */
class ProfileRefresher(private val viewModel: SettingsViewModel) {
    suspend fun refresh() {
        // Only a failure touches state here; on success the profile is not written by this class.
        viewModel.authRepository.getProfile().onFailure { error ->
            viewModel.mutableState.update {
                // A null error message falls back to the fixed text; an empty message is shown as
                // it is.
                it.copy(error = error.message ?: "Couldn't refresh profile.")
            }
        }
    }
}
