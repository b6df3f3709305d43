/*
 * Builds the sign-up screen from form fields kept in local state, a Create account button calling
 * AuthViewModel.register, and a Google button. The Google button fetches an ID token through the
 * credential manager and hands it to signInWithGoogle. uiState drives the error text, the spinner
 * and the disabled buttons, and a LaunchedEffect watches the same flow to leave the screen once
 * signed in. A second overload runs the screen with a supplied Composer.
 */
package app.host

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.hilt.navigation.compose.hiltViewModel
import app.expense.ui.ButtonContent
import app.instance.AuthHeader
import app.ui.signup.AuthViewModel
import kotlinx.coroutines.launch
import screens.ClearDialogState
import screens.DialogMessage
import screens.MessageDialogs
import signin.EmailField
import signin.PasswordField
import signin.SnackbarHostContent
import signin.requestGoogleIdToken

/** Route-level screen of "sign_up". */
object ScreenHost {

    /**
     * Creates an account (name, email, password; or Google) through [AuthViewModel.register];
     * [onSignedUp] leads on to home once the view model reports the new session, [onNavigateToSignIn]
     * goes to sign-in.
     */
    @Composable
    fun HostScreen(onSignedUp: () -> Any?, onNavigateToSignIn: () -> Any?, viewModel: AuthViewModel? = null) {
        // A view model passed in wins; otherwise Hilt supplies one for the current owner.
        val vm = viewModel ?: hiltViewModel<AuthViewModel>()
        val state = vm.uiState.collectAsState().value
        // These fields live only in remember, so they survive recomposition but not the screen
        // leaving composition or a configuration change.
        val name = remember { mutableStateOf("") }
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val passwordVisible = remember { mutableStateOf(false) }
        val dialogMessage = remember { mutableStateOf<DialogMessage?>(null) }
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // requestGoogleIdToken below is handed this activity.
        val activity = LocalActivity.current as ComponentActivity

        // Keyed on vm, so the collector restarts only if the view model instance changes.
        // onSignedUp is called for each emitted state with isSignedIn set, and collection
        // continues while the effect is active.
        LaunchedEffect(vm) {
            vm.uiState.collect { if (it.isSignedIn) { onSignedUp(); return@collect } }
        }

        // The host shows snackbarHostState, which in this screen only the Google error branch
        // writes.
        Scaffold(snackbarHost = { SnackbarHostContent(snackbarHostState, 0).Content() }) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Its "Sign in" link leads to sign-in.
                AuthHeader("Create your account", "Track your spending and income in one place.", "Sign up", { onNavigateToSignIn() }, currentComposer, 0, 0)
                // Name has its own field here, while email and password use the shared field
                // composables, which get the state holders themselves.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text("Name") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                EmailField(email)
                PasswordField(password, passwordVisible)
                // Rendered straight from uiState, so the text comes and goes with the view model's
                // error field.
                if (state.error != null) {
                    Text(state.error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
                // isLoading is checked in onClick as well as in enabled, so a tap that arrives
                // just as loading starts still does nothing.
                Button(
                    onClick = { if (!state.isLoading) vm.register(name.value, email.value, password.value) },
                    enabled = !state.isLoading,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) {
                    // While loading, the spinner replaces the label inside the same fixed 52dp
                    // button.
                    if (state.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    else Text("Create account")
                }
                // Runs in the remembered scope, so the credential request is cancelled if the
                // screen leaves composition.
                OutlinedButton(
                    onClick = {
                        coroutineScope.launch {
                            // The catch order matters. The cancellation and no-credential
                            // exceptions are subclasses of GetCredentialException, so the general
                            // branch must come last or it would swallow both.
                            try {
                                // The token goes to the view model, whose outcome arrives later
                                // through uiState, not here.
                                vm.signInWithGoogle(requestGoogleIdToken(activity))
                            } catch (e: GetCredentialCancellationException) {
                                // The user closed the account picker: nothing to tell.
                            } catch (e: NoCredentialException) {
                                dialogMessage.value = DialogMessage(
                                    "No Google account",
                                    "There is no Google account on this device. Add one in the device settings, or sign up with your email.",
                                )
                            } catch (e: GetCredentialException) {
                                // showSnackbar suspends this launched coroutine until the snackbar
                                // is dismissed.
                                snackbarHostState.showSnackbar(e.message ?: "Google sign-in failed")
                            }
                        }
                    },
                    enabled = !state.isLoading,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) {
                    ButtonContent.GoogleButton.invoke(this, currentComposer, 0)
                }
            }
        }

        // Drawn after the Scaffold while dialogMessage holds a message. ClearDialogState gets the
        // same state holder and is remembered, so recomposition does not rebuild it.
        val message = dialogMessage.value
        if (message != null) {
            MessageDialogs.MessageDialog(message, remember { ClearDialogState(dialogMessage, 26) })
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun HostScreen(onSignedUp: () -> Any?, onNavigateToSignIn: () -> Any?, viewModel: AuthViewModel?, composer: Composer, changed: Int) {
        // Runs the composable overload with the given composer, and changed is not passed on.
        val content: @Composable () -> Unit = { HostScreen(onSignedUp, onNavigateToSignIn, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
