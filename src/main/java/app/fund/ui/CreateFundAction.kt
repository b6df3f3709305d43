package app.fund.ui

import app.auth.repository.FundRepositoryImpl
import com.galvivik.app.domain.model.Fund
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a fund for the view model's user, reports success with its name, and otherwise shows the
 * error or a fallback text.
 */
class CreateFundAction(val fundsViewModel: FundsViewModel, val label: String, val amount: Double, val service: String, val name: String, val timestamp: Long, val limit: Int?, val memo: String, val onCreated: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val vr = this.fundsViewModel
        val br2 = vr
        val currentTimeMillis = System.currentTimeMillis()
        // The creation time is taken now and sent with the caller's timestamp.
        val result = (br2.repository as FundRepositoryImpl).createFund(br2.userId, label, amount, service, name, currentTimeMillis, timestamp, limit, memo)
        if (result.isSuccess) {
            val fund: Fund = result.getOrThrow()
            br2.overview.showMessage("“" + fund.name + "” fund created")
            // onCreated runs only after success, after the message is queued.
            this.onCreated()
        }
        val ar = result.exceptionOrNull()

        val err = ar
        if (err != null) br2.overview.showError(null, err.message ?: "Could not create the fund.")

        return Unit
    }
}
