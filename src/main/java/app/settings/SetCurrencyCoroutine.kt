package app.settings

import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import com.galvivik.app.domain.model.AppCurrency
import kotlinx.coroutines.flow.update

class SetCurrencyCoroutine(
    private val repository: SettingsViewModel,
    private val code: String
) {
    suspend fun run() {
        // Later steps use the resolved currency's code, not the raw input code.
        val c = AppCurrency.fromCode(code)
        repository.userPrefs.setCurrency(c.code)
        // Sets the global money symbol so formatting matches the newly chosen currency.
        app.zendavel.Money.setSymbol(c.symbol)
        // State and message update before the remote call, so the screen never waits on it.
        repository._state.update { it.copy(currencyCode = c.code, saveMessage = "Currency set to ${c.code}.") }
        // Only the remote save is allowed to fail silently.
        runCatching {
            repository.settingsApi.saveSettings(
                SaveSettingsRequest(null, null, null, null, null, null, null, c.code)
            )
        }
    }
}
