/*
 * Suspend action that asks the fund repository to split an amount across funds. On success it
 * shows a summary and passes the result to onResult; on failure it shows an error.
 */
package app.fund.ui

import app.auth.repository.FundRepositoryImpl
import app.zendavel.Money
import com.galvivik.app.domain.model.SplitResult
import kotlinx.coroutines.CoroutineScope

class SplitAmountAction(val fundsViewModel: FundsViewModel, val amount: Double, val note: String, val onResult: (SplitResult) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val viewModel = this.fundsViewModel
        val result = (viewModel.repository as FundRepositoryImpl).splitAmount(viewModel.userId, this.amount, this.note)
        if (result.isSuccess) {
            val res: SplitResult = result.getOrThrow()

            // The placed amount is the request minus the unallocated part. For example, 100 with
            // 20 unallocated reports 80 and adds a leftover note, while 0.3 unallocated adds no
            // note.
            val placed = this.amount - res.unallocated
            viewModel.overview.showMessage("Split " + Money.formatCurrency(placed) + " across " +
                    res.allocations.size + " fund(s)" + if (res.unallocated > 0.5)
                " · " + Money.formatCurrency(res.unallocated) + " left over" else "")

            this.onResult(res)
        }

        val err = result.exceptionOrNull()
        if (err != null) viewModel.overview.showError(null,
            err.message ?: "Could not split that amount.")

        return kotlin.Unit
    }
}
