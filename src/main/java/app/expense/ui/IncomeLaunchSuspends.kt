/*
 * Two suspend steps for a coroutine scope. Each awaits one view-model call and only then runs its
 * callback, so the callback never fires before that call returns, and it does not run at all if
 * the call throws.
 */
package app.expense.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutines ViewModelLaunchLambda starts on the income screen's view model.

/** Pushes pending changes, then runs [onSynced]. */
class SyncThenCallbackSuspend(
    private val viewModel: IncomeViewModel,
    private val onSynced: z6.a_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.triggerSync()
        onSynced.invoke()
    }
}

/** Sets the usual monthly income to [amount] (0.0 turns recurring income off), then runs [onDone]. */
class SetIncomeAndRunSuspend(
    private val viewModel: IncomeViewModel,
    private val amount: Double,
    private val onDone: z6.a_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The second argument turns recurring income on only for a positive amount: 1500.0 stores
        // 1500.0 and enables it, while 0.0 or a negative amount disables it.
        viewModel.monthlyIncomeManager.setMonthlyIncome(amount, amount > 0.0)
        onDone.invoke()
    }
}
