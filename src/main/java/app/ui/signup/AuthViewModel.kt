package app.ui.signup

import androidx.lifecycle.ViewModel
import app.auth.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Sign-in view model (old short name Q5.m; also named signin.SignInViewModel). Its actions run as
 * the coroutine classes beside it ([SignInAction2], [ForgotPasswordAction],
 * signin.SubmitNewPassword), which update [mutableState] through the given [authRepository].
 */
class AuthViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {
    val mutableState = MutableStateFlow(AuthUiState())
    val uiState = mutableState.asStateFlow()
}
