package app.ui.ask

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.expenses2.ApplyExpenseFilters
import app.expenses2.ExpenseListFilters
import app.expenses2.ExpenseListViewModel
import app.zendavel.InfoHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/**
 * The Ask screen with its view model over the stand-in backend: a spoken question about food this
 * month is answered from the stored expenses, the answer's count opens those expenses in the
 * expense list's view model, and a daily-limit answer goes to the app-wide limit holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AskScreenTest {
    private val server = StandInBackend().start()
    private var token: String? = null

    @After fun stop() = server.stop()

    @Test
    fun spokenQuestionIsAnsweredFromStoredExpensesAndOpensThem() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val gson = GsonBuilder().create()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val authApi = retrofit.create(AuthApiService::class.java)
        authApi.register(RegisterRequest("Ayesha", "a@example.com", "correct horse"))
        val login = authApi.login(LoginRequest("a@example.com", "correct horse")).body()!!
        token = login.accessToken
        val expenseApi = retrofit.create(ExpenseApiService::class.java)
        val groceries = expenseApi.createExpense(CreateExpenseRequest(title = "Groceries", amount = 4200.0, categoryId = "food_dining")).body()!!
        expenseApi.createExpense(CreateExpenseRequest(title = "Taxi", amount = 900.0, categoryId = "transport"))

        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val prefs = UserPreferences(context)
        prefs.saveUserId("u1")
        val workManager = WorkManager.getInstance(context)
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), expenseApi, prefs, gson)
        val auth = AuthRepositoryImpl(
            context, authApi, retrofit.create(SettingsApiService::class.java),
            SecureStore(context), prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs),
        )
        val tags = TagRepositoryImpl(db.tagDao(), db.syncQueueDao(), retrofit.create(TagApiService::class.java), expenseApi, prefs, gson)
        val now = System.currentTimeMillis()
        expenses.insertLocalExpense(Expense(groceries.id, "u1", "Groceries", 4200.0, "PKR", "food_dining", "cash", "expense", null, now, now, now, isSynced = true)).getOrThrow()
        expenses.insertLocalExpense(Expense("taxi", "u1", "Taxi", 900.0, "PKR", "transport", "cash", "expense", null, now, now, now, isSynced = true)).getOrThrow()

        // A speech recognizer is installed on the device.
        val recognizerService = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(context.packageManager).addServiceIfNotPresent(recognizerService)
        shadowOf(context.packageManager).addIntentFilterForService(recognizerService, IntentFilter(RecognitionService.SERVICE_INTERFACE))

        val limits = InfoHolder()
        val vm = TagViewModel(retrofit.create(AiApiService::class.java), tags, auth, limits)
        val list = ExpenseListViewModel(expenses, auth)
        var seeExpenses: ExpenseListFilters? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AskScreen(onSeeExpenses = { category, from, to -> seeExpenses = ExpenseListFilters(null, category, "expense", from, to) }, viewModel = vm) }
        idle()

        // Tapping the example question opens the spoken-question dialog; the user says the question.
        val prompt = nodes(activity.window.decorView).first { n -> texts(n).any { it in suggestedQuestions } }
        click(prompt)
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("How much on food this month")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)

        val shown = awaitTexts(activity) { t -> t.any { it.startsWith("You spent") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("You spent") && "4,200" in it && "Food" in it })

        // The count badge of the answer opens the food expenses of this month.
        click(nodes(activity.window.decorView).first { "1" in texts(it) })
        val filters = seeExpenses!!
        assertEquals("food_dining", filters.categoryId)
        ApplyExpenseFilters(list, filters)
        var listed: List<*> = emptyList<Any>()
        val collecting = list.viewModelScope.launch { list.expenses.collect { listed = it as List<*> } }
        val listDeadline = System.currentTimeMillis() + 10_000
        while (listed.isEmpty() && System.currentTimeMillis() < listDeadline) idle()
        collecting.cancel()
        assertEquals(listOf("Groceries"), listed.map { (it as Expense).title })

        // Past the backend's daily count the answer is the daily limit: it goes to the limit holder.
        server.freeAiDailyLimit = 1
        click(nodes(activity.window.decorView).first { "→" in texts(it) })
        val until = System.currentTimeMillis() + 10_000
        while (limits.flow.value == null && System.currentTimeMillis() < until) idle()
        assertEquals(1, limits.flow.value?.dailyLimit)
        assertNull(vm.stateFlow.value.error)
        db.close()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(root: View): List<SemanticsNode> =
        roots(root).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun awaitTexts(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var last = emptyList<String>()
        repeat(150) {
            idle()
            last = nodes(activity.window.decorView).flatMap { texts(it) }
            if (done(last)) return last
        }
        return last
    }

    /** Clicks [node] or its nearest clickable ancestor. */
    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
