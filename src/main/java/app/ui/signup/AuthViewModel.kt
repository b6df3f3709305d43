/*
 * Holds the sign-in screen's state in one flow and runs registration and Google sign-in on
 * viewModelScope. The action classes beside it write the same flow through mutableState.
 */
package app.ui.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sign-in view model (old short name Q5.m; also named signin.SignInViewModel). Its actions run as
 * the coroutine classes beside it ([SignInAction2], [ForgotPasswordAction],
 * signin.SubmitNewPassword), which update [mutableState] through the given [authRepository].
 */
class AuthViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * Public and mutable so the action classes can update it; screens read uiState.
     */
    val mutableState = MutableStateFlow(AuthUiState())
    val uiState = mutableState.asStateFlow()

    /** Creates an account (POST api/auth/register); the new session is saved and the user is signed in. */
    fun register(name: String, email: String, password: String) {
        viewModelScope.launch {
            // Each action first sets isLoading and clears the previous error, so a stale message
            // is not shown while the request runs.
            mutableState.update { it.copy(isLoading = true, error = null) }
            // Name and email are trimmed, but the password is not. On failure isSignedIn stays
            // false and the screen shows the exception message or a fixed fallback.
            authRepository.register(name.trim(), email.trim(), password)
                .onSuccess { mutableState.update { it.copy(isLoading = false, isSignedIn = true) } }
                .onFailure { e -> mutableState.update { it.copy(isLoading = false, error = e.message ?: "Registration failed") } }
        }
    }

    /** Exchanges a Google ID token with the backend (POST api/auth/google). */
    fun signInWithGoogle(idToken: String) {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true, error = null) }
            authRepository.signInWithGoogle(idToken)
                .onSuccess { mutableState.update { it.copy(isLoading = false, isSignedIn = true) } }
                .onFailure { e -> mutableState.update { it.copy(isLoading = false, error = e.message ?: "Google sign-in failed") } }
        }
    }

}
