/*
 * Two restart callbacks that compose SignInScreen and ForgotPasswordDialog again from the
 * arguments they captured. Each ignores the Int it is invoked with. Instead it passes its stored
 * changed flags, with the lowest bit set, through W.d_2.a0. SignInRestart also forwards its
 * defaults mask unchanged.
 */
package signin

import androidx.compose.runtime.Composer
import app.instance.ForgotPasswordDialog
import app.instance.SignInScreen

// The restart blocks of SignInScreen and ForgotPasswordDialog (app/app/instance/AuthUi.kt): each
// composes its function again with the same arguments.

class SignInRestart(
    private val onNavigateToHome: () -> Unit,
    private val onNavigateToSignUp: () -> Unit,
    private val showExpiredSession: Boolean,
    private val viewModel: SignInViewModel?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SignInScreen(onNavigateToHome, onNavigateToSignUp, showExpiredSession, viewModel, composer, W.d_2.a0(changed or 1), defaults)
}

class ForgotPasswordRestart(
    private val onDismiss: () -> Unit,
    private val onSubmit: (String) -> Unit,
    private val isLoading: Boolean,
    private val message: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * ForgotPasswordDialog takes its flags and composer before its other arguments, so the
     * argument order here differs from SignInRestart's.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        ForgotPasswordDialog(W.d_2.a0(changed or 1), composer, message, onDismiss, onSubmit, isLoading)
}
