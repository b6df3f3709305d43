/*
 * A single zero-argument function object serves many different UI callbacks, such as navigation,
 * state toggles, settings saves, a biometric-settings launch and a subscription purchase. Each
 * instance holds a fixed opId and two untyped slots, targetA and arg, and invoke() picks the
 * branch for that opId. That branch then casts targetA and arg to the types it expects. The caller
 * must pair each opId with matching objects, because a mismatch only fails at invoke time with a
 * ClassCastException. Any opId outside 0 to 23 falls into the purchase branch.
 */
package app.auth.repository

import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.expense.ui.FundPickerState
import app.nav.SessionViewModel
import app.settings.BudgetItem
import app.settings.SettingsViewModel
import app.ui.ask.parseIsoDateToMillis
import app.ui.paywall.UpgradeViewModel
import app.voice.AddExpenseUiState
import app.voice.InputMode
import app.voice.VoiceEntryViewModel
import app.voice.clearError
import app.voice.enterVoiceInputState
import app.voice.resetState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.galvivik.app.data.remote.dto.AiProviderModelDto
import com.galvivik.app.data.remote.dto.QueryResultDto
import com.galvivik.app.data.remote.dto.WdmgCategoryDto
import com.galvivik.app.domain.model.AppCurrency
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.ThemeMode
import com.galvivik.app.domain.model.VoiceLanguage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.activity.ComponentActivity

/**
 * Zero-argument callback that runs one of several UI actions, chosen by [opId],
 * on [targetA] and [arg].
 */
class DispatchCallback(
    @JvmField val targetA: Any?,
    @JvmField val opId: Int,
    @JvmField val arg: Any?,
) : () -> Any? {
    /**
     * Returns whatever the chosen branch yields, which is a flow for opId 0, the callee's result
     * for plain forwards, and Unit where a branch ends with Unit.
     */
    override fun invoke(): Any? {
        return when (opId) {
            // Unlike the other branches, this one returns a value instead of acting, namely the
            // expense stream for the key passed in arg.
            0 -> {
                (targetA as ExpenseRepositoryImpl).localDataSource.observeExpenses(
                    arg as String,
                )
            }
            1 -> {
                (targetA as (String?) -> Unit).invoke((arg as WdmgCategoryDto).categoryId)
            }
            // The AI limit notice is dismissed before navigating, so it is not still showing when
            // the user returns from the upgrade screen.
            2 -> {
                (targetA as SessionViewModel).aiLimitNotifier.dismiss()
                (arg as NavController).navigate("upgrade")
            }
            // The flag is raised before enterEditMode runs, so UI observing it sees the change
            // even if enterEditMode updates other state.
            3 -> {
                (arg as MutableState<Boolean>).value = true
                (targetA as VoiceEntryViewModel).enterEditMode()
            }
            4 -> {
                // For each field, the nested filters value wins when non-null and the top-level
                // value is only a fallback. For example, a DTO with filters.dateFrom unset and
                // range.from set sends range.from through parseIsoDateToMillis.
                val maybeDto = arg as QueryResultDto
                (targetA as (String?, String?, String?, Long?, Long?) -> Unit).invoke(
                    maybeDto.tag?.id,
                    maybeDto.category?.id,
                    maybeDto.filters?.transactionType ?: maybeDto.transactionType,
                    parseIsoDateToMillis(maybeDto.filters?.dateFrom ?: maybeDto.range?.from),
                    parseIsoDateToMillis(maybeDto.filters?.dateTo ?: maybeDto.range?.to),
                )
            }
            5 -> {
                (targetA as (Any?) -> Unit).invoke(arg)
            }
            6 -> {
                (arg as MutableState<String?>).value = (targetA as Fund).id
            }
            7 -> {
                (targetA as FundPickerState).closeExpandedFunds()
                (arg as MutableState<Boolean>).value = true
            }
            8 -> {
                (targetA as (SavingsRange) -> Unit).invoke((arg as SavingsRange))
            }
            9 -> {
                (targetA as VoiceEntryViewModel).resetState()
                (arg as () -> Unit).invoke()
            }
            10 -> {
                val vmB = targetA as VoiceEntryViewModel
                vmB.clearError()
                // In manual mode, the error is cleared and the screen switches to voice input
                // instead of saving. In any other mode, the entry is saved.
                if ((arg as State<AddExpenseUiState>).value.mode == InputMode.MANUAL) {
                    vmB.enterVoiceInputState(false)
                } else {
                    vmB.save()
                }
            }
            11 -> {
                (targetA as (InputMode) -> Unit).invoke((arg as InputMode))
            }
            12 -> {
                (targetA as (String?) -> Unit).invoke((arg as CategoryTotal).categoryId)
            }
            13 -> {
                // The pending message in targetA is cleared first, so it is cleared even if
                // launching settings fails.
                val ctx = arg as Context
                (targetA as MutableState<String?>).value = null
                // runCatching absorbs any exception from startActivity, such as a missing settings
                // activity, so a failed launch is silent and does not crash.
                runCatching {
                    // On Android R and later, the branch opens biometric enrollment limited to
                    // weak biometrics. Older versions get the general security settings screen.
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricManager.Authenticators.BIOMETRIC_WEAK
                        )
                    } else Intent(Settings.ACTION_SECURITY_SETTINGS)
                    // NEW_TASK is added because ctx may be a non-Activity context, from which
                    // starting an activity without that flag throws.
                    ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                // An explicit Unit keeps the branch result from being the runCatching Result.
                Unit
            }
            14 -> {
                (targetA as (BudgetItem) -> Unit).invoke((arg as BudgetItem))
            }
            15 -> {
                (targetA as SettingsViewModel).saveThemePreference(
                    (arg as ThemeMode).value,
                )
            }
            16 -> {
                (targetA as SettingsViewModel).saveAppearanceProfile(
                    (arg as AppearanceProfile).value,
                )
            }
            17 -> {
                (targetA as SettingsViewModel).saveBaseCurrency(
                    (arg as AppCurrency).code,
                )
            }
            18 -> {
                (targetA as SettingsViewModel).saveQuickAddModePreference(
                    (arg as QuickAddModePreference).value,
                )
            }
            19 -> {
                (targetA as SettingsViewModel).setAiModel((arg as AiProviderModelDto).id)
            }
            // When the clipboard is empty or holds no text, the draft becomes an empty string
            // rather than null.
            20 -> {
                (targetA as SettingsViewModel).setApiKey(
                    draft = (arg as ClipboardManager).getText()?.text ?: "",
                )
            }
            21 -> {
                val vmC = targetA as SettingsViewModel
                val lang = (arg as VoiceLanguage).value
                // Passing the raw value through fromValue makes the stored preference whatever
                // value fromValue resolves, not the raw input.
                val normalized = VoiceLanguage.fromValue(lang).value
                // The preference is written to local prefs and UI state synchronously, while the
                // remote save runs later in the view model's scope.
                vmC.secureStore.prefs.edit { putString("ai_language_pref", normalized) }
                vmC.mutableState.update {
                    it.copy(
                        aiLanguagePref = normalized,
                        saveMessage = "Language preference saved.",
                    )
                }
                vmC.viewModelScope.launch {
                    vmC.saveSettings(language = normalized)
                }
                Unit
            }
            22 -> {
                (targetA as (String) -> Unit).invoke((arg as String))
            }
            23 -> {
                (arg as MutableState<Tag?>).value = targetA as Tag
            }
            else -> {
                val vmD = targetA as UpgradeViewModel
                val activityDr = arg as ComponentActivity
                // The plan is looked up by the currently selected billing period. With no product
                // details for it, the user gets an error and no purchase starts.
                val details = vmD.productDetailsById[vmD.mutableState.value.billingPeriod]
                if (details == null) {
                    vmD.mutableState.update { it.copy(error = "This plan isn't available right now.") }
                } else {
                    // The progress flag is set before validating the offer, so every failure path
                    // below must reset it to false.
                    vmD.mutableState.update { it.copy(purchaseInProgress = true, error = null) }
                    // Only the first subscription offer is used. A product with no offers yields a
                    // null token and aborts the purchase.
                    val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    if (offerToken == null) {
                        vmD.mutableState.update { it.copy(purchaseInProgress = false, error = "Couldn't open Google Play. Try again.") }
                    } else {
                        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(offerToken)
                            .build()
                        val flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productParams))
                            .build()
                        // launchBillingFlow only opens the Play purchase sheet. Its response code
                        // reports whether the sheet launched, not whether the purchase completed.
                        val result = vmD.billingManager.billingClient.launchBillingFlow(activityDr, flowParams)
                        // On OK, purchaseInProgress is left true here, and only a launch failure
                        // clears it with an error.
                        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                            vmD.mutableState.update { it.copy(purchaseInProgress = false, error = "Couldn't open Google Play. Try again.") }
                        }
                    }
                }
                // The branch yields Unit explicitly, so every path through the purchase logic
                // returns the same type.
                Unit
            }
        }
    }
}
