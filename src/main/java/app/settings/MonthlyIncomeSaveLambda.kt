/*
 * Reads the income text from the settings state and, if it parses to zero or more, stores it
 * through the income manager, sends it to the server and posts a message.
 */
package app.settings

import app.zendavel.Money
import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Saves a non-negative monthly income locally and to the server, then reports it in the state. */
internal class MonthlyIncomeSaveLambda(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
    // A negative amount returns early with no change, while zero passes through.
    val amount = Money.parseCurrency(viewModel.mutableState.value.monthlyIncome).takeIf { it >= 0.0 } ?: return
    viewModel.monthlyIncomeManager.setMonthlyIncome(amount, true)
    // A server failure is swallowed, so the message below still appears.
    runCatching { viewModel.settingsApi.saveSettings(SaveSettingsRequest(monthlyIncome = amount)) }
    viewModel.mutableState.update {
        // For example, 0.0 gives the turned-off message.
        it.copy(saveMessage = if (amount > 0.0) "Monthly income saved. We'll count it automatically." else "Recurring income turned off.")
    }
}
}
