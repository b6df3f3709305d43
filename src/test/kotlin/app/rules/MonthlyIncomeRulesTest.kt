/*
 * Runs the monthly income flow with the app's own wiring. The core service, cast to
 * RecurringIncomeWorker, stores the usual income, and MonthlyIncomeWorker, built with RaasApp's
 * worker factory, books it. The steps run in order: set the usual income, run the worker twice,
 * change this month through IncomeViewModel, run the worker again, then add a 1500 expense and
 * read the six-range savings overview. Each step reads the incomes back from observeExpenses,
 * filtered to income rows.
 */
package app.rules

import androidx.lifecycle.viewModelScope
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.expense.ui.IncomeViewModel
import app.expense.ui2.SavingsViewModel
import app.zendavel.RecurringIncomeWorker
import com.galvivik.app.RaasApp
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.waitUntil
import com.galvivik.app.worker.MonthlyIncomeWorker
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** [N] Monthly income: MonthlyIncomeWorker books it once a month; "change this month" changes only this month; savings = income less spending. */
@RunWith(RobolectricTestRunner::class)
class MonthlyIncomeRulesTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun theWorkerBooksTheIncomeOnceAMonthAndSavingsAreIncomeLessSpending() {
        // The app's own joins: RaasApp's component and the worker factory WorkManager is configured with.
        val userId = graph.signUp("Sana", "sana@example.com").id
        val expenses = graph.expenses
        // The core service provider is cast to RecurringIncomeWorker, which holds
        // setMonthlyIncome.
        val manager = graph.component.coreServiceProvider.get() as RecurringIncomeWorker
        val app = graph.app as RaasApp
        fun runWorker() = runBlocking {
            // doWork is called directly rather than scheduled, and each run must return success.
            // setWorkerFactory supplies the app's dependencies to the worker.
            assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<MonthlyIncomeWorker>(app).setWorkerFactory(app.dependencies).build().doWork())
        }
        // first() takes the single current emission of the observed list.
        fun incomes() = runBlocking { expenses.observeExpenses(userId).first() }.filter { it.transactionType == TransactionType.INCOME.value }

        // The usual monthly income is 5000: the first run books it for this month, a second run books nothing more.
        runBlocking { manager.setMonthlyIncome(5000.0, false) }
        runWorker()
        assertEquals(listOf(5000.0), incomes().map { it.amount })
        // A second run in the same month adds no row, so the list is still one 5000.
        runWorker()
        assertEquals(listOf(5000.0), incomes().map { it.amount })

        // "Change this month" to 6000: this month's entry changes, the usual income stays 5000.
        val income = graph.viewModel<IncomeViewModel>()
        income.saveIncome(6000.0, false)
        waitUntil("this month's income") { incomes().map { it.amount } == listOf(6000.0) }
        // The usual income in preferences stays 5000; only this month's row is 6000.
        assertEquals(5000.0, runBlocking { graph.prefs.monthlyIncomeFlow.first() }, 0.0)
        // A run after the change keeps 6000, so the worker does not restore 5000 for a month that
        // already has its row.
        runWorker()
        assertEquals(listOf(6000.0), incomes().map { it.amount })

        // Savings by range: income less spending.
        val now = System.currentTimeMillis()
        runBlocking {
            expenses.addExpense(Expense(UUID.randomUUID().toString(), userId, "Rent", 1500.0, "PKR", "home_bills", "cash", "expense", null, now, now, now)).getOrThrow()
        }
        val savings = graph.viewModel<SavingsViewModel>()
        savings.setRange(SavingsRange.SIX)
        // The empty collector keeps savingsOverview collected in the view model's scope, so it is
        // computed and can be waited on.
        savings.viewModelScope.launch { savings.savingsOverview.collect {} }
        waitUntil("the savings") { savings.savingsOverview.value.totalSpent == 1500.0 }
        val overview = savings.savingsOverview.value
        assertEquals(6000.0, overview.totalReceived, 0.0)
        // 6000 received − 1500 spent = 4500 saved. periods.single() means all entries fall in one
        // period.
        assertEquals(4500.0, overview.totalSaved, 0.0)
        assertEquals(4500.0, overview.periods.single().saved, 0.0)
    }
}
