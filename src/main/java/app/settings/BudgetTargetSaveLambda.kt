package app.settings

import app.zendavel.Money
import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Saves a positive monthly budget target locally and to the server, then reports it in the state. */
internal class BudgetTargetSaveLambda(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
    // An amount of zero or less returns early, with nothing saved and no message shown.
    val targetMonthly = Money.parseCurrency(viewModel.mutableState.value.monthlyBudgetGoal).takeIf { it > 0.0 } ?: return
    viewModel.userPrefs.saveBudgetTarget(targetMonthly)
    // A server failure is swallowed, so the local save stands and the success message still
    // appears.
    runCatching { viewModel.settingsApi.saveSettings(SaveSettingsRequest(monthlyBudget = targetMonthly)) }
    viewModel.mutableState.update { it.copy(saveMessage = "Budget target updated.") }
}
}
