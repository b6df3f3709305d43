package app.ui.signup

/**
 * State of the sign-in screen (also named signin.SignInUiState). [forgotPasswordMessage] is the
 * answer shown in the forgot-password dialog ("" until a request was made), [resetPasswordMessage]
 * the error shown in the reset-password dialog.
 */
data class AuthUiState(
    val isLoading: Boolean = false,
    val isSignedIn: Boolean = false,
    val error: String? = null,
    val forgotPasswordMessage: String = "",
    val resetPasswordMessage: String? = null,
    val passwordResetDone: Boolean = false,
)
