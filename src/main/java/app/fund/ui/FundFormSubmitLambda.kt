/*
 * Forwards a submitted fund form to the screen's view model, which creates the fund and, through
 * the completion callback, resets formState to null.
 */
package app.fund.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

class FundFormSubmitLambda(
    private val kind: Int,
    private val formState: MutableState<String?>,
    private val viewModel: ViewModel
) {
    operator fun invoke(name: String, targetAmount: Double, color: String, icon: String?, dueDateMs: Long, recurrenceMonths: Int?, note: String?) {
        // Kind 0 means the view model must be a FundDetailViewModel and any other kind a
        // FundsViewModel; a mismatch makes the cast throw.
        when (kind) {
            0 -> (viewModel as FundDetailViewModel).createFund(name, targetAmount, color, icon, dueDateMs, recurrenceMonths, note) { formState.value = null }
            else -> (viewModel as FundsViewModel).createFund(name, targetAmount, color, icon, dueDateMs, recurrenceMonths, note) { formState.value = null }
        }
    }
}
