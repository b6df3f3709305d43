/*
 * Mirrors the stored user preferences into SettingsViewModel.state. Three collectors each combine
 * a group of preference flows and copy the latest values into the UI state with update.
 * PersistSettingsEffect writes server settings back into those same preferences, so the collectors
 * carry them to the screen. Each collector suspends for as long as its flows run, so each needs
 * its own coroutine. Amounts pass through asSettingsDraft before reaching text fields.
 */
package app.settings

import com.galvivik.app.data.remote.dto.SettingsResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/** An amount as the settings text fields hold it: "" for zero or less, no trailing ".0". */
internal fun Double.asSettingsDraft(): String =
    if (this <= 0.0) "" else BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/**
 * Keeps the account identity in the settings state (name, email, last sync, Google id and
 * photos) in step with the stored preferences. A name being edited is left as typed.
 */
internal class CollectStateAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        val prefs = viewModel.userPrefs
        // combine emits only after every source has emitted once, and its typed overloads stop at
        // five flows. The identity is therefore split into a three-flow group and a four-flow
        // group, which are joined below.
        val basic = combine(prefs.profileName, prefs.profileEmail, prefs.lastSyncTimestampFlow, ::SettingsBasicIdentity)
        val photo = combine(
            prefs.userGoogleIdFlow, prefs.profileImageUrlFlow, prefs.googleProfileImageUrlFlow, prefs.profileImageSourceFlow,
            ::SettingsPhotoIdentity,
        )
        combine(basic, photo) { b, p ->
            SettingsIdentitySnapshot(
                b.userName, b.userEmail, b.lastSyncTimestamp,
                p.googleId, p.profileImageUrl, p.googleProfileImageUrl, p.profileImageSource,
            )
        }.collect { identity ->
            viewModel.state.update {
                // While the name is being edited the shown userName keeps the typed text, but
                // profileNameDraft always takes the stored name.
                it.copy(
                    userName = if (it.isProfileNameDirty) it.userName else identity.userName,
                    profileNameDraft = identity.userName,
                    userEmail = identity.userEmail,
                    lastSyncTimestamp = identity.lastSyncTimestamp,
                    userGoogleId = identity.googleId,
                    profileImageUrl = identity.profileImageUrl,
                    googleProfileImageUrl = identity.googleProfileImageUrl,
                    profileImageSource = identity.profileImageSource,
                )
            }
        }
    }
}

/** Keeps budget goal, payment method, quick-add mode, appearance and theme in step with the preferences. */
internal class CollectFlowAction(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        val prefs = viewModel.userPrefs
        combine(
            prefs.monthlyBudgetGoal, prefs.defaultPaymentMethodFlow, prefs.quickAddModeFlow,
            prefs.appearanceProfileFlow, prefs.themeModeFlow, ::SettingsPreferenceSnapshot,
        ).collect { p ->
            viewModel.state.update {
                // For example, 1500.0 becomes "1500" and 12.50 becomes "12.5": valueOf gives
                // 1500.0, stripping zeros gives 1.5E+3, and toPlainString expands it back; 0.0
                // gives an empty field.
                it.copy(
                    monthlyBudgetGoal = p.monthlyBudgetGoal.asSettingsDraft(),
                    defaultPaymentMethod = p.defaultPaymentMethod,
                    quickAddMode = p.quickAddMode,
                    appearanceProfile = p.appearanceProfile,
                    themeMode = p.themeMode,
                )
            }
        }
    }
}

/** Keeps currency, income, plan, app lock, screen, sync and AI switches in step with the preferences. */
internal class CollectPresetsAction(private val viewModel: SettingsViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val prefs = viewModel.userPrefs
        val flows: List<Flow<Any?>> = listOf(
            prefs.currencyFlow, prefs.monthlyIncomeFlow, prefs.planFlow, prefs.getBiometricEnabled(),
            prefs.biometricOnEveryOpenFlow, prefs.lockGraceSecondsFlow, prefs.soundOnUnlockFlow, prefs.settingsEnabledFlow,
            prefs.syncWifiOnlyFlow, prefs.aiEnhancedEnabledFlow,
        )
        // Ten flows exceed the typed combine overloads, so the list form is used and each slot is
        // cast back by position; the order of the list above must match the indexes read here.
        combine(flows) { it.toList() }.collect { v ->
            viewModel.state.update {
                val plan = v[2] as String
                // isPlus is only ever raised here: once true it stays true even if a later plan
                // value is not "plus", which is compared case-insensitively.
                it.copy(
                    currencyCode = v[0] as String,
                    monthlyIncome = (v[1] as Double).asSettingsDraft(),
                    plan = plan,
                    isPlus = it.isPlus || plan.equals("plus", ignoreCase = true),
                    biometricEnabled = v[3] as Boolean,
                    biometricOnEveryOpen = v[4] as Boolean,
                    lockGraceSeconds = v[5] as Int,
                    soundOnUnlock = v[6] as Boolean,
                    keepScreenAwake = v[7] as Boolean,
                    syncWifiOnly = v[8] as Boolean,
                    aiEnhancedEnabled = v[9] as Boolean,
                )
            }
        }
    }
}

/**
 * Stores the settings the server returned on this device (theme, budget target, monthly income:
 * the ones it reports only once set), so the collectors above show them and they hold offline.
 * The currency stays as the device has it: the server reports a default even when none was set.
 */
internal class PersistSettingsEffect(
    private val viewModel: SettingsViewModel,
    private val settings: SettingsResponse,
) {
    suspend fun fire() {
        val prefs = viewModel.userPrefs
        // Each field is written only when the server sent it, so a missing value leaves the
        // device's stored one in place.
        settings.themeMode?.let { prefs.saveThemeMode(it) }
        settings.monthlyBudget?.let { prefs.saveBudgetTarget(it) }
        settings.monthlyIncome?.let { prefs.saveMonthlyIncome(it) }
    }
}
