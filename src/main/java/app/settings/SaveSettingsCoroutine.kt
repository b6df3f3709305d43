/*
 * Saves the custom AI provider settings held in the view model's state. It first marks the state
 * as saving, then builds a request in which blank fields become null, and calls the settings API.
 * The result is written back into the same state: a successful HTTP response clears the entered
 * key and resets the view model's flags, while an error response or a thrown exception sets an
 * error message.
 */
package app.settings

import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.dto.SaveSettingsRequest

class SaveSettingsCoroutine(
	private val viewModel: SettingsViewModel
) {
	suspend fun run() {
		val current = viewModel.state.value
		viewModel.state.value = current.copy(isSaving = true, saveMessage = null, error = null)

		// Trimming before ifEmpty means a whitespace-only entry such as "  " is sent as null
		// rather than as an empty string.
		val key = current.byokKey.trim().ifEmpty { null }
		val baseUrl = current.byokBaseUrl.trim().ifEmpty { null }
		val model = current.byokModel.trim().ifEmpty { null }

		val request = SaveSettingsRequest(
			aiProvider = current.byokProvider,
			aiApiKey = key,
			aiBaseUrl = baseUrl,
			aiModel = model
		)

		// runCatching turns an exception thrown by the call into the onFailure branch, so isSaving
		// is reset on every path.
		val result = runCatching {
			val settingsApi: SettingsApiService = viewModel.settingsApi
			settingsApi.saveSettings(request)
		}
		// Both branches read state.value again rather than reusing current, so edits made to other
		// fields while the call was running are kept.
		result.fold(
			onSuccess = { response ->
				val rawResponse = response.raw()
				viewModel.state.value = viewModel.state.value.copy(
					byokKey = "",
					isSaving = false,
					saveMessage = if (rawResponse.isSuccessful) "Your AI key was saved." else null,
					error = if (rawResponse.isSuccessful) null else "Couldn't save your key."
				)
				if (rawResponse.isSuccessful) {
					// resetAllFlags runs only on a 2xx response. The key field is cleared even
					// when the server rejected it.
					viewModel.resetAllFlags()
				}
			},
			onFailure = {
				viewModel.state.value = viewModel.state.value.copy(isSaving = false, error = "Couldn't save your key.")
			}
		)
	}
}
