/*
 * A suspending effect body that reacts to the sign-in view model's state for as long as it runs.
 * It collects uiState without end, so it stops only when its scope is cancelled. Two local flags
 * make navigation and the reset message happen at most once per run, and a new run starts them
 * both at false again.
 */
package signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Runs while the sign-in screen is shown: tells about an expired session, leads on to home once
 * the view model reports a signed-in user, and closes the password dialogs after a successful
 * reset.
 */
class SignInStartupEffect(
    private val sessionExpired: Boolean,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: SignInViewModel,
    private val onNavigateToHome: () -> Unit,
    private val showResetDialog: MutableState<Boolean>,
    private val showForgotDialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sessionExpired) {
            // Launched separately so that waiting on the snackbar never holds up the state
            // collection below; the reset message further down is launched the same way.
            scope.launch { snackbarHostState.showSnackbar("Your session expired. Please sign in again.") }
        }
        var navigated = false
        var resetReported = false
        viewModel.uiState.collect { state ->
            if (state.isSignedIn && !navigated) {
                // Set before the callback, so a signed-in state that is emitted again does not
                // navigate a second time.
                navigated = true
                onNavigateToHome()
            }
            if (state.passwordResetDone && !resetReported) {
                resetReported = true
                showResetDialog.value = false
                showForgotDialog.value = false
                scope.launch { snackbarHostState.showSnackbar("Password updated. Sign in with your new password.") }
            }
        }
    }
}
