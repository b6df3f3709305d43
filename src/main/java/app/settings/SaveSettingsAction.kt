package app.settings

import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the API key locally, then best-effort syncs it to the backend.
 * Backend failure is swallowed.
 */
internal class SaveSettingsAction(
    private val viewModel: AiSettingsViewModel,
    private val apiKey: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The local save runs first and is not wrapped, so a failing sync never undoes it and a
        // failing local save stops before the sync.
        viewModel.userPrefs.saveAiApiKey(apiKey)
        // A thrown sync error is discarded, so the caller always returns normally once the local
        // save succeeded.
        runCatching { viewModel.settingsApi.saveSettings(SaveSettingsRequest(aiApiKey = apiKey)) }
    }
}
