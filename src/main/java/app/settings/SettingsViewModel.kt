package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.cloud.CloudFunctionStatus
import app.zendavel.AppContextHolder
import app.zendavel.RecurringIncomeWorker
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import app.work.WorkScheduler
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val userPrefs: UserPreferences,
    private val encryptedPrefs: SecureStore,
    private val aiApiService: AiApiService,
    private val settingsApi: SettingsApiService,
    private val workManager: WorkScheduler,
    internal val authRepository: AuthRepository,
    private val profileImageProcessor: AppContextHolder,
    private val monthlyIncomeManager: RecurringIncomeWorker,
) : ViewModel() {

    internal val state: MutableStateFlow<SettingsUiState> = MutableStateFlow(
            SettingsUiState(
                selectedCurrency = "PKR",
                defaultBudget = "0",
                defaultPaymentMethod = PaymentMethod.CASH.value,
                preferredQuickAddMode = QuickAddModePreference.SMART_VOICE.value,
                appearanceProfile = AppearanceProfile.RAAS_SAFFRON.value,
                themeMode = ThemeMode.LIGHT.value,
                aiFeatureAccess = "auto",
                aiPreset = "openai_compatible",
                aiModel = "Nimbus AI",
                cloudFunctionError = CloudFunctionStatus.NOT_CHECKED,
                aiProvider = "gemini-2.5-flash",
                aiPlanTier = "free",
                cloudFunctionDetail = "Not checked",
            )
        )

    /**
     * Read-only view of the same flow; outside callers cannot write state.
     */
    val uiState: StateFlow<SettingsUiState> = state

    /**
     * Clears only the one-shot save and error messages; pendingAction is left untouched.
     */
    internal fun resetTransientFlags() = state.update {
        it.copy(
            saveMessage = null,
            error = null,
        )
    }

    internal fun resetAllFlags() = state.update {
        it.copy(
            pendingAction = null,
        )
    }

    init {
        // Defaults to locked when the flag has never been stored.
        val isUnlocked = encryptedPrefs.securePrefs.getBoolean("byok_unlocked", false)
        // Set synchronously before any collector starts, so the first emitted state already
        // carries the unlocked flag.
        state.value = state.value.copy(isByokUnlocked = isUnlocked)
        // Each collector runs in its own coroutine under viewModelScope, so they run concurrently
        // and are cancelled when the view model is cleared.
        viewModelScope.launch { CollectStateAction(this@SettingsViewModel)() }
        viewModelScope.launch { CollectFlowAction(this@SettingsViewModel)() }
        viewModelScope.launch { CollectPresetsAction(this@SettingsViewModel)() }
        // Receives the launching coroutine's scope so it can start child work tied to that same
        // lifetime.
        viewModelScope.launch { ProfileRefresher(this@SettingsViewModel)(this) }
        // Runs after the collectors are launched; loading is itself asynchronous, so the defaults
        // above show until it finishes.
        loadSettings()
    }

    fun loadSettings() {
        viewModelScope.launch { SettingsLoader(this@SettingsViewModel)() }
    }

    /**
     * Editing the draft clears any earlier validation or save message, so stale feedback never
     * shows against new input.
     */
    fun setDraftValue(value: String) = state.update {
        it.copy(draftValue = value, validationMessage = null, saveMessage = null)
    }

    fun setStatusMessage(message: String) = state.update {
        it.copy(statusMessage = message, validationMessage = null)
    }
}
