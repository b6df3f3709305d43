package app.expense.ui

private suspend fun refreshIncome(
    vm: IncomeViewModel, value: Double, recurring: Boolean,
    done: () -> Unit
) {
    // The income update is applied before the sync so the sync sees the new value.
    vm.monthlyIncomeManager.applyIncomeUpdate(value, recurring)
    vm.triggerSync(); done()
}

/**
 * The income form's save as a coroutine block (ActionRunnerLambda case 0): books this month's
 * income ([recurring]: also the usual monthly income), pushes the change, then runs [onDone].
 */
class RefreshIncomeSuspend(
    private val viewModel: IncomeViewModel,
    private val amount: Double,
    private val recurring: Boolean,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshIncome(viewModel, amount, recurring) { onDone() }
}
