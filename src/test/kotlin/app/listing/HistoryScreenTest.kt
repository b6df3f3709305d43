/*
 * Drives the history list screen and ExpenseOverviewViewModel over local storage only, seeded with
 * one 250 expense and one 50000 income. setUp saves the user id, then inserts the rows, then
 * builds the view model, so the view model starts against those rows. tearDown cancels the view
 * model's scope so its coroutines stop with the test. One test passes route arguments to
 * FilteredListScreen and reads the resulting filter and summary state. The other deletes an
 * expense and then restores it, checking the Room row's sync status and the sync queue after each
 * step.
 */
package app.listing

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.expense.ui2.ExpenseOverviewViewModel
import app.expense.ui2.TransactionFlow
import com.galvivik.app.TestGraph
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.waitUntil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history route screen applies its route arguments to the view model and shows what it asks for; delete is undoable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryScreenTest {
    /**
     * With withBackend = false nothing is sent to a server, so the delete test can only observe
     * the queued DELETE row and the local sync status.
     */
    private val graph = TestGraph(withBackend = false)
    private val db get() = graph.db
    private lateinit var vm: ExpenseOverviewViewModel
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() = runBlocking {
        graph.prefs.saveUserId("u1")
        // Every seeded row uses the same timestamp, now. getOrThrow makes a failed insert fail
        // setUp instead of leaving a test with fewer rows. isSynced = true is why the undo test
        // expects SYNCED after restore.
        suspend fun add(id: String, title: String, amount: Double, category: String, type: String) =
            graph.expenses.insertLocalExpense(Expense(id, "u1", title, amount, "PKR", category, "cash", type, null, now, now, now, isSynced = true)).getOrThrow()
        add("1", "Coffee", 250.0, "food_dining", "expense")
        add("2", "Salary", 50000.0, "salary", "income")
        vm = graph.viewModel()
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
    }

    @Test
    fun routeArgumentsFilterTheListAndTheSummaryFollows() {
        graph.show {
            ListingScreens.FilteredListScreen(
                { Unit }, { Unit }, { Unit }, { Unit }, { Unit }, { Unit },
                showCategories = true, category = "salary", flow = "income", from = null, to = null, viewModel = vm,
            )
        }
        // The wait reads view-model state rather than screen text. One entry with a positive
        // inflow shows the salary/income filter is in force, since the unfiltered set has two
        // entries.
        waitUntil("the summary") { vm.historySummary.value.entries == 1 && vm.historySummary.value.inflow > 0 }
        assertEquals("salary", vm.filterState.value.category)
        // The route string "income" must arrive as TransactionFlow.INFLOW.
        assertEquals(TransactionFlow.INFLOW, vm.filterState.value.flow)
        // The summary is only computed while the screen collects it.
        assertEquals(50000.0, vm.historySummary.value.inflow, 0.0)
        // The 250 coffee expense is filtered out, so outflow is 0.
        assertEquals(0.0, vm.historySummary.value.outflow, 0.0)
    }

    @Test
    fun deleteQueuesTheServerDeleteAndUndoTakesItBack() = runBlocking {
        val coffee = Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now, isSynced = true)
        vm.deleteExpense(coffee)
        // The delete runs in the view model's scope, so the test polls. runBlocking is needed
        // because the waitUntil condition is not a suspending block.
        waitUntil("the queued delete") { runBlocking { db.syncQueueDao().getAll().any { it.entityId == "1" && it.operation == "DELETE" } } }
        assertEquals(SyncStatus.PENDING_DELETE, db.expenseDao().getById("1")?.syncStatus)
        assertTrue(db.syncQueueDao().getAll().any { it.entityId == "1" && it.operation == "DELETE" })

        vm.restoreExpense(coffee)
        // Undo counts as done only when the row is back to SYNCED and the queue is empty. Waiting
        // on just one of these could end mid-way.
        waitUntil("the undo") { runBlocking { db.expenseDao().getById("1")?.syncStatus == SyncStatus.SYNCED && db.syncQueueDao().getAll().isEmpty() } }
        assertEquals(SyncStatus.SYNCED, db.expenseDao().getById("1")?.syncStatus)
        assertTrue(db.syncQueueDao().getAll().none { it.entityId == "1" })
    }
}
