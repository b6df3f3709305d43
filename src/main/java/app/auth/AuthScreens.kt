package app.auth

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import screens.ClearDialogState
import screens.DialogMessage
import screens.EmailDialogContent
import screens.MessageDialogs
import signin.DismissResetDialog
import signin.ResetPasswordDialogContent
import signin.SignInContent
import signin.SignInStartupEffect
import signin.SignInViewModel
import signin.SnackbarHostContent
import signin.SubmitNewPassword
import callbacks.ViewModelCallback

/**
 * Route-level screen of "sign_in" and "sign_in?sessionExpired=...". The same screen is written out
 * in decompiled form as app.instance.SignInScreen (MediaTypeKt.kt, which stays out of the build
 * with the library code copied beside it); this is its readable form over the same pieces.
 */
object AuthScreens {

    /**
     * Email/password and Google sign-in; [onNavigateToHome] once signed in, [onNavigateToSignUp]
     * from the sign-up link. A reset link (finora://reset-password?token=...) opens the
     * reset-password dialog; [showExpiredSession] tells that the last session ran out.
     */
    @Composable
    @JvmName("SignInScreenContent")
    fun SignInScreen(
        onNavigateToHome: () -> Any?,
        onNavigateToSignUp: () -> Any?,
        showExpiredSession: Boolean = false,
        viewModel: SignInViewModel? = null,
    ) {
        val vm = viewModel ?: hiltViewModel<SignInViewModel>()
        val uiState = vm.uiState.collectAsState()
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val passwordVisible = remember { mutableStateOf(false) }
        val rememberMe = remember { mutableStateOf(true) }
        val showForgotDialog = remember { mutableStateOf(false) }
        val dialogMessage = remember { mutableStateOf<DialogMessage?>(null) }
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val activity = LocalActivity.current as ComponentActivity
        val snackbarHostState = remember { SnackbarHostState() }
        // A password reset link opens the app with the token as a query parameter.
        val resetToken = remember {
            activity.intent?.data
                ?.takeIf { it.scheme == "finora" && it.host == "reset-password" }
                ?.getQueryParameter("token")
        }
        // The reset dialog starts open only when the link carried a token.
        val showResetDialog = remember { mutableStateOf(resetToken != null) }
        val toHome: () -> Unit = { onNavigateToHome() }
        val toSignUp: () -> Unit = { onNavigateToSignUp() }

        val startupEffect = remember(vm, showExpiredSession, onNavigateToHome) {
            SignInStartupEffect(showExpiredSession, snackbarHostState, vm, toHome, showResetDialog, showForgotDialog, null)
        }
        LaunchedEffect(Unit) { startupEffect(this) }

        Scaffold(snackbarHost = { SnackbarHostContent(snackbarHostState, 0).Content() }) { padding ->
            SignInContent(
                uiState, vm, coroutineScope, context, activity, toHome, email, password, passwordVisible,
                rememberMe, showForgotDialog, snackbarHostState, toSignUp, dialogMessage,
            ).Content(padding)
        }

        val message = dialogMessage.value
        if (message != null) {
            MessageDialogs.MessageDialog(message, remember { ClearDialogState(dialogMessage, 26) })
        }
        if (showForgotDialog.value) {
            val onDismissForgot = remember { ClearDialogState(showForgotDialog, 27) }
            val onSubmitForgot = remember(vm) { ViewModelCallback(2, vm) }
            val forgotEmail = remember { mutableStateOf("") }
            Dialog(onDismissRequest = onDismissForgot) {
                EmailDialogContent(uiState.value.forgotPasswordMessage, uiState.value.isLoading, onSubmitForgot, forgotEmail).Content()
            }
        }
        // Stays hidden without a token, even if the flag is true.
        if (showResetDialog.value && resetToken != null) {
            val onDismissReset = remember(vm) { DismissResetDialog(vm, showResetDialog, 0) }
            val onSubmitReset = remember(vm) { SubmitNewPassword(vm) }
            val newPassword = remember { mutableStateOf("") }
            val confirmPassword = remember { mutableStateOf("") }
            val newPasswordVisible = remember { mutableStateOf(false) }
            // Two empty fields count as matching.
            val passwordsMatch = newPassword.value == confirmPassword.value
            Dialog(onDismissRequest = onDismissReset) {
                ResetPasswordDialogContent(
                    passwordsMatch, uiState.value.resetPasswordMessage, uiState.value.isLoading, onSubmitReset,
                    resetToken, newPassword, newPasswordVisible, confirmPassword,
                ).Content()
            }
        }
    }

    /**
     * The form ComposableRouteBuilder calls; [defaults] bit 2 means showExpiredSession was left out
     * (false), and a null view model means hiltViewModel().
     */
    fun SignInScreen(
        onNavigateToHome: () -> Any?,
        onNavigateToSignUp: () -> Any?,
        showExpiredSession: Boolean,
        viewModel: SignInViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val expired = if (defaults and 4 != 0) false else showExpiredSession
        val content: @Composable () -> Unit = { SignInScreen(onNavigateToHome, onNavigateToSignUp, expired, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

