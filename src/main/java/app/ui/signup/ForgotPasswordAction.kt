/*
 * Runs the forgot-password request as a suspend function value and records its outcome in the
 * shared sign-in state.
 */
package app.ui.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Asks the server to mail a reset link: POST api/auth/forgot-password. */
class ForgotPasswordAction(
    private val viewModel: AuthViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(isLoading = true, forgotPasswordMessage = "") }
        val result = viewModel.authRepository.forgotPassword(email.trim())
        // Success always yields the same neutral text, whether or not the address exists. Failure
        // shows the exception message or Request failed.
        val message = result.fold(
            onSuccess = { "If an account exists for this email, a reset link has been sent." },
            onFailure = { it.message ?: "Request failed" },
        )
        viewModel.mutableState.update { it.copy(isLoading = false, forgotPasswordMessage = message) }
    }
}
