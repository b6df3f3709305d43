/*
 * Applies a currency choice: it resolves code through AppCurrency, saves it to userPrefs, sets the
 * app.zendavel.Money symbol, updates the view state, then saves remotely.
 */
package app.settings

import com.galvivik.app.data.remote.dto.SaveSettingsRequest
import com.galvivik.app.domain.model.AppCurrency
import kotlinx.coroutines.flow.update

class SetCurrencyCoroutine(
    private val viewModel: SettingsViewModel,
    private val code: String
) {
    suspend fun run() {
        val currency = AppCurrency.fromCode(code)
        viewModel.userPrefs.setCurrency(currency.code)
        app.zendavel.Money.setSymbol(currency.symbol)
        viewModel._state.update { it.copy(currencyCode = currency.code, saveMessage = "Currency set to ${currency.code}.") }
        // Only the remote save is allowed to fail silently.
        runCatching {
            // This runs after the local updates, so a failed remote save leaves them in place; the
            // code fills the eighth request slot.
            viewModel.settingsApi.saveSettings(
                SaveSettingsRequest(null, null, null, null, null, null, null, currency.code)
            )
        }
    }
}
