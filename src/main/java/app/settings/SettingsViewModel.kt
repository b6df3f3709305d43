/*
 * Holds the settings screen state in one MutableStateFlow and exposes it read-only as uiState,
 * while the settings helper classes receive the view model and update that same flow. Most setters
 * change the state at once, then save on the device and/or send to the backend in viewModelScope
 * coroutines. Backend calls are wrapped in runCatching, so a network failure becomes false, null
 * or an error message instead of an exception. Pending saveMessage and error values stay in state
 * until resetTransientFlags clears them.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.cloud.CloudFunctionStatus
import app.editor.ActionAdapter
import app.zendavel.AppContextHolder
import app.zendavel.RecurringIncomeWorker
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import androidx.work.WorkManager as WorkScheduler
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.dto.DiscoverProviderRequest
import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import app.config.ApiConfig
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dependencies are internal so the helper classes in this module, which receive the view model
 * itself, can reach the stores, APIs and scheduler.
 */
class SettingsViewModel(
    internal val userPrefs: UserPreferences,
    internal val encryptedPrefs: SecureStore,
    private val aiApiService: AiApiService,
    internal val settingsApi: SettingsApiService,
    internal val workManager: WorkScheduler,
    internal val authRepository: AuthRepository,
    internal val appContextHolder: AppContextHolder,
    internal val monthlyIncomeManager: RecurringIncomeWorker,
) : ViewModel() {

    /**
     * These starting values are shown until other values replace them; the budget goal is a string
     * because the field holds the text the user types.
     */
    internal val state: MutableStateFlow<SettingsUiState> = MutableStateFlow(
            SettingsUiState(
                currencyCode = "PKR",
                monthlyBudgetGoal = "0",
                defaultPaymentMethod = PaymentMethod.CASH.value,
                quickAddMode = QuickAddModePreference.SMART_VOICE.value,
                appearanceProfile = AppearanceProfile.RAAS_SAFFRON.value,
                themeMode = ThemeMode.LIGHT.value,
                aiLanguagePref = "auto",
                byokProvider = "openai_compatible",
                activeProviderLabel = "Nimbus AI",
                cloudFunctionStatus = CloudFunctionStatus.NOT_CHECKED,
                activeProviderModel = "gemini-2.5-flash",
                plan = "free",
                backendStatus = "Not checked",
            )
        )

    /**
     * This is the same flow typed as read-only, so the UI cannot write to it and every change goes
     * through this view model's methods.
     */
    val uiState: StateFlow<SettingsUiState> = state

    /**
     * Both fields are cleared together, so calling this after showing one message also drops the
     * other if it is still pending.
     */
    internal fun resetTransientFlags() = state.update {
        it.copy(
            saveMessage = null,
            error = null,
        )
    }

    /**
     * Clears only pendingAction; saveMessage and error are left as they are.
     */
    internal fun resetAllFlags() = state.update {
        it.copy(
            pendingAction = null,
        )
    }

    /**
     * The byok_unlocked flag is read synchronously before any coroutine starts, so the first state
     * already carries it; a missing key reads as false.
     */
    init {
        val isUnlocked = encryptedPrefs.securePrefs.getBoolean("byok_unlocked", false)
        state.value = state.value.copy(byokUnlocked = isUnlocked)
        // The three collectors, the profile refresh and the settings load all run as separate
        // coroutines, with no order enforced between them.
        viewModelScope.launch { CollectStateAction(this@SettingsViewModel)() }
        viewModelScope.launch { CollectFlowAction(this@SettingsViewModel)() }
        viewModelScope.launch { CollectPresetsAction(this@SettingsViewModel)() }
        viewModelScope.launch { ProfileRefresher(this@SettingsViewModel).refresh() }
        loadSettings()
    }

    fun loadSettings() {
        // Each call launches a new loader, so repeated calls can run at the same time.
        viewModelScope.launch { SettingsLoader(this@SettingsViewModel).load() }
    }

    fun setDraftValue(value: String) = state.update {
        // Typing clears earlier validation and save feedback, so stale text does not stay next to
        // a new value.
        it.copy(draftValue = value, validationMessage = null, saveMessage = null)
    }

    fun setStatusMessage(message: String) = state.update {
        it.copy(saveMessage = message, validationMessage = null)
    }

    // ----- the same state and store under the names the settings pieces use -----

    internal val mutableState: MutableStateFlow<SettingsUiState> get() = state
    /**
     * These aliases return the same objects, so an update made through any name is seen under all
     * of them.
     */
    internal val _state: MutableStateFlow<SettingsUiState> get() = state
    internal val secureStore: SecureStore get() = encryptedPrefs

    /**
     * Best-effort save of the given settings to the backend (PUT api/settings); only the
     * non-null ones are sent. Returns whether the server took them.
     */
    suspend fun saveSettings(
        language: String? = null,
        currencyCode: String? = null,
        themeMode: String? = null,
        selectedModel: String? = null,
        monthlyBudget: Double? = null,
        monthlyIncome: Double? = null,
    ): Boolean = runCatching {
        // A thrown exception and a non-2xx response both end up as false, so callers cannot tell
        // the two apart.
        settingsApi.saveSettings(
            SaveSettingsRequest(
                selectedModel = selectedModel,
                languagePref = language,
                currencyCode = currencyCode,
                themeMode = themeMode,
                monthlyBudget = monthlyBudget,
                monthlyIncome = monthlyIncome,
            )
        ).isSuccessful
    }.getOrDefault(false)

    // ----- profile -----

    /** Edits the name; saving is offered once it differs from the stored name. */
    fun updateProfileName(name: String) = state.update {
        // The comparison uses the trimmed input: with "Ana" stored, typing "Ana " leaves the name
        // not dirty.
        it.copy(userName = name, isProfileNameDirty = name.trim() != it.profileNameDraft)
    }

    fun saveProfileName() {
        // Trimming comes first: " Al " becomes "Al" (2 characters) and is sent, while " A "
        // becomes "A" and is refused.
        val name = state.value.userName.trim()
        // The trimmed name must be 2 to 80 characters; any other is not sent.
        if (name.length !in 2..80) return state.update { it.copy(error = "Display name must be 2 to 80 characters.") }
        // Only the trimmed name is sent; the untrimmed userName stays in state as typed.
        viewModelScope.launch { UpdateProfileLambda(this@SettingsViewModel, name)() }
    }

    fun refreshProfile() {
        // This runs the same refresh that init starts.
        viewModelScope.launch { ProfileRefresher(this@SettingsViewModel).refresh() }
    }

    fun removeProfilePhoto() {
        viewModelScope.launch { ProfilePhotoRemover(this@SettingsViewModel).remove() }
    }

    fun useGoogleProfilePhoto() {
        viewModelScope.launch { ProfilePhotoRestoreJob(this@SettingsViewModel)() }
    }

    // ----- appearance and entry -----

    fun saveThemePreference(mode: String) {
        // The state changes first so the theme switches at once; it is saved on the device before
        // the backend call, so a failed backend save still keeps the device choice, and that
        // result is ignored.
        state.update { it.copy(themeMode = mode) }
        viewModelScope.launch {
            userPrefs.saveThemeMode(mode)
            saveSettings(themeMode = mode)
        }
    }

    /**
     * Alias; behaves exactly like saveThemePreference.
     */
    fun setThemeMode(mode: String) = saveThemePreference(mode)

    fun saveAppearanceProfile(profile: String) {
        state.update { it.copy(appearanceProfile = profile) }
        // As with the theme, the state is updated before the save coroutine starts.
        viewModelScope.launch { SetStringSettingExtraCoroutine(this@SettingsViewModel, profile).run() }
    }

    fun setAppearanceProfile(profile: String) = saveAppearanceProfile(profile)

    fun saveQuickAddModePreference(mode: String) {
        state.update { it.copy(quickAddMode = mode) }
        // Unlike the app lock setters below, this setter also updates the state before the
        // ActionAdapter call.
        ActionAdapter(1, this, SettingsViewModel::class.java, "saveQuickAddModePreference", "saveQuickAddModePreference(Ljava/lang/String;)V", 0, 3)(mode)
    }

    fun setQuickAddMode(mode: String) = saveQuickAddModePreference(mode)

    fun setDefaultPaymentMethod(method: String) {
        state.update { it.copy(defaultPaymentMethod = method) }
        viewModelScope.launch { SetStringSettingCoroutine(this@SettingsViewModel, method).run() }
    }

    fun setKeepScreenAwake(enabled: Boolean) {
        state.update { it.copy(keepScreenAwake = enabled) }
        ActionAdapter(1, this, SettingsViewModel::class.java, "setKeepScreenAwake", "setKeepScreenAwake(Z)V", 0, 5)(enabled)
    }

    // ----- app lock -----

    fun setBiometricEnabled(enabled: Boolean) {
        // These four app lock setters only forward to ActionAdapter; none of them updates the
        // state directly.
        ActionAdapter(1, this, SettingsViewModel::class.java, "setBiometricEnabled", "setBiometricEnabled(Z)V", 0, 1)(enabled)
    }

    fun setBiometricOnEveryOpen(enabled: Boolean) {
        ActionAdapter(1, this, SettingsViewModel::class.java, "setBiometricOnEveryOpen", "setBiometricOnEveryOpen(Z)V", 0, 2)(enabled)
    }

    fun setSoundOnUnlock(enabled: Boolean) {
        ActionAdapter(1, this, SettingsViewModel::class.java, "setSoundOnUnlock", "setSoundOnUnlock(Z)V", 0, 4)(enabled)
    }

    fun setLockGraceSeconds(seconds: Int) {
        ActionAdapter(1, this, SettingsViewModel::class.java, "setLockGraceSeconds", "setLockGraceSeconds(I)V", 0, 6)(seconds)
    }

    // ----- currency, budget goal, income -----

    fun saveBaseCurrency(code: String) {
        // Unlike most setters, nothing in the state changes here before the coroutine is launched.
        viewModelScope.launch { SetCurrencyCoroutine(this@SettingsViewModel, code).run() }
    }

    fun setCurrencyCode(code: String) = saveBaseCurrency(code)

    /**
     * This only edits the text; nothing is saved until saveMonthlyBudgetGoal runs.
     */
    fun updateMonthlyBudgetGoal(value: String) = state.update { it.copy(monthlyBudgetGoal = value) }

    fun saveMonthlyBudgetGoal() {
        // The launched coroutine's own scope is handed to the lambda.
        viewModelScope.launch { BudgetTargetSaveLambda(this@SettingsViewModel)(this) }
    }

    /**
     * This only edits the text; saveMonthlyIncome does the saving.
     */
    fun updateMonthlyIncome(value: String) = state.update { it.copy(monthlyIncome = value) }

    fun saveMonthlyIncome() {
        viewModelScope.launch { MonthlyIncomeSaveLambda(this@SettingsViewModel)(this) }
    }

    // ----- sync -----

    fun setSyncWifiOnly(wifiOnly: Boolean) {
        // Wi-Fi-only changes the state first, whereas setConnectionTestEnabled below only forwards
        // to ActionAdapter.
        state.update { it.copy(syncWifiOnly = wifiOnly) }
        ActionAdapter(1, this, SettingsViewModel::class.java, "setSyncWifiOnly", "setSyncWifiOnly(Z)V", 0, 8)(wifiOnly)
    }

    fun setConnectionTestEnabled(enabled: Boolean) {
        ActionAdapter(1, this, SettingsViewModel::class.java, "setConnectionTestEnabled", "setConnectionTestEnabled(Z)V", 0, 7)(enabled)
    }

    // ----- AI -----

    fun setAiEnhancedEnabled(enabled: Boolean) {
        state.update { it.copy(aiEnhancedEnabled = enabled) }
        // This flag is saved on the device only; it is never sent through saveSettings.
        viewModelScope.launch { userPrefs.setAiEnhancedEnabled(enabled) }
    }

    /** Language of AI replies: kept on the device first, then sent to the backend. */
    fun setAiLanguage(language: String) {
        encryptedPrefs.putString("ai_language_pref", language)
        // The save message appears right away, before the backend answers, so it reflects the copy
        // kept on the device.
        state.update { it.copy(aiLanguagePref = language, saveMessage = "Language preference saved.") }
        viewModelScope.launch { SaveSettingsCoroutine2(this@SettingsViewModel, language).run() }
    }

    fun setAiModel(modelId: String) {
        state.update { it.copy(selectedModel = modelId) }
        viewModelScope.launch {
            // selectedModel keeps modelId even when the save fails, because the state is not
            // rolled back.
            if (saveSettings(selectedModel = modelId)) {
                state.update { it.copy(saveMessage = "AI model updated.") }
            } else {
                state.update { it.copy(error = "Couldn't change the AI model.") }
            }
        }
    }

    /**
     * Editing the key drops any test result, since that result applied to the previous key.
     */
    fun updateByokKey(key: String) = state.update { it.copy(byokKey = key, byokTestResult = null) }

    /** Puts a pasted key into the own-key field. */
    fun setApiKey(draft: String) = updateByokKey(draft.trim())

    /** Keeps the own key on the device and sends it to the backend (best effort). */
    internal suspend fun syncPreference() {
        // The key is trimmed again here, so spaces typed after setApiKey are not stored.
        SaveSettingsAction(this, state.value.byokKey.trim())(viewModelScope)
    }

    fun saveByok() {
        viewModelScope.launch { SaveSettingsCoroutine(this@SettingsViewModel).run() }
    }

    /** Forgets the own key and provider on the device and asks the backend to drop them. */
    fun clearByok() {
        state.update {
            // The state is cleared first, so the UI drops the key before the stores are updated.
            it.copy(byokKey = "", byokBaseUrl = "", byokModel = "", byokTestResult = null, hasUserKey = false, usingOwnKey = false)
        }
        viewModelScope.launch {
            userPrefs.saveAiApiKey(null)
            // Empty strings rather than nulls are sent for each field; the outcome is ignored, and
            // the removal message is shown either way.
            runCatching { settingsApi.saveSettings(SaveSettingsRequest(aiProvider = "", aiBaseUrl = "", aiApiKey = "", aiModel = "")) }
            state.update { it.copy(saveMessage = "Your AI key was removed.") }
            // The settings are reloaded afterwards so the state matches what the stores now hold.
            SettingsLoader(this@SettingsViewModel).load()
        }
    }

    /** Locks the own-key tools on this device again (the unlock code turned them on). */
    fun lockOwnKeyTools() {
        // apply() writes in the background, while the state changes immediately; the next init
        // reads false.
        encryptedPrefs.securePrefs.edit().putBoolean("byok_unlocked", false).apply()
        state.update { it.copy(byokUnlocked = false) }
    }

    fun testAiProvider() {
        viewModelScope.launch { TestAiKeyAction(this@SettingsViewModel)(this) }
    }

    /** Asks the backend which models the named provider offers. */
    fun discoverProvider() {
        val provider = state.value.byokProviderName.trim()
        // Input of only spaces also counts as empty: a validation message is shown and no request
        // is made.
        if (provider.isEmpty()) {
            state.update { it.copy(validationMessage = "Enter a provider name first, e.g. Groq or OpenAI.") }
            return
        }
        state.update { it.copy(isDiscovering = true, validationMessage = null, error = null) }
        viewModelScope.launch {
            // A thrown exception, a non-2xx response and a missing body all leave body null and
            // lead to the same error message.
            val response = runCatching { settingsApi.discoverProvider(DiscoverProviderRequest(provider)) }.getOrNull()
            val body = response?.takeIf { it.isSuccessful }?.body()
            state.update {
                if (body == null) {
                    it.copy(isDiscovering = false, error = "Couldn't look up $provider.")
                } else {
                    // The discovered models replace the previous list rather than being added to
                    // it.
                    it.copy(isDiscovering = false, discoveredModels = body.models, discoverSource = body.source)
                }
            }
        }
    }

    fun resetUsage() {
        viewModelScope.launch { UsageResetter(this@SettingsViewModel).reset() }
    }

    // ----- backend -----

    /** Checks GET health on the configured backend and shows the answer. */
    fun loadBackendStatus() {
        state.update {
            // apiBaseUrl is read again from ApiConfig on every check, and the status reads
            // "checking" until the answer arrives.
            it.copy(apiBaseUrl = ApiConfig.BASE_URL, cloudFunctionStatus = CloudFunctionStatus.CHECKING, backendStatus = "checking")
        }
        viewModelScope.launch {
            val response = runCatching { settingsApi.getHealth() }
            val health = response.getOrNull()?.takeIf { it.isSuccessful }?.body()
            state.update {
                when {
                    // Only the non-null parts are joined: status "ok" with a null database gives
                    // "ok", and both "ok" and "up" give "ok / up".
                    health != null -> it.copy(
                        cloudFunctionStatus = CloudFunctionStatus.ONLINE,
                        backendStatus = listOfNotNull(health.status, health.database).joinToString(" / "),
                    )
                    else -> it.copy(
                        cloudFunctionStatus = CloudFunctionStatus.OFFLINE,
                        backendStatus = response.exceptionOrNull()?.message?.let { m -> "unreachable: $m" }
                            ?: "error ${response.getOrNull()?.code()}",
                    )
                }
            }
        }
    }
}
