package app.expense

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
import app.expense.ui.IncomeViewModel
import app.expense.ui2.HistoryViewModel
import app.zendavel.ChannelHolder
import app.zendavel.Money
import app.zendavel.RecurringIncomeWorker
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
import kotlinx.coroutines.flow.first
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

/** The income screen through IncomeViewModel, RecurringIncomeWorker, the expense repository, Room and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpenseContentTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun savingTheMonthsIncomeStoresItAndListsTheEntry() {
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
        runBlocking {
            auth.register("Omar", "omar@example.com", "correct horse").getOrThrow()
            auth.login("omar@example.com", "correct horse").getOrThrow()
        }
        val income = IncomeViewModel(RecurringIncomeWorker(expenses, prefs, auth), workManager, scheduler, prefs)
        val history = HistoryViewModel(expenses, auth, workManager, scheduler)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ExpenseContent.ExpenseScreen({ Unit }, { Unit }, { Unit }, { Unit }, { Unit }, income, history) }
        val root = activity.window.decorView

        waitFor(root, "No income recorded yet.")
        click(root, "Change this month")
        waitFor(root, "Save")
        val field = nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("52000"))
        shadowOf(Looper.getMainLooper()).idle()
        click(root, "Save")

        waitFor(root, "+" + Money.formatCurrency(52000.0))
        assertEquals(52000.0, runBlocking { prefs.monthlyIncomeFlow.first() }, 0.001)
    }

    private fun click(root: View, text: String) {
        val node = nodes(root).first { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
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
