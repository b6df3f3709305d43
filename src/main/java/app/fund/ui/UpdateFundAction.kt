package app.fund.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Saves edits to an existing fund; onDone runs only on success.
 */
class UpdateFundAction(val fundsViewModel: FundsViewModel, val fundId: String, val name: String, val targetAmount: Double, val currency: String, val icon: String, val timestamp: Long, val limitDays: Int?, val memo: String, onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {
    val onDone: () -> Unit = onDone

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val vr = this.fundsViewModel
        val result = vr.repository.updateFund(
            fundId, name, targetAmount, currency, icon,
            startDateMs = null,
            dueDateMs = timestamp,
            recurrenceMonths = limitDays,
            clearRecurrence = limitDays == null,
            status = null,
            note = memo,
        )
        if (result.isSuccess) this.onDone()
        val ar = result.exceptionOrNull()

        val err = ar
        if (err != null) vr.overview.showError(null, err.message ?: "Could not update the fund.")

        return kotlin.Unit
    }
}
