/*
 * Turns each Preferences snapshot into a single setting value, chosen by a fixed index, and passes
 * it to a downstream collector. An instance collects a Preferences flow. Each snapshot goes
 * through emit, which reads one key from the settings repository and applies a default or a number
 * parse. Because the index never changes, one instance always yields the same setting, typed as
 * Any?, so callers must cast.
 */
package app.zendavel

import androidx.datastore.preferences.core.Preferences
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.ThemeMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the keys are read from the settings repository; caseIndex values 0 to 28 pick a key, and
 * any other value falls to the monthly budget branch.
 */
class SettingsFlowMapper(val `$downstream`: FlowCollector<Any?>, val `$settings`: PrefsRepository, val `$caseIndex`: Int) : FlowCollector<Preferences> {

    /**
     * Upstream waits here until downstream.emit returns, so a slow downstream holds back the
     * preference flow.
     */
    override suspend fun emit(value: Preferences) {
        when (`$caseIndex`) {
            0 -> {
                `$downstream`.emit(value[`$settings`.googleProfileImageUrl])
            }
            1 -> {
                `$downstream`.emit(value[`$settings`.profileImageSource])
            }
            2 -> {
                `$downstream`.emit(value[`$settings`.profileImageUrl])
            }
            3 -> {
                // Missing email becomes "", while cases such as 0, 1, 2, 4, 10, 11, 16 and 18 pass
                // null through when the key is absent.
                `$downstream`.emit(value[`$settings`.userEmail] ?: "")
            }
            4 -> {
                `$downstream`.emit(value[`$settings`.userGoogleId])
            }
            5 -> {
                `$downstream`.emit(value[`$settings`.userName] ?: "")
            }
            6 -> {
                `$downstream`.emit(value[`$settings`.onboardingCompleted] ?: false)
            }
            7 -> {
                // The budget is stored as text: "1500" parses to 1500.0, giving true, while a
                // missing key, "abc" or "-5" gives false.
                `$downstream`.emit((value[`$settings`.monthlyBudget]?.toDoubleOrNull() ?: 0.0) > 0.0)
            }
            8 -> {
                `$downstream`.emit(value[`$settings`.budgetWelcomeShown] ?: false)
            }
            9 -> {
                `$downstream`.emit(value[`$settings`.monthlyIncome]?.toDoubleOrNull() ?: 0.0)
            }
            10 -> {
                `$downstream`.emit(value[`$settings`.lastIncomeBookedMonth])
            }
            11 -> {
                `$downstream`.emit(value[`$settings`.incomeConfirmMonth])
            }
            12 -> {
                `$downstream`.emit(value[`$settings`.defaultPaymentMethod] ?: PaymentMethod.CASH.value)
            }
            13 -> {
                `$downstream`.emit(value[`$settings`.quickAddMode] ?: QuickAddModePreference.SMART_VOICE.value)
            }
            14 -> {
                `$downstream`.emit(value[`$settings`.appearanceProfile] ?: AppearanceProfile.RAAS_SAFFRON.value)
            }
            15 -> {
                `$downstream`.emit(value[`$settings`.themeMode] ?: ThemeMode.LIGHT.value)
            }
            16 -> {
                `$downstream`.emit(value[`$settings`.activeEventTagId])
            }
            17 -> {
                `$downstream`.emit(value[`$settings`.biometricEnabled] ?: false)
            }
            18 -> {
                `$downstream`.emit(value[`$settings`.dismissedTripSuggestion])
            }
            19 -> {
                `$downstream`.emit(value[`$settings`.soundOnUnlock] ?: true)
            }
            20 -> {
                `$downstream`.emit(value[`$settings`.keepScreenAwake] ?: true)
            }
            21 -> {
                `$downstream`.emit(value[`$settings`.currencyCode] ?: "PKR")
            }
            22 -> {
                `$downstream`.emit(value[`$settings`.userPlan] ?: "free")
            }
            23 -> {
                `$downstream`.emit(value[`$settings`.biometricOnEveryOpen] ?: false)
            }
            24 -> {
                `$downstream`.emit(value[`$settings`.biometricPrompted] ?: false)
            }
            25 -> {
                // "30" gives 30, and a missing key or text that does not parse gives 60.
                `$downstream`.emit(value[`$settings`.lockGraceSeconds]?.toIntOrNull() ?: 60)
            }
            26 -> {
                `$downstream`.emit(value[`$settings`.syncWifiOnly] ?: true)
            }
            27 -> {
                `$downstream`.emit(value[`$settings`.aiEnhancedEnabled] ?: false)
            }
            28 -> {
                // A missing or unparseable timestamp becomes 0L.
                `$downstream`.emit(value[`$settings`.lastSyncTimestamp]?.toLongOrNull() ?: 0L)
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, emits the monthly budget as a
                // Double, defaulting to 0.0.
                `$downstream`.emit(value[`$settings`.monthlyBudget]?.toDoubleOrNull() ?: 0.0)
            }
        }
    }
}
