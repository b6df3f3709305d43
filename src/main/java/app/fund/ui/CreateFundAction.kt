/*
 * Suspend action that asks the fund repository to create a fund from the stored form values. It
 * reports the outcome through the view model's overview: on success it shows a message with the
 * fund name in quotes and then calls onCreated, and on failure it shows an error.
 */
package app.fund.ui

import app.auth.repository.FundRepositoryImpl
import com.galvivik.app.domain.model.Fund
import kotlinx.coroutines.CoroutineScope

class CreateFundAction(val fundsViewModel: FundsViewModel, val name: String, val targetAmount: Double, val color: String, val icon: String, val dueDateMs: Long, val recurrenceMonths: Int?, val note: String, val onCreated: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // The repository must be a FundRepositoryImpl, or the cast below throws.
        val viewModel = this.fundsViewModel
        val currentTimeMillis = System.currentTimeMillis()
        // The creation time is taken now and sent with the caller's due date.
        val result = (viewModel.repository as FundRepositoryImpl).createFund(viewModel.userId, name, targetAmount, color, icon, currentTimeMillis, dueDateMs, recurrenceMonths, note)
        if (result.isSuccess) {
            val fund: Fund = result.getOrThrow()
            viewModel.overview.showMessage("“" + fund.name + "” fund created")
            this.onCreated()
        }
        // Failure is checked on its own after the success branch. A null error message falls back
        // to a fixed text.
        val err = result.exceptionOrNull()
        if (err != null) viewModel.overview.showError(null, err.message ?: "Could not create the fund.")

        return Unit
    }
}
