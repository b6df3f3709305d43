/*
 * Adapts a snackbar to a plain string callback so that non-suspending code can report errors.
 */
package app.ui.signup

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows an error message in the screen's snackbar, launched in [scope] (kind 0: biometric prompt
 * errors, kind 1: account deletion failures; both show the message as it is).
 */
class SnackbarCallback(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each call launches its own coroutine, because showSnackbar suspends until the snackbar
        // is dismissed.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }
}
