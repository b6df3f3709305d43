/*
 * Checks the funds text command path end to end. FundsViewModel.interpretText turns a sentence
 * into a command through the backend, and UiComponents.handleFundAction applies it to the listed
 * fund. Two funds are created one after another, and no command is sent until the listed ids equal
 * the backend's keys. The test then checks set-aside, a lump-sum split against
 * FundCalculator.splitLumpSum, and a withdrawal. Finally it sets the backend's free daily limit to
 * 0 and expects a null command and a value on InfoHolder's flow.
 */
package app.rules

import androidx.lifecycle.viewModelScope
import app.fund.ui.FundsViewModel
import app.ui.components.UiComponents
import app.zendavel.InfoHolder
import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.FundApiService
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.waitUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** [M] The funds "Tell" command: FundsViewModel.interpretText -> UiComponents.handleFundAction against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FundCommandRulesTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun setAsideSplitWithdrawAndTheDailyLimitNotice() {
        graph.signUp("Sana", "sana@example.com")
        // The provider is cast to InfoHolder so its flow can be read for the limit notice.
        val infoHolder = graph.component.networkMonitorProvider.get() as InfoHolder
        val fundApi = graph.api<FundApiService>()
        val vm = graph.viewModel<FundsViewModel>()
        val due = FundCalculator.addMonths(System.currentTimeMillis(), 12)
        var created = 0
        // The second createFund starts only after the first callback fires, so the two saves never
        // overlap.
        vm.createFund("Car", 12000.0, "#239DA1", "car", due, null, null) { created++ }
        waitUntil("the funds") { created == 1 }
        vm.createFund("Holiday", 6000.0, "#F2994A", "flight", due, null, null) { created++ }
        // Once saved, each fund is re-keyed to the server's id. The command is read against the
        // backend's copy and carried out on the listed fund, so the list must show the new ids.
        waitUntil("the saved funds") { created == 2 && vm.funds.value.map { it.id }.toSet() == graph.backend!!.funds.keys }
        // single fails if no fund, or more than one fund, has the name.
        fun balance(name: String) = vm.funds.value.single { it.name == name }.balance

        // "set aside 500 for car" sets 500 aside on the fund named Car.
        tell(vm, "set aside 500 for car")
        waitUntil("the funds") { balance("Car") == 500.0 }
        assertEquals(0.0, balance("Holiday"), 0.001)
        // ... on the stand-in backend too.
        assertEquals(500.0, runBlocking { fundApi.getFunds().body()!!.overview.totalEarmarked }, 0.001)

        // A lump sum splits as FundCalculator computes.
        val expected = FundCalculator.splitLumpSum(vm.funds.value, 3000.0).allocations.associate { it.fundId to it.amount }
        val before = vm.funds.value.associate { it.id to it.balance }
        tell(vm, "split 3000")
        // This waits for the total to rise by about 3000. The 1.0 slack absorbs rounding in the
        // allocations.
        waitUntil("the funds") { vm.funds.value.sumOf { it.balance } >= before.values.sum() + 2999.0 }
        // A fund with no allocation must keep its balance (0.0 is added). The fund's name labels a
        // failed assertion.
        vm.funds.value.forEach { assertEquals(it.name, before[it.id]!! + (expected[it.id] ?: 0.0), it.balance, 0.01) }

        // Withdraw lowers the balance.
        val carBefore = balance("Car")
        tell(vm, "withdraw 200 from car")
        waitUntil("the funds") { balance("Car") < carBefore }
        // Car goes from 500 plus its share of the split, minus exactly 200.
        assertEquals(carBefore - 200.0, balance("Car"), 0.001)

        // The daily-limit answer shows its notice instead of an action.
        graph.backend!!.freeAiDailyLimit = 0
        var answered = false
        // action starts as a non-null marker. assertNull therefore proves the callback passed
        // null, rather than never setting the value.
        var action: Any? = "unset"
        vm.interpretText("set aside 100 for car") { action = it; answered = true }
        waitUntil("the daily-limit answer") { answered }
        assertNull(action)
        assertNotNull(infoHolder.flow.value)
    }

    /**
     * Asserts a non-null command, putting the view model's error in the failure message. It then
     * runs handleFundAction in the view model's scope and waits for that action's completion
     * callback, not just for the answer.
     */
    private fun tell(vm: FundsViewModel, text: String) {
        var done = false
        vm.interpretText(text) { command ->
            assertNotNull("no answer for \"$text\": ${vm.errorMessage.value}", command)
            vm.viewModelScope.launch { UiComponents.handleFundAction(vm, command!!) { done = true } }
        }
        waitUntil("the answer to \"$text\"") { done }
    }
}
