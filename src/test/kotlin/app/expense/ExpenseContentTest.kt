package app.expense

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.expense.ui.IncomeViewModel
import app.expense.ui2.HistoryViewModel
import app.zendavel.Money
import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The income screen through IncomeViewModel, RecurringIncomeWorker, the expense repository, Room and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ExpenseContentTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun savingTheMonthsIncomeStoresItAndListsTheEntry() {
        graph.signUp("Omar", "omar@example.com")
        val income = graph.viewModel<IncomeViewModel>()
        val history = graph.viewModel<HistoryViewModel>()
        val screen = graph.show { ExpenseContent.ExpenseScreen({ Unit }, { Unit }, { Unit }, { Unit }, { Unit }, income, history) }

        screen.waitFor("No income recorded yet.")
        screen.click("Change this month")
        screen.waitFor("Save")
        val field = screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("52000"))
        screen.step(0)
        screen.click("Save")

        screen.waitFor("+" + Money.formatCurrency(52000.0))
        // The usual income is stored after this month's entry.
        waitUntil("the stored income") { runBlocking { graph.prefs.monthlyIncomeFlow.first() } == 52000.0 }
        assertEquals(52000.0, runBlocking { graph.prefs.monthlyIncomeFlow.first() }, 0.001)
    }
}
