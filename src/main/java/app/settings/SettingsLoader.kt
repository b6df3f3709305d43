/*
 * Loads settings from the settings API into the view model's shared UI state, with a loading flag
 * raised for the duration. A usable body is stored in encrypted prefs and handed to
 * PersistSettingsEffect in its own coroutine. It is then merged over the previous state. An HTTP
 * error also sets a message, while an empty body or a thrown exception only clears the flag.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.zendavel.EncryptedPrefs
import app.ui.common.AmountSections
import kotlinx.coroutines.launch

/**
 * Fetches the user's settings and syncs them into [SettingsUiState].
 * The AI language preference is also written to [EncryptedPrefs].
 */
class SettingsLoader(
    private val viewModel: SettingsViewModel,
) {
    private val encryptedPrefs: EncryptedPrefs get() = viewModel.encryptedPrefs

    suspend fun load() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoadingSettings = true)
        // Exceptions thrown by the call go to onFailure, but an unsuccessful response arrives as a
        // value and is checked below.
        runCatching { viewModel.settingsApi.getSettings() }
            .onSuccess { result ->
                if (!result.isSuccessful) {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(
                        isLoadingSettings = false,
                        error = AmountSections.errorMessage(
                            apiResult = result,
                            fallbackAction = "load your settings",
                        )
                    )
                    // Because onSuccess is inline, this bare return exits load() itself, so no
                    // merge runs.
                    return
                }
                val settings = result.body()
                if (settings == null) {
                    viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoadingSettings = false)
                    return@onSuccess
                }
                // The preference is stored before the merged state is published.
                encryptedPrefs.putString("ai_language_pref", settings.languagePref)
                // The effect is launched, not awaited, so the merge below is published without
                // waiting for it.
                viewModel.viewModelScope.launch {
                    PersistSettingsEffect(viewModel, settings).fire()
                }
                val previous = viewModel.mutableState.value
                val active = settings.activeProvider
                // A null activeProvider keeps the previous provider fields, except that
                // activeSupportsAudio becomes false. A blank byokProvider with no provider becomes
                // "openai_compatible". Plan "PLUS" sets isPlus even when the flag is false.
                val merged = previous.copy(
                    aiLanguagePref = settings.languagePref,
                    activeProviderKind = active?.kind ?: previous.activeProviderKind,
                    activeProviderLabel = active?.label ?: previous.activeProviderLabel,
                    activeProviderModel = active?.model ?: previous.activeProviderModel,
                    activeSupportsAudio = active?.supportsAudio == true,
                    allowUserKey = settings.allowUserKey,
                    canUseOwnKey = settings.canUseOwnKey || settings.allowUserKey,
                    hasUserKey = settings.hasUserKey,
                    usingOwnKey = settings.usingOwnKey || (active?.usingOwnKey == true),
                    byokProvider = previous.byokProvider.ifBlank { active?.kind ?: "openai_compatible" },
                    hasGeminiKey = settings.hasGeminiKey,
                    selectedModel = settings.selectedModel,
                    availableModels = settings.availableModels.map { it.id },
                    usage = settings.usage,
                    plan = settings.plan,
                    isPlus = settings.isPlus || settings.plan.equals("plus", ignoreCase = true),
                    isLoadingSettings = false,
                )
                viewModel.mutableState.value = merged
            }
            .onFailure {
                // The existing error and data are left in place.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    isLoadingSettings = false,
                )
            }
    }
}
