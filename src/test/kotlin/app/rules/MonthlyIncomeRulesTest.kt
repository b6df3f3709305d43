package app.rules

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.config.ApiConfig
import app.expense.ui.IncomeViewModel
import app.expense.ui2.SavingsViewModel
import app.zendavel.ChannelHolder
import app.zendavel.RecurringIncomeWorker
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.worker.MonthlyIncomeWorker
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** [N] Monthly income: MonthlyIncomeWorker books it once a month; "change this month" changes only this month; savings = income less spending. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonthlyIncomeRulesTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun theWorkerBooksTheIncomeOnceAMonthAndSavingsAreIncomeLessSpending() {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(secureStore, gson, ChannelHolder()))
            .addInterceptor(AuthHeaderInterceptor(secureStore)).build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val scheduler = SyncScheduler(workManager, prefs)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, scheduler,
        )
        runBlocking {
            auth.register("Sana", "sana@example.com", "correct horse").getOrThrow()
            auth.login("sana@example.com", "correct horse").getOrThrow()
        }
        val userId = runBlocking { auth.getCurrentUserId()!! }
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val manager = RecurringIncomeWorker(expenses, prefs, auth)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                MonthlyIncomeWorker(appContext, workerParameters, manager)
        }
        fun runWorker() = runBlocking {
            assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<MonthlyIncomeWorker>(context).setWorkerFactory(factory).build().doWork())
        }
        fun incomes() = runBlocking { expenses.observeExpenses(userId).first() }.filter { it.transactionType == TransactionType.INCOME.value }

        // The usual monthly income is 5000: the first run books it for this month, a second run books nothing more.
        runBlocking { manager.setMonthlyIncome(5000.0, false) }
        runWorker()
        assertEquals(listOf(5000.0), incomes().map { it.amount })
        runWorker()
        assertEquals(listOf(5000.0), incomes().map { it.amount })

        // "Change this month" to 6000: this month's entry changes, the usual income stays 5000.
        val income = IncomeViewModel(manager, workManager, scheduler, prefs)
        income.saveIncome(6000.0, false)
        until { incomes().map { it.amount } == listOf(6000.0) }
        assertEquals(5000.0, runBlocking { prefs.monthlyIncome.first() }, 0.0)
        runWorker()
        assertEquals(listOf(6000.0), incomes().map { it.amount })

        // Savings by range: income less spending.
        val now = System.currentTimeMillis()
        runBlocking {
            expenses.addExpense(Expense(UUID.randomUUID().toString(), userId, "Rent", 1500.0, "PKR", "home_bills", "cash", "expense", null, now, now, now)).getOrThrow()
        }
        val savings = SavingsViewModel(expenses, auth, workManager, scheduler)
        savings.setRange(SavingsRange.SIX)
        savings.viewModelScope.launch { savings.savingsOverview.collect {} }
        until { savings.savingsOverview.value.totalSpent == 1500.0 }
        val overview = savings.savingsOverview.value
        assertEquals(6000.0, overview.totalReceived, 0.0)
        assertEquals(4500.0, overview.totalSaved, 0.0)
        assertEquals(4500.0, overview.periods.single().saved, 0.0)
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }
}
