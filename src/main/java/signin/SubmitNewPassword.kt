/*
 * Sends a reset token and a new password through the view model's repository, then writes the
 * outcome into the view model's state.
 */
package signin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reset-password dialog submit (token from the deep link, new password): POST
 * api/auth/reset-password. A failure is shown in the dialog as resetPasswordMessage.
 */
class SubmitNewPassword(private val viewModel: SignInViewModel) : (String, String) -> Unit {
    override fun invoke(token: String, password: String) {
        viewModel.viewModelScope.launch {
            // Loading starts and any earlier error is cleared before the request is made; both
            // outcomes below set isLoading back to false.
            viewModel.mutableState.update { it.copy(isLoading = true, resetPasswordMessage = null) }
            // Success sets passwordResetDone, which SignInStartupEffect watches in order to close
            // both password dialogs.
            viewModel.authRepository.resetPassword(token, password)
                .onSuccess { viewModel.mutableState.update { it.copy(isLoading = false, passwordResetDone = true) } }
                .onFailure { e -> viewModel.mutableState.update { it.copy(isLoading = false, resetPasswordMessage = e.message ?: "Reset failed") } }
        }
    }
}
