/*
 * Exercises the insights overview and the upgrade page against a running backend, after signing up
 * and creating one 4200 expense through ExpenseApiService. The insights test waits for the
 * category label and the amount to appear. The upgrade tests first wait for UpgradeViewModel to
 * finish loading. The last test emits a purchase straight into BillingManager.purchaseUpdates. It
 * checks that, when the backend does not confirm the purchase, the entitlement stays free and the
 * page shows the verification message.
 */
package app.overview

import android.app.Application
import app.expenses2.AiInsightsViewModel
import app.info.InfoScreens
import app.ui.paywall.UpgradeViewModel
import app.zendavel.BillingManager
import com.android.billingclient.api.Purchase
import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The insights and upgrade route screens, drawn with their view models over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsightsAndUpgradeScreenTest {
    /**
     * The default TestGraph includes a backend, which is stopped after each test.
     */
    private val graph = TestGraph()

    @After fun stop() = graph.stop()

    /**
     * Runs blocking, so the expense already exists on the backend before any view model is
     * created. The test expects its food_dining category under a label containing "Food".
     */
    private fun signInWithOneExpense() = runBlocking {
        graph.signUp("Ayesha", "a@example.com")
        graph.api<ExpenseApiService>().createExpense(CreateExpenseRequest(title = "Groceries", amount = 4200.0, categoryId = "food_dining"))
    }

    @Test fun insightsPageShowsTheBriefingAndTheBreakdownFromTheBackend() {
        signInWithOneExpense()
        val viewModel = graph.viewModel<AiInsightsViewModel>()
        val screen = graph.show { OverviewScreens.OverviewScreen({}, {}, {}, { _, _, _, _ -> }, viewModel) }

        // waitForTexts returns the texts seen when the condition held. "4,200" is the amount with
        // its thousands separator.
        val shown = screen.waitForTexts("the breakdown") { t -> t.any { it.contains("Food") } && t.any { it.contains("4,200") } }
        assertTrue(shown.toString(), shown.contains("Where did my money go?"))
        assertTrue(shown.toString(), shown.any { it.contains("Food") })
        assertTrue(shown.toString(), shown.any { it.contains("4,200") })
    }

    @Test fun upgradePageWithoutPlayProductsOffersNoPurchase() {
        signInWithOneExpense()
        val viewModel = graph.viewModel<UpgradeViewModel>()
        val screen = graph.show { InfoScreens.InfoScreen({}, viewModel) }

        // Waiting on isLoading as well keeps the flag assertions below from reading a state from
        // before loading ends.
        val shown = screen.waitForTexts("the plan") { t -> t.contains("RAAS Free") && !viewModel.uiState.value.isLoading }
        assertTrue(shown.toString(), shown.contains("RAAS Free"))
        assertTrue(shown.toString(), shown.contains("Free vs Plus"))
        assertFalse(viewModel.uiState.value.entitlements.isPlus)
        assertFalse(viewModel.uiState.value.purchaseInProgress)
    }

    @Test fun aPlayPurchaseTheBackendCannotVerifyGrantsNoPlus() {
        signInWithOneExpense()
        // The provider is cast to the concrete BillingManager so the test can emit on its
        // purchaseUpdates flow.
        val billing = graph.component.billingManagerProvider.get() as BillingManager
        val viewModel = graph.viewModel<UpgradeViewModel>()
        val screen = graph.show { InfoScreens.InfoScreen({}, viewModel) }
        // The page has finished loading before the purchase arrives.
        screen.waitForTexts("the plan") { !viewModel.uiState.value.isLoading }

        // The test's own call plays Google Play reporting a completed purchase.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.galvivik.app","productId":"raas_plus_yearly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature",
        )
        // tryEmit sends the purchase list without suspending, from the test's own thread.
        billing.purchaseUpdates.tryEmit(listOf(purchase))
        // The wait stops on either outcome. A wrongly granted Plus ends it at once and fails the
        // assertions below, instead of timing out.
        val shown = screen.waitForTexts("the verification") { t -> t.any { it.contains("verify your purchase") } || viewModel.uiState.value.entitlements.isPlus }

        assertFalse(viewModel.uiState.value.entitlements.isPlus)
        // The refused purchase also ends the in-progress state.
        assertFalse(viewModel.uiState.value.purchaseInProgress)
        assertTrue(shown.toString(), shown.contains("RAAS Free"))
        // The backend's refusal is what the page reports.
        assertTrue(shown.toString(), shown.any { it.contains("verify your purchase") })
    }
}
