/*
 * Saves the Wi-Fi-only flag, reschedules the periodic sync to match it, then reports the choice
 * through the view model's save message.
 */
package app.settings

import androidx.work.ExistingPeriodicWorkPolicy
import com.galvivik.app.worker.SyncWorker
import kotlinx.coroutines.flow.update

class SyncToggleAction(
    private val viewModel: SettingsViewModel,
    private val wifiOnly: Boolean,
) {
    suspend fun run() {
        val userPrefs = viewModel.userPrefs
        userPrefs.setWifiOnlySync(wifiOnly)
        // UPDATE replaces the existing raas_sync request instead of queueing a second one.
        viewModel.workManager.enqueueUniquePeriodicWork(
            "raas_sync",
            ExistingPeriodicWorkPolicy.UPDATE,
            SyncWorker.buildPeriodicRequest(wifiOnly),
        )
        // The message is chosen from the same flag that was just saved.
        viewModel.mutableState.update {
            it.copy(
                saveMessage = if (wifiOnly) {
                    "Sync limited to Wi-Fi."
                } else {
                    "Sync allowed on any connection."
                },
            )
        }
    }
}
