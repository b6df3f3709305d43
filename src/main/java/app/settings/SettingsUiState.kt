/*
 * Gathers everything a settings screen shows into one immutable data class. Every property has a
 * default, so constructing it with no arguments gives a complete starting state. Changes are made
 * by copying with new values rather than mutating. Grouped comments mark the active-provider
 * metadata, the own-key gating flags and the own-key provider settings.
 */
package app.settings

import app.cloud.CloudFunctionStatus
import app.zendavel.AppError
import com.galvivik.app.BuildConfig
import com.galvivik.app.data.remote.dto.UsageDto

/**
 * As a data class it gets structural equals, hashCode, toString and copy, so two states with equal
 * fields compare equal and copy(field = x) changes only the named fields. Nullable fields such as
 * the Boolean test results, saveMessage, error and pendingAction start as null, a state distinct
 * from true, false or an empty string. isDebugBuild defaults to BuildConfig.DEBUG, which is fixed
 * per build. Numeric defaults such as lockGraceSeconds = 120 and lastSyncTimestamp = 0L are stored
 * as given, with no range check.
 */
data class SettingsUiState(
    val userName: String = "",
    val userEmail: String = "",
    val userGoogleId: String? = null,
    val profileImageUrl: String? = null,
    val googleProfileImageUrl: String? = null,
    val profileImageSource: String? = null,
    val profileNameDraft: String = "",
    val isProfileNameDirty: Boolean = false,
    val isSavingProfile: Boolean = false,
    val isUploadingProfile: Boolean = false,
    val lastSyncTimestamp: Long = 0L,
    val syncWifiOnly: Boolean = false,
    val biometricEnabled: Boolean = false,
    val biometricOnEveryOpen: Boolean = true,
    val lockGraceSeconds: Int = 120,
    val soundOnUnlock: Boolean = true,
    val keepScreenAwake: Boolean = false,
    val currencyCode: String = "INR",
    val monthlyBudgetGoal: String = "",
    val monthlyIncome: String = "",
    val defaultPaymentMethod: String = "UPI",
    val quickAddMode: String = "sms",
    val appearanceProfile: String = "light",
    val themeMode: String = "light",
    val aiLanguagePref: String = "auto",
    // Active text-provider metadata.
    val activeProviderKind: String = "",
    val activeProviderLabel: String = "",
    val activeProviderModel: String = "",
    val activeSupportsAudio: Boolean = false,
    // Own-key (BYOK) gating flags.
    val allowUserKey: Boolean = false,
    val canUseOwnKey: Boolean = false,
    val byokUnlocked: Boolean = false,
    val hasUserKey: Boolean = false,
    val usingOwnKey: Boolean = false,
    // Own-key (BYOK) provider settings.
    val byokProvider: String = "",
    val byokProviderName: String = "",
    val byokBaseUrl: String = "",
    val byokModel: String = "",
    val byokKey: String = "",
    val byokTestResult: Boolean? = null,
    val isDiscovering: Boolean = false,
    val discoveredModels: List<String> = emptyList(),
    val discoverSource: String? = null,
    val openAIKey: String = "",
    val openAIKeyTestResult: Boolean? = null,
    val aiEnhancedEnabled: Boolean = false,
    val geminiKey: String = "",
    val hasGeminiKey: Boolean = false,
    val selectedModel: String = "",
    val availableModels: List<String> = emptyList(),
    val geminiKeyTestResult: Boolean? = null,
    val usage: UsageDto? = null,
    val plan: String = "free",
    val isPlus: Boolean = false,
    val isSaving: Boolean = false,
    val isTesting: Boolean = false,
    val isLoadingSettings: Boolean = false,
    val isDebugBuild: Boolean = BuildConfig.DEBUG,
    val apiBaseUrl: String = "",
    val backendStatus: String = "checking",
    val saveMessage: String? = null,
    val error: String? = null,
    val alert: AppError? = null,
    // Backend health as last checked; backendStatus holds its text.
    val cloudFunctionStatus: CloudFunctionStatus = CloudFunctionStatus.NOT_CHECKED,
    // An action waiting on the own-key tools; cleared once the key is saved.
    val pendingAction: String? = null,
    val draftValue: String = "",
    val validationMessage: String? = null,
)
