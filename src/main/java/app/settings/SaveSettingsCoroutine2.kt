/*
 * Sends one remote settings save with value in the seventh request slot and the first six slots
 * null.
 */
package app.settings

import com.galvivik.app.data.remote.dto.SaveSettingsRequest

class SaveSettingsCoroutine2(
    private val viewModel: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        // Remote save failures are ignored.
        runCatching {
            // Nothing from this call reaches the caller.
            viewModel.settingsApi.saveSettings(
                SaveSettingsRequest(null, null, null, null, null, null, value)
            )
        }
    }
}
