package app.amounts

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.config.ApiConfig
import app.amounts.AmountSections
import app.auth.repository.FundRepositoryImpl
import app.expense.ui2.SavingsViewModel
import app.fund.ui.FundsViewModel
import app.zendavel.InfoHolder
import com.galvivik.app.data.remote.api.FundApiService
import com.galvivik.app.domain.model.Expense
import java.util.UUID
import app.zendavel.ChannelHolder
import app.zendavel.Money
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The savings screen through SavingsViewModel, the expense repository and Room (and the funds view model for its funds card). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountSectionsTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun theMonthsIncomeLessSpendingIsShownAsSavedAndTheIncomeButtonLeadsOn() {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(secureStore, gson, ChannelHolder()))
            .addInterceptor(AuthHeaderInterceptor(secureStore))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val scheduler = SyncScheduler(workManager, prefs)
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, scheduler,
        )
        val user = runBlocking {
            auth.register("Hina", "hina@example.com", "correct horse").getOrThrow()
            auth.login("hina@example.com", "correct horse").getOrThrow()
        }
        val now = System.currentTimeMillis()
        runBlocking {
            expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Salary", 60000.0, "PKR", "income", "bank", "income", null, now, now, now)).getOrThrow()
            expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Rent", 25000.0, "PKR", "housing", "bank", "expense", null, now, now, now)).getOrThrow()
        }
        val savings = SavingsViewModel(expenses, auth, workManager, scheduler)
        val funds = FundsViewModel(
            FundRepositoryImpl(db.fundDao(), db.expenseDao(), retrofit.create(FundApiService::class.java), prefs), auth, workManager, scheduler, InfoHolder(),
        )

        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AmountSections.AmountScreen({ Unit }, { Unit }, { Unit }, { Unit }, { opened += "income" }, { opened += "future_funds" }, savings, funds)
        }
        val root = activity.window.decorView

        waitFor(root, Money.formatCurrency(35000.0))
        click(root, "Future Funds")
        // The income card is the list's third item.
        nodes(root).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        shadowOf(Looper.getMainLooper()).idle()
        click(root, "Manage recurring monthly income")
        assertEquals(listOf("future_funds", "income"), opened)
    }

    private fun click(root: View, text: String) {
        val node = nodes(root).firstOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("no \"$text\" to tap: ${nodes(root).flatMap { texts(it) }.distinct()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(root: View, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (nodes(root).none { text in texts(it) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue("\"$text\" not on screen: ${nodes(root).flatMap { texts(it) }}", nodes(root).any { text in texts(it) })
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(n: SemanticsNode): List<String> =
        (listOf(n) + n.children.flatMap { all(it) }).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
