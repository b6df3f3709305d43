/*
 * Checks HistoryViewModel's statistics against four stored expenses as the filter state changes.
 * Three belong to the signed-in user and one to another user, and every figure must leave that one
 * out. Each step updates filterState and then waits for the first summary that matches the
 * expected figures, so no assertion reads a stale value.
 */
package app.expense.ui2

import androidx.lifecycle.viewModelScope
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The history filters (flow, category) narrow the summary and category totals over stored expenses. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private val graph = TestGraph(withBackend = false)
    /**
     * Kept, so the collector scope in the test can run on it.
     */
    private val main = graph.mainOnOwnThread()
    private lateinit var vm: HistoryViewModel

    @Before
    fun setUp() = runBlocking {
        graph.prefs.saveUserId("u1")
        val now = System.currentTimeMillis()
        // The defaults give user u1 and cash payment, so only the coffee is paid by card.
        fun add(id: String, title: String, amount: Double, category: String, type: String, userId: String = "u1", payment: String = "cash") =
            runBlocking { graph.expenses.insertLocalExpense(Expense(id, userId, title, amount, "PKR", category, payment, type, null, now, now, now)).getOrThrow() }
        add("1", "Coffee", 250.0, "food_dining", "expense", payment = "card")
        add("2", "Groceries", 1200.0, "shopping", "expense")
        add("3", "Salary", 50000.0, "salary", "income")
        // Belongs to u2; if it were counted, its 999 would make the shopping total 2199.
        add("4", "Someone else's", 999.0, "shopping", "expense", userId = "u2")
        vm = graph.viewModel()
    }

    @After
    fun tearDown() {
        // Stop everything running on the test's main thread before handing Dispatchers.Main back.
        vm.viewModelScope.cancel()
        graph.stop()
    }

    private suspend fun summaryWhere(check: (HistorySummary) -> Boolean) =
        withTimeout(10_000) { vm.statsState.first(check) }

    @Test
    fun flowCategoryAndPaymentFiltersNarrowTheSummaryAndTotals() = runBlocking {
        val collectors = CoroutineScope(main)
        // Empty collectors keep both state flows subscribed while the filters change.
        collectors.launch { vm.statsState.collect {} }
        collectors.launch { vm.monthlyState.collect {} }

        vm.filterState.update { it.copy(flow = TransactionFlow.ALL) }
        val all = summaryWhere { it.entries == 3 }
        // 250 for the coffee plus 1200 for the groceries; the salary counts only as inflow.
        assertEquals(1450.0, all.outflow, 0.0)
        assertEquals(50000.0, all.inflow, 0.0)

        vm.filterState.update { it.copy(flow = TransactionFlow.OUTFLOW) }
        // The outflow filter drops the salary, leaving two entries.
        val out = summaryWhere { it.entries == 2 }
        assertEquals(0.0, out.inflow, 0.0)
        assertEquals(
            mapOf("food_dining" to 250.0, "shopping" to 1200.0),
            withTimeout(10_000) { vm.monthlyState.first { it.size == 2 } }.associate { it.categoryId to it.total },
        )

        vm.filterState.update { it.copy(category = "food_dining") }
        // The category filter, with the outflow filter still set, leaves only the coffee.
        val coffee = summaryWhere { it.entries == 1 }
        assertEquals(250.0, coffee.outflow, 0.0)

        vm.filterState.update { it.copy(category = null, paymentMethod = "card") }
        assertEquals(250.0, summaryWhere { it.entries == 1 }.outflow, 0.0)

        vm.filterState.update { it.copy(paymentMethod = null, flow = TransactionFlow.INFLOW) }
        // The previous summary also had one entry, so inflow above zero is what tells the new
        // result apart.
        val income = summaryWhere { it.entries == 1 && it.inflow > 0 }
        assertEquals(0.0, income.outflow, 0.0)
        // The category totals narrow the same way, down to the salary's category.
        assertEquals(listOf("salary"), withTimeout(10_000) { vm.monthlyState.first { it.size == 1 } }.map { it.categoryId })
        collectors.cancel()
    }
}
