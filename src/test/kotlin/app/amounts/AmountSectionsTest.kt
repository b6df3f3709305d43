/*
 * Drives the savings screen for a signed-up user with one income and one expense in the current
 * month. It checks the saved figure, then follows the two navigation buttons and opens the income
 * editor. The callbacks record each opening into a list, so the test checks both which callbacks
 * ran and in what order.
 */
package app.amounts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.expense.ui.IncomeViewModel
import app.expense.ui2.SavingsViewModel
import app.zendavel.Money
import com.galvivik.app.StartDriver
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The savings screen through SavingsViewModel, the expense repository and Room (and the income view model for its income editor). */
@RunWith(RobolectricTestRunner::class)
class AmountSectionsTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun theMonthsIncomeLessSpendingIsShownAsSavedAndTheIncomeButtonLeadsOn() {
        val user = graph.signUp("Hina", "hina@example.com")
        // Both entries share one timestamp, so they fall in the same month: 60000 of income less
        // 25000 of rent gives the 35000 awaited below.
        val now = System.currentTimeMillis()
        runBlocking {
            graph.expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Salary", 60000.0, "PKR", "income", "bank", "income", null, now, now, now)).getOrThrow()
            graph.expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Rent", 25000.0, "PKR", "housing", "bank", "expense", null, now, now, now)).getOrThrow()
        }
        val savings = graph.viewModel<SavingsViewModel>()
        val income = graph.viewModel<IncomeViewModel>()

        // Frames come only as the clock advances: the income editor's sheet cannot run the clock away.
        StartDriver.paceFrames()
        val opened = mutableListOf<String>()
        val screen = graph.show {
            // Only the fifth and sixth callbacks record anything; the others are no-ops, so any
            // other navigation leaves the list unchanged.
            AmountSections.AmountScreen({ Unit }, { Unit }, { Unit }, { Unit }, { opened += "income" }, { opened += "future_funds" }, savings, income)
        }

        screen.waitFor(Money.formatCurrency(35000.0))
        screen.click("Future Funds")
        screen.click("Income")
        // The income item is the list's fourth (header, hero, future funds, income); it opens the monthly-income editor.
        screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        // Steps the screen once, so the scrolled-to income item is composed before its button is
        // clicked.
        screen.step(0)
        screen.click("Manage recurring monthly income")
        screen.waitFor("Set your monthly income")
        // Future Funds was clicked first, so that order is expected, and the editor opened inside
        // the screen adds no entry.
        assertEquals(listOf("future_funds", "income"), opened)
    }
}
