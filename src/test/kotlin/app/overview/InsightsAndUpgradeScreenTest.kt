package app.overview

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.auth.repository.BillingRepository
import app.expenses2.AiInsightsViewModel
import app.info.InfoScreens
import app.zendavel.BillingManager
import app.zendavel.UserPreferences
import app.ui.paywall.UpgradeViewModel
import backend.StandInBackend
import com.android.billingclient.api.Purchase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.BillingApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The insights and upgrade route screens, drawn with their view models over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsightsAndUpgradeScreenTest {
    private val server = StandInBackend().start()
    private var token: String? = null
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After fun stop() = server.stop()

    private fun signInWithOneExpense() = runBlocking {
        val auth = retrofit.create(AuthApiService::class.java)
        auth.register(RegisterRequest("Ayesha", "a@example.com", "correct horse"))
        token = auth.login(LoginRequest("a@example.com", "correct horse")).body()!!.accessToken
        retrofit.create(ExpenseApiService::class.java)
            .createExpense(CreateExpenseRequest(title = "Groceries", amount = 4200.0, categoryId = "food_dining"))
    }

    private fun texts(activity: ComponentActivity): List<String> {
        fun find(v: View): ViewRootForTest? = when {
            v is ViewRootForTest -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val root = find(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Lets the view model's requests finish and the screen recompose until [done] holds. */
    private fun awaitTexts(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var last = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            last = texts(activity)
            if (done(last)) return last
            Thread.sleep(50)
        }
        return last
    }

    @Test fun insightsPageShowsTheBriefingAndTheBreakdownFromTheBackend() {
        signInWithOneExpense()
        val viewModel = AiInsightsViewModel(retrofit.create(AiApiService::class.java))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { OverviewScreens.OverviewScreen({}, {}, {}, viewModel) }

        val shown = awaitTexts(activity) { t -> t.any { it.contains("Food") } && t.any { it.contains("4,200") } }
        assertTrue(shown.toString(), shown.contains("Where did my money go?"))
        assertTrue(shown.toString(), shown.any { it.contains("Food") })
        assertTrue(shown.toString(), shown.any { it.contains("4,200") })
    }

    @Test fun upgradePageWithoutPlayProductsOffersNoPurchase() {
        signInWithOneExpense()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = UpgradeViewModel(
            BillingRepository(retrofit.create(BillingApiService::class.java), UserPreferences(context)),
            BillingManager(context),
            context,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InfoScreens.InfoScreen({}, viewModel) }

        val shown = awaitTexts(activity) { t -> t.contains("RAAS Free") && !viewModel.uiState.value.isLoading }
        assertTrue(shown.toString(), shown.contains("RAAS Free"))
        assertTrue(shown.toString(), shown.contains("Free vs Plus"))
        assertFalse(viewModel.uiState.value.entitlements.isPlus)
        assertFalse(viewModel.uiState.value.purchaseInProgress)
    }

    @Test fun aPlayPurchaseTheBackendCannotVerifyGrantsNoPlus() {
        signInWithOneExpense()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val billing = BillingManager(context)
        val viewModel = UpgradeViewModel(
            BillingRepository(retrofit.create(BillingApiService::class.java), UserPreferences(context)),
            billing,
            context,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InfoScreens.InfoScreen({}, viewModel) }
        awaitTexts(activity) { !viewModel.uiState.value.isLoading }

        // The test's own call plays Google Play reporting a completed purchase.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.galvivik.app","productId":"raas_plus_yearly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature",
        )
        billing.purchaseUpdates.tryEmit(listOf(purchase))
        val shown = awaitTexts(activity) { t -> t.any { it.contains("verify your purchase") } || viewModel.uiState.value.entitlements.isPlus }

        assertFalse(viewModel.uiState.value.entitlements.isPlus)
        assertFalse(viewModel.uiState.value.purchaseInProgress)
        assertTrue(shown.toString(), shown.contains("RAAS Free"))
        // The backend's refusal is what the page reports.
        assertTrue(shown.toString(), shown.any { it.contains("verify your purchase") })
    }
}
