/*
 * Saves a base currency through SettingsViewModel. The value, given in lower case, must come back
 * upper-cased from preferences, the backend's settings and the view model's state.
 */
package app.settings

import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings view model, joined with the real preferences, repositories and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun savingTheCurrencyStoresItAndSendsItToTheBackend() = runBlocking {
        graph.signUp("Sana", "sana@example.com")
        val settingsApi = graph.api<SettingsApiService>()
        val viewModel = graph.viewModel<SettingsViewModel>()
        viewModel.saveBaseCurrency("eur")
        // The wait polls the backend. The local checks follow once it reports "EUR".
        waitUntil("the currency at the backend") { runBlocking { settingsApi.getSettings().body()?.currencyCode } == "EUR" }

        // "eur" was stored as "EUR".
        assertEquals("EUR", graph.prefs.currencyFlow.first())
        assertEquals("EUR", settingsApi.getSettings().body()?.currencyCode)
        assertEquals("EUR", viewModel.uiState.value.currencyCode)
        // Never set, Wi-Fi-only sync reads as on (the preferences' default for that key).
        assertTrue(viewModel.uiState.value.syncWifiOnly)
    }
}
