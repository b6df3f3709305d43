package app.expense.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Starts a sync and keeps the syncing flag set until the sync work is done.
 */
internal class SyncRunner(
    private val viewModel: SavingsViewModel,
) {
    fun run() {
        // The job lives in the view model's scope, so leaving the screen does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.isSyncingFlow.value = true
            try {
                // runCatching absorbs a scheduler failure or the timeout, so the view model scope
                // never sees the exception.
                runCatching {
                    val workId = viewModel.syncScheduler.syncNow()
                    // Wait for the sync work to finish, giving up after 30 seconds.
                    withTimeout(30_000L) {
                        SyncWorkObserver(viewModel.workManager, workId).observe()
                    }
                }
            } finally {
                // Clearing the flag in finally means it drops back to false on success, failure,
                // timeout or cancellation.
                viewModel.isSyncingFlow.value = false
            }
        }
    }
}
