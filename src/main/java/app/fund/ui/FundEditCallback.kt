package app.fund.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

class FundEditCallback(
    private val kind: Int,
    private val formState: MutableState<String?>,
    private val viewModel: ViewModel
) {
    /**
     * Kind 0 must be paired with a detail view model and any other kind with a list view model, or
     * the cast throws.
     */
    operator fun invoke(fundId: String, targetAmount: Double, note: String?) {
        when (kind) {
            // the detail screen already knows its fund, so the id is not used
            0 -> (viewModel as FundDetailViewModel).updateFund(targetAmount, note) { formState.value = null }
            else -> (viewModel as FundsViewModel).updateFund(fundId, targetAmount, note) { formState.value = null }
        }
    }
}
