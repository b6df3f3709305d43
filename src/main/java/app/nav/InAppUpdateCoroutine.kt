/*
 * Offers a restart once an update has been downloaded. When the shared flag is true, it shows a
 * snackbar with a Restart action and waits for the user. Only if that action is tapped does it
 * call completeUpdate on the manager's reviewManager. Any exception from that call is caught and
 * recorded with a stage key instead of propagating. If the flag is false, nothing happens.
 */
package app.nav

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

import app.expense.ui.ReviewPromptObserver
import app.core.crash.recordExceptionWithKeys

class InAppUpdateCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val updateManager: ReviewPromptObserver,
    private val isUpdateDownloaded: MutableState<Boolean>
) {
    suspend fun execute() {
        if (isUpdateDownloaded.value) {
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so
            // execute does not return before then.
            val result = snackbarHostState.showSnackbar("Update downloaded", "Restart")
            if (result == SnackbarResult.ActionPerformed) {
                val reviewResult = kotlin.runCatching { updateManager.reviewManager.completeUpdate() }
                val exception = reviewResult.exceptionOrNull()
                if (exception != null) {
                    recordExceptionWithKeys(exception, "stage" to "in_app_update_complete")
                }
            }
        }
    }
}
