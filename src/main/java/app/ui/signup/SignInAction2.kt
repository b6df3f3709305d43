/*
 * Runs email sign-in as a suspend function value, writing loading, success and error into the view
 * model's shared state.
 */
package app.ui.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Signs in with email and password: POST api/auth/login, then the session and settings are saved. */
class SignInAction2(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        // Only the email is trimmed. On failure isSignedIn stays as it was, and the exception
        // message or Login failed is shown.
        viewModel.authRepository.login(email.trim(), password)
            .onSuccess { viewModel.mutableState.update { it.copy(isLoading = false, isSignedIn = true) } }
            .onFailure { e -> viewModel.mutableState.update { it.copy(isLoading = false, error = e.message ?: "Login failed") } }
    }
}
