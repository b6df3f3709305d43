package app.rules

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepository
import app.di.AppComponent
import com.galvivik.app.RaasApp
import app.expense.ui.IncomeViewModel
import app.expense.ui2.SavingsViewModel
import app.zendavel.RecurringIncomeWorker
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.worker.MonthlyIncomeWorker
import com.galvivik.app.worker.SyncScheduler
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** [N] Monthly income: MonthlyIncomeWorker books it once a month; "change this month" changes only this month; savings = income less spending. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RaasApp::class)
class MonthlyIncomeRulesTest {
    private val server = StandInBackend().start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theWorkerBooksTheIncomeOnceAMonthAndSavingsAreIncomeLessSpending() {
        System.setProperty("raas.api.url", server.baseUrl)
        // The app's own joins: RaasApp's component and the worker factory WorkManager is configured with.
        val app = ApplicationProvider.getApplicationContext<RaasApp>()
        val component = app.componentManager.generatedComponent() as AppComponent
        val auth = component.authRepositoryProvider.get() as AuthRepositoryImpl
        runBlocking {
            auth.register("Sana", "sana@example.com", "correct horse").getOrThrow()
            auth.login("sana@example.com", "correct horse").getOrThrow()
        }
        val userId = runBlocking { auth.getCurrentUserId()!! }
        val expenses = component.expenseRepositoryProvider.get() as ExpenseRepository
        val manager = component.coreServiceProvider.get() as RecurringIncomeWorker
        val prefs = component.sharedPrefsProvider.get() as UserPreferences
        val workManager = component.workManagerProvider.get() as WorkManager
        val scheduler = component.syncSchedulerProvider.get() as SyncScheduler
        val context = app
        val factory = app.dependencies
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
        assertEquals(5000.0, runBlocking { prefs.monthlyIncomeFlow.first() }, 0.0)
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
