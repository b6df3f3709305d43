package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Resets the usage counter, then re-fetches the usage snapshot.
 */
class UsageResetter(private val viewModel: SettingsViewModel) {
    suspend fun reset() {
        // The reset result is discarded, failures included, so callers get no error from this
        // step.
        runCatching { viewModel.settingsApi.resetUsage() }

        // Refresh the usage snapshot whether or not the reset succeeded.
        viewModel.viewModelScope.launch {
            // The launched fetch outlives reset(), which returns before usage is refreshed.
            val response = runCatching { viewModel.settingsApi.getUsage() }.getOrNull()
            val usage = if (response != null && response.isSuccessful) response.body() else null
            // On a failed or empty response the previous usage stays in place.
            if (usage != null) {
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    usage = usage,
                )
            }
        }
    }
}
