/*
 * Draws the sign-in form as Scaffold content, a (PaddingValues, Composer, Int) -> Unit. The typed
 * email and password and the visibility, remember-me and forgot-dialog flags live in the caller's
 * MutableStates: this class writes them and the caller reads them. Email sign-in goes through
 * ActionRunnerLambda, and Google sign-in through a coroutine on [coroutineScope]. Picker failures
 * land in [dialogMessage] or [snackbarHostState], while the view model's error and loading flags
 * come back through [uiState] and redraw the form.
 */
package signin

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.expense.ui.ActionRunnerLambda
import app.expense.ui.ButtonContent
import app.instance.AuthHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.DialogMessage

/**
 * The sign-in form inside the scaffold: email and password, remember me, forgot password, the
 * sign-in button (ActionRunnerLambda case 1: app.ui.signup.SignInAction2 on the view model), Google
 * sign-in and the link to sign-up, under the first commit's AuthHeader.
 * Reaching home is left to [SignInStartupEffect], which watches the view model's state.
 */
class SignInContent(
    private val uiState: State<SignInUiState>,
    private val viewModel: SignInViewModel,
    private val coroutineScope: CoroutineScope,
    @Suppress("unused") private val context: Context,
    private val activity: ComponentActivity,
    @Suppress("unused") private val onNavigateToHome: () -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val rememberMe: MutableState<Boolean>,
    private val showForgotDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val onNavigateToSignUp: () -> Unit,
    private val dialogMessage: MutableState<DialogMessage?>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Launched in [coroutineScope] because both the picker and the view-model call suspend.
     */
    private fun signInWithGoogle() {
        coroutineScope.launch {
            // The two specific cases are caught before their parent GetCredentialException. Any
            // other exception, such as the IllegalStateException for an unexpected credential
            // type, is not caught here.
            try {
                viewModel.signInWithGoogle(requestGoogleIdToken(activity))
            } catch (e: GetCredentialCancellationException) {
                // The user closed the account picker: nothing to tell.
            } catch (e: NoCredentialException) {
                // A missing account is explained in a dialog, since the picker has nothing to
                // offer.
                dialogMessage.value = DialogMessage(
                    "No Google account",
                    "There is no Google account on this device. Add one in the device settings, or sign in with your email and password.",
                )
            } catch (e: GetCredentialException) {
                // Every other credential failure shows its message, or a generic one when it has
                // none, in a snackbar. showSnackbar suspends this coroutine until the snackbar
                // goes away.
                snackbarHostState.showSnackbar(e.message ?: "Google sign-in failed")
            }
        }
    }

    @Composable
    fun Content(padding: PaddingValues) {
        // Reading uiState.value here makes the form recompose whenever the view model's state
        // changes.
        val state = uiState.value
        // The scaffold padding is applied outside the scroll, so the content stays clear of the
        // bars. The 24 and 32dp margins sit inside the scroll and move with the form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Defaults bit 3: no onSignIn, so the header draws no sign-in link.
            AuthHeader("Welcome back", "Sign in to keep track of your spending.", "Sign in", null, currentComposer, 0, 8)
            EmailField(email)
            PasswordField(password, passwordVisible)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Remember me is only stored in [rememberMe]; the sign-in action built below is
                // not given it.
                Checkbox(checked = rememberMe.value, onCheckedChange = { rememberMe.value = it })
                Text("Remember me", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                // Only raises [showForgotDialog]; this class does not draw the dialog itself.
                TextButton(onClick = { showForgotDialog.value = true }) { Text("Forgot password?") }
            }
            if (state.error != null) {
                Text(state.error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
            // Disabled while loading, so a second request cannot start before the first ends; the
            // spinner takes the label's place.
            Button(
                onClick = ActionRunnerLambda(viewModel, email, password, uiState, 1),
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
            ) {
                if (state.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                else Text("Sign in")
            }
            // Shares the loading lock, so Google sign-in cannot start while a sign-in is in
            // progress.
            OutlinedButton(
                onClick = { signInWithGoogle() },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
            ) {
                // GoogleButton gets this button content's RowScope and changed flags of 0.
                ButtonContent.GoogleButton.invoke(this, currentComposer, 0)
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text("Don't have an account?", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                TextButton(onClick = { onNavigateToSignUp() }) { Text("Sign up") }
            }
        }
    }

    /**
     * The caller's flags are cut to bit 0 before the lambda runs, since it takes no parameters of
     * its own: 5 becomes 1 and 6 becomes 0.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(padding) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
