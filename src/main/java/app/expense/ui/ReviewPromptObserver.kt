/*
 * Checks Play for an available update when its lifecycle owner is created. If a flexible update is
 * allowed, it registers a listener and starts that update flow through a result launcher set up at
 * construction. The listener is built from this observer and is unregistered on destroy. The
 * boolean flow is exposed read-only as reviewRequestedFlow. showReviewPrompt hands its current
 * value to InAppUpdateCoroutine and then clears it. The observer must be constructed while the
 * activity can still register result launchers, and added to a lifecycle for onCreate to run.
 */
package app.expense.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import app.nav.InAppUpdateCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReviewPromptObserver(
    activity: ComponentActivity
) : DefaultLifecycleObserver {
    /**
     * Uses the application context when one is present and falls back to the activity itself.
     */
    val reviewManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
    val state = MutableStateFlow(false)
    val _state = state.asStateFlow()
    /**
     * Registered in the constructor because a ComponentActivity accepts launcher registrations
     * only before it reaches STARTED. The callback is empty, so the result of the update dialog is
     * not read.
     */
    val activityResult =
        activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { }
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so both calls
     * refer to one object.
     */
    val infoHandler = SourceHolder(this)

    /** The listener that flags a downloaded update (MainActivity registers it on creation). */
    val installStateListener: SourceHolder get() = infoHandler

    /** True once an update has downloaded and waits for a restart. */
    val reviewRequestedFlow: StateFlow<Boolean> get() = _state

    /** Offers the restart for a downloaded update in a snackbar and completes it on "Restart". */
    suspend fun showReviewPrompt(snackbarHostState: SnackbarHostState) {
        // The flag is read once and copied into a new Compose state. The reset below runs only
        // after execute returns without throwing.
        InAppUpdateCoroutine(snackbarHostState, this, mutableStateOf(state.value)).execute()
        state.value = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        // runCatching discards exceptions thrown while requesting the info or attaching the
        // listener. Failures delivered through the task itself are not handled, because only a
        // success listener is added.
        runCatching {
            val request = reviewManager.appUpdateInfo
            // Starts a flexible update when one is available.
            request.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Registered just before the flow starts, so it is in place for this update's
                    // progress.
                    reviewManager.registerListener(infoHandler)
                    reviewManager.startUpdateFlowForResult(
                        info,
                        activityResult,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    )
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        runCatching {
            // Any exception from unregistering is discarded. This also runs when onCreate never
            // registered the listener.
            reviewManager.unregisterListener(
                infoHandler
            )
        }
    }
}
