/*
 * Turns a seven-field edit callback into a viewModel.updateFund call for this one fund. It passes
 * the fund's id and every field unchanged, plus a lambda that sets the shared Boolean state to
 * false.
 */
package app.fund.ui

import androidx.compose.runtime.MutableState
import com.galvivik.app.domain.model.Fund

class FundEditSaver(
    private val viewModel: FundsViewModel,
    private val fund: Fund,
    private val state: MutableState<Boolean>
) : ((String, Double, String, String?, Long, Int?, String?) -> Unit) {

    override fun invoke(name: String, targetAmount: Double, color: String, icon: String?, dueDateMs: Long, recurrenceMonths: Int?, note: String?) {
        viewModel.updateFund(fund.id, name, targetAmount, color, icon, dueDateMs, recurrenceMonths, note) {
            state.value = false
        }
    }
}
