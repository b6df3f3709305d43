/*
 * Runs one sync in viewModelScope and then calls back.
 */
package refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.launch

/** Refresh on request: pushes and pulls through a sync, then calls back; sync failures are swallowed. */
class RefreshViewModel(private val syncScheduler: SyncScheduler) : ViewModel() {
    fun launchRefresh(onDone: () -> Unit) {
        viewModelScope.launch {
            // runCatching catches every Throwable from syncNow, so onDone runs whether the sync
            // succeeds or fails.
            runCatching { syncScheduler.syncNow() }
            onDone()
        }
    }
}
