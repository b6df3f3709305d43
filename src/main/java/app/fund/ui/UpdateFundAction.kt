/*
 * Suspend action that sends edited fund fields to the repository and calls onDone only on success.
 * On failure it shows an error, and unlike creation it shows no success message.
 */
package app.fund.ui

import kotlinx.coroutines.CoroutineScope

class UpdateFundAction(val fundsViewModel: FundsViewModel, val fundId: String, val name: String, val targetAmount: Double, val color: String, val icon: String, val dueDateMs: Long, val recurrenceMonths: Int?, val note: String, onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    val onDone: () -> Unit = onDone

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val viewModel = this.fundsViewModel
        // Recurrence is cleared exactly when recurrenceMonths is null. The start date and status
        // are passed as null.
        val result = viewModel.repository.updateFund(
            fundId, name, targetAmount, color, icon,
            startDateMs = null,
            dueDateMs = dueDateMs,
            recurrenceMonths = recurrenceMonths,
            clearRecurrence = recurrenceMonths == null,
            status = null,
            note = note,
        )
        if (result.isSuccess) this.onDone()
        val err = result.exceptionOrNull()
        if (err != null) viewModel.overview.showError(null, err.message ?: "Could not update the fund.")

        return kotlin.Unit
    }
}
