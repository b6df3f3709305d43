/*
 * Stores a monthly budget in local preferences, clears the pending budget from UI state, then
 * sends the value to the settings API.
 */
package app.dashboard

import app.zendavel.SetTrueLambda
import app.ui.money.MoneyScreens
import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class SaveSettingsJob(
  private val scope: CoroutineScope,
  private val viewModel: DashboardViewModel,
  private val value: Double,
) {
  suspend operator fun invoke() {
    viewModel.userPrefs.saveMonthlyBudget(value)
    MoneyScreens.runInScope(
        viewModel.userPrefs.dataStore,
        SetTrueLambda(viewModel.userPrefs, null),
    )
    viewModel.uiState.update { it.copy(pendingMonthlyBudget = null) }
    // A failed remote save is swallowed, so the local value stays and nothing is retried.
    runCatching {
      viewModel.settingsApiService.saveSettings(
          SaveSettingsRequest(monthlyBudget = value),
      )
    }
  }
}
