/*
 * Checks the home screen's trip suggestion through DashboardViewModel, on local data only. Two
 * travel days in a row bring a suggestion, and dismissing it hides it. A further day brings a new
 * suggestion, and accepting it tags every listed expense. The test polls uiState against a
 * deadline rather than suspending on it.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.zendavel.TripSuggestion
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** [L] The home screen's "Looks like a trip" suggestion: found from travel spending on days in a row (DashboardViewModel.detectTrips), dismissed (syncTag) it stays hidden, accepted (addExpenseTag) its expenses get the trip tag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TripSuggestionAcceptTest {
    private val graph = TestGraph(withBackend = false)
    private lateinit var vm: DashboardViewModel

    @Before
    fun setUp() = runBlocking {
        graph.mainOnOwnThread()
        graph.prefs.saveUserId("u1")
        graph.prefs.saveMonthlyBudget(1000.0)
        val now = System.currentTimeMillis()
        // Coffee and groceries dated now are not travel, yet the suggestion counts them because
        // they fall on a trip day.
        graph.expenses.insertLocalExpense(Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now)).getOrThrow()
        graph.expenses.insertLocalExpense(Expense("2", "u1", "Groceries", 600.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        vm = graph.viewModel()
    }

    @After
    fun tearDown() {
        // The view model's work is cancelled before the graph stops, so none of it runs against a
        // stopped graph.
        vm.viewModelScope.cancel()
        graph.stop()
    }

    private fun suggestion(expectedCount: Int?): TripSuggestion? {
        val end = System.currentTimeMillis() + 10_000
        // Checks every 50 ms for up to 10 s until the count matches, with null meaning no
        // suggestion. The assert below turns a timeout into a reported mismatch.
        while (vm.uiState.value.tripSuggestion?.count != expectedCount && System.currentTimeMillis() < end) Thread.sleep(50)
        return vm.uiState.value.tripSuggestion.also { assertEquals(expectedCount, it?.count) }
    }

    @Test
    fun aTripIsFoundDismissedAndAccepted() {
        // One day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
                fun travel(id: String, title: String, at: Long) = runBlocking {
            graph.expenses.insertLocalExpense(Expense(id, "u1", title, 1000.0, "PKR", "travel", "cash", "expense", null, at, at, at)).getOrThrow()
        }
        travel("3", "Hotel", now)
        travel("4", "Bus to Murree", now - day)
        val first = suggestion(4)!! // both days, with today's coffee and groceries
        assertEquals(setOf("1", "2", "3", "4"), first.expenseIds.toSet())

        vm.syncTag(first)
        suggestion(null)

        travel("5", "Fuel", now - 2 * day)
        // Fuel two days back stretches the run to three days. A suggestion with all five expenses
        // then appears, despite the earlier dismissal.
        val second = suggestion(5)!!
        vm.addExpenseTag("Murree trip", second)
        suggestion(null)
        val trip = runBlocking { graph.db.tagDao().findTagByName("u1", "Murree trip") }!!
        assertEquals("event", trip.kind)
        val tagged = runBlocking { graph.db.expenseDao().getRecentExpenses("u1", 10) }
        // All five expenses carry exactly the one new tag, which was stored with kind event.
        assertEquals(List(5) { listOf("Murree trip") }, tagged.map { e -> e.tags.map { it.name } })
    }
}
