/*
 * Drives the funds picker screen with FundsViewModel and SavingsViewModel after signing up and
 * adding a 10000 income. It first expects the empty-funds message and the available amount. It
 * then creates a fund through the view model, waits for the completion callback and for the fund's
 * name on screen, and taps it. The tap callback records fund ids, and the recorded id must match
 * the single fund the view model lists.
 */
package app.picker

import app.expense.ui2.SavingsViewModel
import app.fund.ui.FundsViewModel
import app.zendavel.Money
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.waitUntil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The future-funds screen through FundsViewModel, FundRepositoryImpl, Room and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class PickerScreensTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun aCreatedFundIsListedAndATapOpensIt() {
        val user = graph.signUp("Sana", "sana@example.com")
        val vm = graph.viewModel<FundsViewModel>()
        val savings = graph.viewModel<SavingsViewModel>()
        val now = System.currentTimeMillis()
        runBlocking {
            // This is an income of 10000 added through addExpense. With no funds yet, the whole
            // amount shows as available.
            graph.expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Salary", 10000.0, "PKR", "income", "bank", "income", null, now, now, now)).getOrThrow()
        }

        val opened = mutableListOf<String>()
        // opened collects every id passed to the screen's open callback.
        val screen = graph.show { PickerScreens.PickerScreen({ Unit }, { id -> opened += id }, vm, savings) }

        screen.waitFor("No funds yet")
        // What has been saved in all, and not yet put into a fund, is available.
        screen.waitFor(Money.formatCurrency(10000.0))
        var created = false
        // The due date is twelve months from now. The callback sets created once the view model
        // reports the save.
        vm.createFund("Car insurance", 24000.0, "#239DA1", "car", FundCalculator.addMonths(System.currentTimeMillis(), 12), null, null) { created = true }
        // Once saved, the fund is re-keyed to the server's id; the list shows it under that id.
        waitUntil("the saved fund") { created }
        screen.waitFor("Car insurance")
        // Lets the screen run further after the name appears, before the tap.
        screen.step(500)

        screen.click("Car insurance")
        // single() also asserts exactly one fund exists. Matching its id checks that the tap
        // passed the re-keyed server id.
        assertEquals(listOf(vm.funds.value.single().id), opened)
    }
}
