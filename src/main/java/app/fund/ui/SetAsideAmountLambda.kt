/*
 * Records an amount set aside for a fund under the view model's user. It calls onDone on success
 * and otherwise stores the failure text as the error message.
 */
package app.fund.ui

import app.auth.repository.FundRepositoryImpl

suspend fun setAsideAmount(
    ctx: FundsViewModel,
    fundId: String,
    amount: Double,
    note: String,
    onDone: () -> Unit,
) {
    // fundRepository must actually be a FundRepositoryImpl, or this cast throws before any result
    // exists.
    val result = (ctx.fundRepository as FundRepositoryImpl).addContribution(
        ctx.userId,
        fundId,
        amount,
        note,
    )
    if (result.isSuccess) {
        onDone()
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        // An exception without a message falls back to this fixed text. A success leaves any
        // earlier error in place.
        val message = throwable.message ?: "Could not set aside that amount."
        ctx.errorMessage.value = message
    }
}
