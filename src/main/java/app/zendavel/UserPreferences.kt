package app.zendavel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** The older name under which part of the code takes the same preferences. */
typealias PrefsRepository = UserPreferences

// One DataStore per process for the file; every UserPreferences built on a context shares it.
private val Context.userPreferencesStore: DataStore<Preferences> by preferencesDataStore(name = "raas_user_prefs")

// User and app settings kept on the device in a Preferences DataStore. Numbers are stored as
// decimal text ("1500.0", "42") and parsed on reading; unparsable text reads as the default.
class UserPreferences(context: Context) {

    val dataStore: DataStore<Preferences> = context.applicationContext.userPreferencesStore

    private object Keys {
        val userId = stringPreferencesKey("user_id")
        val userName = stringPreferencesKey("user_name")
        val userEmail = stringPreferencesKey("user_email")
        val userGoogleId = stringPreferencesKey("user_google_id")
        val profileImageUrl = stringPreferencesKey("profile_image_url")
        val googleProfileImageUrl = stringPreferencesKey("google_profile_image_url")
        val profileImageSource = stringPreferencesKey("profile_image_source")
        val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
        val monthlyBudget = stringPreferencesKey("monthly_budget")
        val budgetTarget = stringPreferencesKey("budget_target")
        val budgetWelcomeShown = booleanPreferencesKey("budget_welcome_shown")
        val monthlyIncome = stringPreferencesKey("monthly_income")
        val lastIncomeBookedMonth = stringPreferencesKey("last_income_booked_month")
        val incomeConfirmMonth = stringPreferencesKey("income_confirm_month")
        val defaultPaymentMethod = stringPreferencesKey("default_payment_method")
        val quickAddMode = stringPreferencesKey("quick_add_mode")
        val appearanceProfile = stringPreferencesKey("appearance_profile")
        val themeMode = stringPreferencesKey("theme_mode")
        val activeEventTagId = stringPreferencesKey("active_event_tag_id")
        val biometricEnabled = booleanPreferencesKey("biometric_enabled")
        val soundOnUnlock = booleanPreferencesKey("sound_on_unlock")
        val keepScreenAwake = booleanPreferencesKey("keep_screen_awake")
        val currencyCode = stringPreferencesKey("currency_code")
        val userPlan = stringPreferencesKey("user_plan")
        val biometricOnEveryOpen = booleanPreferencesKey("biometric_on_every_open")
        val lockGraceSeconds = stringPreferencesKey("lock_grace_seconds")
        val syncWifiOnly = booleanPreferencesKey("sync_wifi_only")
        val aiEnhancedEnabled = booleanPreferencesKey("ai_enhanced_enabled")
        val aiApiKey = stringPreferencesKey("ai_api_key")
        val connectionTestEnabled = booleanPreferencesKey("connection_test_enabled")
        val lastSyncTimestamp = stringPreferencesKey("last_sync_timestamp")
    }

    private fun <T> read(block: (Preferences) -> T): Flow<T> = dataStore.data.map { block(it) }

    private suspend fun write(block: (MutablePreferences) -> Unit) {
        dataStore.edit { block(it) }
    }

    // A null value removes the entry.
    private suspend fun putString(key: Preferences.Key<String>, value: String?) = write {
        if (value == null) it.remove(key) else it[key] = value
    }

    private suspend fun putBoolean(key: Preferences.Key<Boolean>, value: Boolean) = write { it[key] = value }

    // ----- account -----

    suspend fun getUserId(): String? = dataStore.data.first()[Keys.userId]

    /** Blocking read for callers outside a coroutine (view-model initialisers). */
    fun currentUserId(): String? = runBlocking { getUserId() }

    val userId: String? get() = currentUserId()

    suspend fun saveUserId(id: String?) = putString(Keys.userId, id)

    suspend fun saveProfileName(name: String?) = putString(Keys.userName, name)

    suspend fun saveProfileEmail(email: String?) = putString(Keys.userEmail, email)

    suspend fun saveGoogleId(googleId: String?) = putString(Keys.userGoogleId, googleId)

    suspend fun saveProfileImages(profileImageUrl: String?, googleProfileImageUrl: String?, source: String?) = write {
        listOf(
            Keys.profileImageUrl to profileImageUrl,
            Keys.googleProfileImageUrl to googleProfileImageUrl,
            Keys.profileImageSource to source,
        ).forEach { (key, value) -> if (value == null) it.remove(key) else it[key] = value }
    }

    val profileName: Flow<String> = read { it[Keys.userName] ?: "" }
    val profileEmail: Flow<String> = read { it[Keys.userEmail] ?: "" }
    val profileImageUrl: Flow<String?> = read { it[Keys.profileImageUrl] }
    val profileImageSource: Flow<String?> = read { it[Keys.profileImageSource] }

    /**
     * Removes the signed-in account's entries (identity, photos, last sync, plan) in one edit;
     * device settings such as theme, currency and lock stay.
     */
    suspend fun clearAll() = write {
        listOf(
            Keys.userId, Keys.userName, Keys.userEmail, Keys.userGoogleId, Keys.profileImageUrl,
            Keys.googleProfileImageUrl, Keys.profileImageSource, Keys.lastSyncTimestamp, Keys.userPlan,
        ).forEach { key -> it.remove(key) }
    }

    // ----- plan -----

    suspend fun savePlan(plan: String?) = putString(Keys.userPlan, plan)

    val planFlow: Flow<String> = read { it[Keys.userPlan] ?: "free" }
    val plan: Flow<String> get() = planFlow

    // ----- currency -----

    suspend fun saveCurrency(code: String) = putString(Keys.currencyCode, code)

    suspend fun setCurrency(code: String) = saveCurrency(code)

    val currencyFlow: Flow<String> = read { it[Keys.currencyCode] ?: "PKR" }

    /**
     * The stored currency wins; on first use the device's code is stored and returned, so the
     * currency does not change later with the device locale.
     */
    suspend fun resolveCurrencyCode(deviceCode: String): String {
        dataStore.data.first()[Keys.currencyCode]?.takeIf { it.isNotBlank() }?.let { return it }
        saveCurrency(deviceCode)
        return deviceCode
    }

    // ----- budget and goals -----

    suspend fun saveMonthlyBudget(amount: Double) = putString(Keys.monthlyBudget, amount.toString())

    val budgetFlow: Flow<Double> = read { it[Keys.monthlyBudget]?.toDoubleOrNull() ?: 0.0 }

    /** Month-spend loaders combine with this only to re-run when the budget changes. */
    val stepFlowBuilder: Flow<Double> get() = budgetFlow

    suspend fun saveBudgetTarget(amount: Double) = putString(Keys.budgetTarget, amount.toString())

    val monthlyBudgetGoal: Flow<Double> = read { it[Keys.budgetTarget]?.toDoubleOrNull() ?: 0.0 }

    val budgetAlertsFlow: Flow<Boolean> = read { it[Keys.budgetWelcomeShown] ?: false }

    // ----- income -----

    suspend fun saveMonthlyIncome(amount: Double) = putString(Keys.monthlyIncome, amount.toString())

    val monthlyIncomeFlow: Flow<Double> = read { it[Keys.monthlyIncome]?.toDoubleOrNull() ?: 0.0 }
    val monthlyIncome: Flow<Double> get() = monthlyIncomeFlow

    /** Stores the month ("yyyy-MM") whose income has been booked. */
    suspend fun saveUserEmail(month: String?) = putString(Keys.lastIncomeBookedMonth, month)

    val lastIncomeMonth: Flow<String?> = read { it[Keys.lastIncomeBookedMonth] }

    /** Stores the month whose booked income awaits confirmation; null clears it. */
    suspend fun saveUserName(month: String?) = putString(Keys.incomeConfirmMonth, month)

    val selectedMonth: Flow<String?> = read { it[Keys.incomeConfirmMonth] }
    val optionalIncomeFlow: Flow<String?> get() = selectedMonth

    // ----- trips -----

    suspend fun saveActiveEventTagId(tagId: String?) = putString(Keys.activeEventTagId, tagId)

    val activeEventTagIdFlow: Flow<String?> = read { it[Keys.activeEventTagId] }

    // ----- onboarding, appearance, entry -----

    val launchedBefore: Flow<Boolean> = read { it[Keys.onboardingCompleted] ?: false }

    /** Marks onboarding as completed; the flag is only ever set, never cleared. */
    suspend fun setLaunchedBefore() = putBoolean(Keys.onboardingCompleted, true)

    suspend fun saveThemeMode(mode: String) = putString(Keys.themeMode, mode)

    val themeMode: Flow<String> = read { it[Keys.themeMode] ?: ThemeMode.LIGHT.value }

    val appearanceProfile: Flow<String> = read { it[Keys.appearanceProfile] ?: AppearanceProfile.RAAS_SAFFRON.value }

    val defaultPaymentMethodFlow: Flow<String> = read { it[Keys.defaultPaymentMethod] ?: PaymentMethod.CASH.value }

    val quickAddModeFlow: Flow<String> = read { it[Keys.quickAddMode] ?: QuickAddModePreference.SMART_VOICE.value }

    suspend fun setStringSetting(value: String) = putString(Keys.defaultPaymentMethod, value)

    suspend fun setStringSettingOther(value: String) = putString(Keys.quickAddMode, value)

    suspend fun setStringSettingExtra(value: String) = putString(Keys.appearanceProfile, value)

    // ----- app lock -----

    fun getBiometricEnabled(): Flow<Boolean> = read { it[Keys.biometricEnabled] ?: false }

    val tokenAvailable: Flow<Boolean> get() = getBiometricEnabled()

    val hasSelectedScheme: Flow<Boolean> = read { it[Keys.biometricOnEveryOpen] ?: false }

    /** Grace period before the lock returns, in seconds (60 when unset). */
    val pollInterval: Flow<Int> = read { it[Keys.lockGraceSeconds]?.toIntOrNull() ?: 60 }

    val onboardingDone: Flow<Boolean> = read { it[Keys.soundOnUnlock] ?: true }

    val settingsEnabledFlow: Flow<Boolean> = read { it[Keys.keepScreenAwake] ?: true }

    suspend fun setBooleanSetting(enabled: Boolean) = putBoolean(Keys.biometricEnabled, enabled)

    suspend fun setBooleanSettingThird(enabled: Boolean) = putBoolean(Keys.biometricOnEveryOpen, enabled)

    suspend fun setBooleanSettingAlt(enabled: Boolean) = putBoolean(Keys.soundOnUnlock, enabled)

    suspend fun setBooleanSettingOther(enabled: Boolean) = putBoolean(Keys.keepScreenAwake, enabled)

    suspend fun setIntSetting(seconds: Int) = putString(Keys.lockGraceSeconds, seconds.toString())

    /** The grace-period key itself, as the preference writer IntEmitter sets it. */
    @JvmField val lockGraceSeconds = Keys.lockGraceSeconds

    // ----- AI -----

    val aiEnhancedEnabled: Flow<Boolean> = read { it[Keys.aiEnhancedEnabled] ?: false }
    val settingsFlow: Flow<Boolean> get() = aiEnhancedEnabled

    suspend fun saveAiApiKey(apiKey: String?) = putString(Keys.aiApiKey, apiKey)

    // ----- sync -----

    suspend fun setWifiOnlySync(wifiOnly: Boolean) = putBoolean(Keys.syncWifiOnly, wifiOnly)

    suspend fun setConnectionTestEnabled(enabled: Boolean) = putBoolean(Keys.connectionTestEnabled, enabled)

    suspend fun updateLastSyncTimestamp(timestamp: Long) = putString(Keys.lastSyncTimestamp, timestamp.toString())

    /** Last successful sync in epoch milliseconds, 0 when never synced. */
    val lastSyncTimestamp: Flow<Long> = read { it[Keys.lastSyncTimestamp]?.toLongOrNull() ?: 0L }
    val lastSync: Flow<Long> get() = lastSyncTimestamp
    val syncStatus: Flow<Long> get() = lastSyncTimestamp

    // ----- read back for the settings screen -----

    val userGoogleIdFlow: Flow<String?> = read { it[Keys.userGoogleId] }
    val googleProfileImageUrlFlow: Flow<String?> = read { it[Keys.googleProfileImageUrl] }
    val appearanceProfileFlow: Flow<String> = read { it[Keys.appearanceProfile] ?: AppearanceProfile.RAAS_SAFFRON.value }
    val syncWifiOnlyFlow: Flow<Boolean> = read { it[Keys.syncWifiOnly] ?: false }

    suspend fun setAiEnhancedEnabled(enabled: Boolean) = putBoolean(Keys.aiEnhancedEnabled, enabled)
}
