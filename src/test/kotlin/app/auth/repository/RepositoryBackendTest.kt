package app.auth.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.config.ApiConfig
import app.zendavel.ChannelHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's auth and expense repositories, joined as ServiceFactory joins them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryBackendTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase
    private lateinit var expenseApi: ExpenseApiService
    private lateinit var auth: AuthRepositoryImpl
    private lateinit var expenses: ExpenseRepositoryImpl

    @Before
    fun setUp() {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(secureStore, gson, ChannelHolder()))
            .addInterceptor(AuthHeaderInterceptor(context))
            .addInterceptor(AuthHeaderInterceptor(secureStore))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        expenseApi = retrofit.create(ExpenseApiService::class.java)
        expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), expenseApi, prefs, gson)
        auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs)
        )
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    private suspend fun localTitles(userId: String) = db.expenseDao().getRecentExpenses(userId, 50).map { it.entity.title }.sorted()

    private suspend fun serverTitles() =
        expenseApi.getExpenses(1, 50, null, null, null, null, null, null, null, null).body()!!.data.map { it.title }.sorted()

    @Test
    fun offlineSaveIsPushedAndServerChangesArePulled() = runBlocking {
        auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow()
        val user = auth.login("ayesha@example.com", "correct horse").getOrThrow()

        val now = System.currentTimeMillis()
        val coffee = Expense(UUID.randomUUID().toString(), user.id, "Coffee", 250.0, "PKR", "food_dining", "cash",
            "expense", null, now, now, now)
        expenses.addExpense(coffee).getOrThrow()
        assertEquals(listOf("Coffee"), localTitles(user.id))
        assertEquals(1, db.syncQueueDao().pendingEntries().size)
        assertEquals(emptyList<String>(), serverTitles())

        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee"), serverTitles())
        assertEquals(0, db.syncQueueDao().pendingEntries().size)
        val pushed = db.expenseDao().getRecentExpenses(user.id, 50).single().entity
        assertEquals(SyncStatus.SYNCED, pushed.syncStatus)

        // An expense made elsewhere reaches this device on the next sync; its deletion does too.
        server.advance(Duration.ofSeconds(1))
        val groceries = expenseApi.createExpense(CreateExpenseRequest(title = "Groceries", amount = 1200.0, categoryId = "shopping")).body()!!
        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee", "Groceries"), localTitles(user.id))

        server.advance(Duration.ofSeconds(1))
        assertTrue(expenseApi.deleteExpense(groceries.id).isSuccessful)
        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee"), localTitles(user.id))
    }

    @Test
    fun wrongPasswordFailsWithTheServersMessage() = runBlocking {
        auth.register("Bilal", "bilal@example.com", "correct horse").getOrThrow()
        val result = auth.login("bilal@example.com", "wrong horse")
        assertTrue(result.isFailure)
        assertEquals("Invalid email or password.", result.exceptionOrNull()?.message)
    }
}
