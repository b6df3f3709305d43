/*
 * Loads stored preferences into fields on the view model, then publishes a fresh AddExpenseUiState
 * that carries over only the budget goal and month spend from the previous state. The
 * recent-expenses and settings calls fall back to an empty list and null on failure. ReportType's
 * provider fields serve as a cache across loads. The second publish copies the first state, so the
 * two must stay in this order.
 */
package app.voice

import app.auth.repository.ExpenseRepositoryImpl
import app.voice.ColorTokens
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.VoiceLanguage
import kotlinx.coroutines.flow.first

/**
 * First screen pass after entering Add Expense.
 *
 * Publishes the initial state from stored preferences and cached AI availability first,
 * then fetches /settings and updates AI availability.
 */
class SettingsLoader(
    private val viewModel: AddExpenseViewModel,
) {
    suspend fun load() {
        // A missing or null stored language becomes "auto" before VoiceLanguage maps it.
        viewModel.speechLanguage = VoiceLanguage.fromValue(
            viewModel.encryptedPrefs.sharedPreferences.getString("ai_language_pref", "auto") ?: "auto"
        ).bcp47
        viewModel.speechStarted = false
        viewModel.paymentMethod = viewModel.userPreferences.defaultPaymentMethodFlow.first()
        viewModel.inputMode = if (viewModel.userPreferences.quickAddModeFlow.first() == QuickAddModePreference.MANUAL_ENTRY.value) {
            ColorTokens.MANUAL
        } else {
            ColorTokens.VOICE
        }

        // Only the two latest expenses are shown, and a failed read leaves the list empty.
        val recent = runCatching { (viewModel.expenseRepository as ExpenseRepositoryImpl).getRecentExpenses(viewModel.userId, limit = 2) }.getOrDefault(emptyList())
        // canUseCloudAudio is true only once a provider has been cached; before that, audio is off
        // and the label is "RAAS AI".
        viewModel.uiState.value.let { previous ->
            viewModel.mutableState.value = AddExpenseUiState(
                mode = viewModel.inputMode,
                editPaymentMethod = viewModel.paymentMethod,
                editExpenseDate = System.currentTimeMillis(),
                usesCloudAudio = ReportType.cloudAudioSupported ?: false,
                canUseCloudAudio = ReportType.cloudAudioSupported != null,
                activeProviderLabel = ReportType.providerLabel ?: "RAAS AI",
                monthlyBudgetGoal = previous.monthlyBudgetGoal,
                monthSpent = previous.monthSpent,
                recentExpenses = recent,
                isPrepared = true,
            )
        }
        val settings = runCatching { viewModel.settingsApiService.getSettings() }.getOrNull()?.body
        val supportsAudio = settings?.activeProvider?.supportsAudio ?: false
        val providerLabel = settings?.activeProvider?.label ?: "RAAS AI"
        // The cache changes only when the server names an active provider. If the call fails, the
        // state still ends with providerResolved true, audio off and the default label.
        if (settings?.activeProvider != null) {
            ReportType.cloudAudioSupported = supportsAudio
            ReportType.providerLabel = providerLabel
        }
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            usesCloudAudio = supportsAudio,
            providerResolved = true,
            activeProviderLabel = providerLabel,
        )
    }
}
