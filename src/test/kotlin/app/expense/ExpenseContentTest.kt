/*
 * Drives the income side of the expense screen for a signed-up user. Starting from the empty
 * state, it opens the monthly income editor and saves 52000. It then checks both the listed entry
 * and the stored preference.
 */
package app.expense

import app.expense.ui.IncomeViewModel
import app.expense.ui2.HistoryViewModel
import app.zendavel.Money
import com.galvivik.app.StartDriver
import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The income screen through IncomeViewModel, RecurringIncomeWorker, the expense repository, Room and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the empty state sits below the header, the filter panel and the figures.
@Config(qualifiers = "h1400dp")
class ExpenseContentTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun savingTheMonthsIncomeStoresItAndListsTheEntry() {
        graph.signUp("Omar", "omar@example.com")
        val income = graph.viewModel<IncomeViewModel>()
        val history = graph.viewModel<HistoryViewModel>()
        // Frames come only as the clock advances: the income editor's sheet cannot run the clock away.
        StartDriver.paceFrames()
        // Every navigation callback is a no-op; only the two view models take part.
        val screen = graph.show { ExpenseContent.ExpenseScreen({ Unit }, { Unit }, { Unit }, { Unit }, { Unit }, income, history) }

        // Nothing is stored yet, so the list starts empty.
        screen.waitFor("No income entries")
        screen.click("Monthly income")
        screen.waitFor("Set your monthly income")
        screen.type("Amount", "52000")
        screen.click("Save income")

        // The saved income appears as a positive entry: a plus sign, then the amount formatted by
        // Money.formatCurrency.
        screen.waitFor("+ " + Money.formatCurrency(52000.0))
        // The usual income is stored with this month's entry.
        waitUntil("the stored income") { runBlocking { graph.prefs.monthlyIncomeFlow.first() } == 52000.0 }
        // Read again after the wait, with a 0.001 tolerance for the Double comparison.
        assertEquals(52000.0, runBlocking { graph.prefs.monthlyIncomeFlow.first() }, 0.001)
    }
}
