/*
 * Renders the home screen over DashboardViewModel with two locally stored expenses and a 1000
 * monthly budget. It checks the spent amount, the remaining budget, the recent list and the "See
 * all" callback. Setup order matters: graph.mainOnOwnThread runs first, then the user id and
 * budget are saved and the rows inserted, and only then is the view model built. tearDown cancels
 * the view model's scope before stopping the graph.
 */
package app.main

import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel
import com.galvivik.app.TestGraph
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
import java.util.concurrent.Executors

/** The home route over stored expenses: the period's spending, the recent entries, and "See all" leading to history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class MainScreenTest {
    /**
     * Local storage only. The two rows inserted in setUp are all the home screen has to show.
     */
    private val graph = TestGraph(withBackend = false)
    private lateinit var vm: DashboardViewModel

    @Before
    fun setUp() = runBlocking {
        graph.mainOnOwnThread()
        graph.prefs.saveUserId("u1")
        graph.prefs.saveMonthlyBudget(1000.0)
        val now = System.currentTimeMillis()
        // 250 + 600 = 850 is the period's spending the screen must show, and 1000 − 850 = 150 is
        // what remains.
        graph.expenses.insertLocalExpense(Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now)).getOrThrow()
        graph.expenses.insertLocalExpense(Expense("2", "u1", "Groceries", 600.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        vm = graph.viewModel()
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        graph.stop()
    }

    @Test
    fun showsSpendingAndRecentEntriesAndOpensHistory() {
        var openedHistory = 0
        // Every callback but onOpenHistory is inert, so only the counter records navigation.
        val screen = graph.show {
            MaterialTheme {
                MainScreens.MainScreen(
                    onOpenHistory = { openedHistory++ }, onOpenCategories = {}, onOpenInsights = {}, onOpenSettings = {},
                    onOpenProfile = {}, onOpenTag = {}, onOpenFilteredHistory = { _: Any?, _: Any?, _: Any?, _: Any? -> },
                    viewModel = vm,
                )
            }
        }
        // RaasApp seeds the device's currency (US here).
        waitUntil("the entries and the period's spending") { "Groceries" in screen.texts() && "$ 850" in screen.texts() }
        // The texts are read once after the wait, so every assertion below checks the same
        // snapshot. texts.toString() serves as the failure message.
        val texts = screen.texts()
        assertTrue(texts.toString(), "Coffee" in texts && "Groceries" in texts)
        // 850 of the 1000 monthly budget: spent, and what is left.
        assertTrue(texts.toString(), "$ 850" in texts)
        // The remainder and the budget both use the device currency's symbol and a thousands
        // separator, as in "$ 1,000".
        assertTrue(texts.toString(), "$ 150 left of $ 1,000" in texts)

        // The recent list's "See all" is the last one (the categories' comes first).
        screen.click(screen.nodes().last { "See all" in screen.texts(it) })
        // Exactly one click reached onOpenHistory; clicking the wrong "See all" would leave the
        // counter at 0.
        assertEquals(1, openedHistory)
    }
}
