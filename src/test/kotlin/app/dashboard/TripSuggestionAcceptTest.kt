package app.dashboard

import androidx.lifecycle.viewModelScope
import app.zendavel.TripSuggestion
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** [L] Accepting the home screen's "Looks like a trip" suggestion (DashboardViewModel.createTrip, as MainScreens' TripRow calls it) makes a trip tag over its dates and tags its expenses. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TripSuggestionAcceptTest {
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val graph = TestGraph(withBackend = false)
    private lateinit var vm: DashboardViewModel

    @Before
    fun setUp() = runBlocking {
        Dispatchers.setMain(main)
        graph.prefs.saveUserId("u1")
        graph.prefs.saveMonthlyBudget(1000.0)
        val now = System.currentTimeMillis()
        graph.expenses.insertLocalExpense(Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now)).getOrThrow()
        graph.expenses.insertLocalExpense(Expense("2", "u1", "Groceries", 600.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        vm = graph.viewModel()
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        Dispatchers.resetMain()
        main.close()
    }

    @Test
    fun acceptingTheSuggestionTagsItsExpenses() {
        val now = System.currentTimeMillis()
        val suggestion = TripSuggestion("Murree trip", now - 86_400_000L, now, listOf(1L, 2L), 850.0, 2)
        runBlocking { vm.createTrip(suggestion.suggestedName, suggestion) }

        val trip = runBlocking { graph.db.tagDao().findTagByName("u1", "Murree trip") }!!
        assertEquals("event", trip.kind)
        val tagged = runBlocking { graph.db.expenseDao().getRecentExpenses("u1", 10) }
        assertEquals(listOf(listOf("Murree trip"), listOf("Murree trip")), tagged.map { e -> e.tags.map { it.name } })
        assertEquals(null, vm.uiState.value.tripSuggestion)
    }
}
