/*
 * Keeps per-user and device settings in a Preferences DataStore and hands each one out as a Flow.
 * Reads go through setting(), which turns a case number into the index StepFlowBuilder takes and
 * passes it the shared data flow and this instance. Writes go through edit(), which runs one
 * prebuilt body as a single DataStore transaction, or through direct edits for the private keys.
 * The flows declared as vals are built once while the object is constructed; getBiometricEnabled
 * builds a fresh one on each call.
 */
package app.zendavel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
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
// Settings are read through SettingsFlowMapper (one case per setting, with its default) and
// written through the edit body that writes that key.
class UserPreferences(context: Context) {

    // Taken through the shared delegate and never created here, because DataStore throws when two
    // instances are active on the same file. It is declared before every setting() call because
    // property initializers run top to bottom and setting() reads it.
    val dataStore: DataStore<Preferences> = context.applicationContext.userPreferencesStore

    // The keys, under the names the edit bodies and SettingsFlowMapper read them by.
    @JvmField val userId = stringPreferencesKey("user_id")
    // All keys are declared above the first setting() call and edit body, so they are already set
    // when this instance is handed to StepFlowBuilder during construction.
    @JvmField val userName = stringPreferencesKey("user_name")
    @JvmField val userEmail = stringPreferencesKey("user_email")
    @JvmField val userGoogleId = stringPreferencesKey("user_google_id")
    @JvmField val profileImageUrl = stringPreferencesKey("profile_image_url")
    @JvmField val googleProfileImageUrl = stringPreferencesKey("google_profile_image_url")
    @JvmField val profileImageSource = stringPreferencesKey("profile_image_source")
    @JvmField val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
    @JvmField val monthlyBudget = stringPreferencesKey("monthly_budget")
    // Private and read only by monthlyBudgetGoal, which parses it directly instead of going
    // through setting().
    private val budgetTarget = stringPreferencesKey("budget_target")
    @JvmField val budgetWelcomeShown = booleanPreferencesKey("budget_welcome_shown")
    @JvmField val monthlyIncome = stringPreferencesKey("monthly_income")
    @JvmField val lastIncomeBookedMonth = stringPreferencesKey("last_income_booked_month")
    @JvmField val incomeConfirmMonth = stringPreferencesKey("income_confirm_month")
    @JvmField val defaultPaymentMethod = stringPreferencesKey("default_payment_method")
    @JvmField val quickAddMode = stringPreferencesKey("quick_add_mode")
    @JvmField val appearanceProfile = stringPreferencesKey("appearance_profile")
    @JvmField val themeMode = stringPreferencesKey("theme_mode")
    @JvmField val activeEventTagId = stringPreferencesKey("active_event_tag_id")
    @JvmField val dismissedTripSuggestion = stringPreferencesKey("dismissed_trip_suggestion")
    @JvmField val biometricEnabled = booleanPreferencesKey("biometric_enabled")
    @JvmField val biometricPrompted = booleanPreferencesKey("biometric_prompted")
    @JvmField val soundOnUnlock = booleanPreferencesKey("sound_on_unlock")
    @JvmField val keepScreenAwake = booleanPreferencesKey("keep_screen_awake")
    @JvmField val currencyCode = stringPreferencesKey("currency_code")
    @JvmField val userPlan = stringPreferencesKey("user_plan")
    @JvmField val biometricOnEveryOpen = booleanPreferencesKey("biometric_on_every_open")
    // Stored as text even though lockGraceSecondsFlow reports an Int.
    @JvmField val lockGraceSeconds = stringPreferencesKey("lock_grace_seconds")
    @JvmField val syncWifiOnly = booleanPreferencesKey("sync_wifi_only")
    @JvmField val aiEnhancedEnabled = booleanPreferencesKey("ai_enhanced_enabled")
    // Private, so outside code reaches it only through saveAiApiKey.
    private val aiApiKey = stringPreferencesKey("ai_api_key")
    private val connectionTestEnabled = booleanPreferencesKey("connection_test_enabled")
    private val aiNoticeSeen = booleanPreferencesKey("ai_notice_seen")
    private val aiPromptSeen = booleanPreferencesKey("ai_prompt_seen")
    private val aiAutoTagging = booleanPreferencesKey("ai_auto_tagging")
    @JvmField val lastSyncTimestamp = stringPreferencesKey("last_sync_timestamp")

    /**
     * The setting that SettingsFlowMapper's case [case] picks from each snapshot: the first commit's StepFlowBuilder at
     * the index that picks that case (its index 16 picks case 6, 6-15 cases 7-16, 22 case 17, 17-21 cases 18-22).
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> setting(case: Int): Flow<T> =
        StepFlowBuilder(M6.i_2.of(dataStore.data), this, when (case) { 6 -> 16; in 7..16, in 18..22 -> case - 1; 17 -> 22; else -> case }) as Flow<T>

    /** Runs one edit body (a Java `suspend (MutablePreferences) -> Unit`) as one edit. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(body: Any) {
        // The body must be a suspend function of MutablePreferences. Each caller builds one from
        // this instance and its argument, and DataStore runs it as one atomic read-modify-write,
        // so the flows never see half of a multi-key body such as clearAll's.
        dataStore.edit(body as suspend (MutablePreferences) -> Unit)
    }

    // A null value removes the entry.
    private suspend fun putString(key: Preferences.Key<String>, value: String?) {
        // Because a null value removes the entry instead of storing text, saveAiApiKey(null)
        // erases the key.
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    // ----- account -----

    suspend fun getUserId(): String? = dataStore.data.first()[userId]

    /** Blocking read for callers outside a coroutine (view-model initialisers). */
    fun currentUserId(): String? = runBlocking { getUserId() }

    // The value is handed to the edit body when the method is called; the body, not this method,
    // decides which key is written.
    suspend fun saveUserId(id: String?) = edit(SetStringLambdaI(this, id, null))

    suspend fun saveProfileName(name: String?) = edit(SetStringLambdaJ(this, name, null))

    suspend fun saveProfileEmail(email: String?) = edit(SetStringLambdaG(this, email, null))

    suspend fun saveGoogleId(googleId: String?) = edit(SetStringLambdaH(this, googleId, null))

    suspend fun saveProfileImages(profileImageUrl: String?, googleProfileImageUrl: String?, source: String?) =
        edit(SetThreeStringsLambda(profileImageUrl, this, googleProfileImageUrl, source, null))

    // Cases 0 to 5 pass through setting() unchanged, so profileName asks StepFlowBuilder for index
    // 5 and profileEmail for index 3.
    val profileName: Flow<String> = setting(5)
    val profileEmail: Flow<String> = setting(3)
    val profileImageUrlFlow: Flow<String?> = setting(2)
    val profileImageSourceFlow: Flow<String?> = setting(1)

    /**
     * Removes the signed-in account's entries (identity, photos, last sync, plan) in one edit;
     * device settings such as theme, currency and lock stay.
     */
    suspend fun clearAll() = edit(SettingsSnapshotEmitter(this, null))

    // ----- plan -----

    suspend fun savePlan(plan: String?) = edit(LabelEmitter(this, plan, null))

    // Case 22 falls in 18..22, so planFlow reads index 21.
    val planFlow: Flow<String> = setting(22)
    // Returns the planFlow instance itself rather than building another flow.
    val plan: Flow<String> get() = planFlow

    // ----- currency -----

    suspend fun saveCurrency(code: String) = edit(SetStringValueLambda(this, code, null))

    // Uses SetStringLambdaR, a different body from saveCurrency's SetStringValueLambda;
    // resolveCurrencyCode calls only saveCurrency.
    suspend fun setCurrency(code: String) = edit(SetStringLambdaR(this, code, null))

    // Case 21 maps to index 20.
    val currencyFlow: Flow<String> = setting(21)

    /**
     * The stored currency wins; on first use the device's code is stored and returned, so the
     * currency does not change later with the device locale.
     */
    suspend fun resolveCurrencyCode(deviceCode: String): String {
        // Reads one snapshot through first(). A missing or blank code falls through to the save,
        // and any other stored text is returned without a write. For example, with nothing stored
        // and deviceCode "EUR", the method saves and returns "EUR".
        dataStore.data.first()[currencyCode]?.takeIf { it.isNotBlank() }?.let { return it }
        saveCurrency(deviceCode)
        return deviceCode
    }

    // ----- budget and goals -----

    suspend fun saveMonthlyBudget(amount: Double) = edit(SaveMonthlyBudgetAction(this, amount, null))

    /** The budget amount (SettingsFlowMapper's fall-through case). */
    val budgetFlow: Flow<Double> = setting(29)

    /** Month-spend loaders combine with this only to re-run when the budget changes. */
    val stepFlowBuilder: Flow<Double> get() = budgetFlow

    suspend fun saveBudgetTarget(amount: Double) = putString(budgetTarget, amount.toString())

    // Missing or unparsable text reads as 0.0: "abc" gives 0.0, while "250.5" gives 250.5.
    val monthlyBudgetGoal: Flow<Double> = dataStore.data.map { it[budgetTarget]?.toDoubleOrNull() ?: 0.0 }

    /** Whether the budget welcome was answered ("Maybe later"); home shows it only while this is false. */
    val budgetWelcomeShownFlow: Flow<Boolean> = setting(8)

    suspend fun markBudgetWelcomeShown() = edit(SetTrueLambdaQ(this, null))

    // ----- income -----

    suspend fun saveMonthlyIncome(amount: Double) = edit(AmountEmitter(this, amount, null))

    // Case 9 lies in 7..16 and maps to index 8.
    val monthlyIncomeFlow: Flow<Double> = setting(9)

    /** Stores the month ("yyyy-MM") whose income has been booked. */
    suspend fun saveLastIncomeBookedMonth(month: String?) = edit(SaveUserEmailAction(this, month, null))

    // Case 10 maps to index 9.
    val lastIncomeMonth: Flow<String?> = setting(10)

    /** Stores the month whose booked income awaits confirmation; null clears it. */
    suspend fun saveIncomeConfirmMonth(month: String?) = edit(SaveUserNameAction(this, month, null))

    // Case 11 maps to index 10.
    val selectedMonth: Flow<String?> = setting(11)
    val optionalIncomeFlow: Flow<String?> get() = selectedMonth

    // ----- trips -----

    suspend fun saveActiveEventTagId(tagId: String?) = edit(SetStringLambdaK(this, tagId, null))

    // Case 16 maps to index 15; launchedBefore's case 6 is the one that takes index 16.
    val activeEventTagIdFlow: Flow<String?> = setting(16)

    /** Stores the key of the trip suggestion the user dismissed, replacing an earlier one. */
    suspend fun dismissTripSuggestion(key: String) = edit(AltValueEmitter(this, key, null))

    // Case 18 maps to index 17.
    val dismissedTripSuggestionFlow: Flow<String?> = setting(18)

    // ----- onboarding, appearance, entry -----

    val launchedBefore: Flow<Boolean> = setting(6)

    /** Marks onboarding as completed; the flag is only ever set, never cleared. */
    suspend fun setLaunchedBefore() = edit(FlagEmitter(this, null))

    suspend fun saveThemeMode(mode: String) = edit(TextEmitter(this, mode, null))

    // Case 15 maps to index 14.
    val themeModeFlow: Flow<String> = setting(15)

    // Case 12 maps to index 11.
    val defaultPaymentMethodFlow: Flow<String> = setting(12)

    // Case 13 maps to index 12.
    val quickAddModeFlow: Flow<String> = setting(13)

    // None of the three string setters takes a key: each key is fixed inside ValueEmitter,
    // NameEmitter or SetStringLambdaM, so callers choose only the value.
    suspend fun setStringSetting(value: String) = edit(ValueEmitter(this, value, null))

    suspend fun setStringSettingOther(value: String) = edit(NameEmitter(this, value, null))

    suspend fun setStringSettingExtra(value: String) = edit(SetStringLambdaM(this, value, null))

    // ----- app lock -----

    fun getBiometricEnabled(): Flow<Boolean> = setting(17)

    // Every read of this property calls setting(17) again, building a new StepFlowBuilder at index
    // 22, unlike the val flows that are built once.
    val biometricEnabledFlow: Flow<Boolean> get() = getBiometricEnabled()

    // Cases 23 to 29 fall to the else branch and keep their number, so this one reads index 23.
    val biometricOnEveryOpenFlow: Flow<Boolean> = setting(23)

    /** Whether home's biometric offer was answered ("Not now"); home offers it only while this is false. */
    val biometricPromptedFlow: Flow<Boolean> = setting(24)

    suspend fun markBiometricPrompted() = edit(SetTrueLambdaP(this, null))

    /** Grace period before the lock returns, in seconds (60 when unset). */
    val lockGraceSecondsFlow: Flow<Int> = setting(25)

    // Case 19 maps to index 18.
    val soundOnUnlockFlow: Flow<Boolean> = setting(19)

    // Case 20 maps to index 19.
    val settingsEnabledFlow: Flow<Boolean> = setting(20)

    // As with the string setters, the key each boolean setter writes lives in its edit body; only
    // the flag is passed.
    suspend fun setBooleanSetting(enabled: Boolean) = edit(SetFlagLambdaN(this, enabled, null))

    suspend fun setBooleanSettingThird(enabled: Boolean) = edit(SetFlagLambdaO(this, enabled, null))

    suspend fun setBooleanSettingAlt(enabled: Boolean) = edit(ToggleEmitter(this, enabled, null))

    suspend fun setBooleanSettingOther(enabled: Boolean) = edit(BooleanEmitter(this, enabled, null))

    // Takes whole seconds, the unit lockGraceSecondsFlow reads back.
    suspend fun setIntSetting(seconds: Int) = edit(IntEmitter(this, seconds, null))

    // ----- AI -----

    val aiEnhancedEnabledFlow: Flow<Boolean> = setting(27)
    // Returns the aiEnhancedEnabledFlow instance itself.
    val settingsFlow: Flow<Boolean> get() = aiEnhancedEnabledFlow

    suspend fun saveAiApiKey(apiKey: String?) = putString(aiApiKey, apiKey)

    // The private flags are written with plain edit lambdas, not edit bodies; the notice and
    // prompt flags are only ever set to true in this class.
    suspend fun markAiNoticeSeen() { dataStore.edit { it[aiNoticeSeen] = true } }

    suspend fun markAiPromptSeen() { dataStore.edit { it[aiPromptSeen] = true } }

    /** AI on/off is the ai_enhanced_enabled setting (aiEnhancedEnabledFlow), the one the settings screen switches. */
    suspend fun setAiEnabled(enabled: Boolean) = edit(SetFlagLambdaL(this, enabled, null))

    // Stores the given value as it is, so auto-tagging can be turned off as well as on.
    suspend fun setAiAutoTagging(enabled: Boolean) { dataStore.edit { it[aiAutoTagging] = enabled } }

    // ----- sync -----

    suspend fun setWifiOnlySync(wifiOnly: Boolean) = edit(ActiveEmitter(this, wifiOnly, null))

    suspend fun setConnectionTestEnabled(enabled: Boolean) {
        dataStore.edit { it[connectionTestEnabled] = enabled }
    }

    suspend fun updateLastSyncTimestamp(timestamp: Long) = edit(LongEmitter(this, timestamp, null))

    /** Last successful sync in epoch milliseconds, 0 when never synced. */
    val lastSyncTimestampFlow: Flow<Long> = setting(28)
    // Both aliases return the lastSyncTimestampFlow instance itself.
    val lastSync: Flow<Long> get() = lastSyncTimestampFlow
    val syncStatus: Flow<Long> get() = lastSyncTimestampFlow

    // ----- read back for the settings screen -----

    val userGoogleIdFlow: Flow<String?> = setting(4)
    // Case 0 reads index 0.
    val googleProfileImageUrlFlow: Flow<String?> = setting(0)
    // Case 14 maps to index 13.
    val appearanceProfileFlow: Flow<String> = setting(14)
    // Case 26 keeps index 26.
    val syncWifiOnlyFlow: Flow<Boolean> = setting(26)

    // Builds the same SetFlagLambdaL body with the same arguments as setAiEnabled, so the two
    // calls are interchangeable.
    suspend fun setAiEnhancedEnabled(enabled: Boolean) = edit(SetFlagLambdaL(this, enabled, null))
}
