package app.fund.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel

class FundFormSubmitLambda(
    private val kind: Int,
    private val formState: MutableState<String?>,
    private val viewModel: ViewModel
) {
    /**
     * Kind 0 routes to the detail view model, any other value to the list view model; the cast
     * throws if viewModel does not match kind. The completion callback closes the form by nulling
     * its state.
     */
    operator fun invoke(name: String, amount: Double, color: String, iconUrl: String?, targetAmount: Long, monthlyAmount: Int?, notes: String?) {
        when (kind) {
            0 -> (viewModel as FundDetailViewModel).createFund(name, amount, color, iconUrl, targetAmount, monthlyAmount, notes) { formState.value = null }
            else -> (viewModel as FundsViewModel).createFund(name, amount, color, iconUrl, targetAmount, monthlyAmount, notes) { formState.value = null }
        }
    }
}
