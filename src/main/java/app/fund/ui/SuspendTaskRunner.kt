/*
 * Wraps a fund command as a suspend coroutine block, so launching it in any scope calls
 * UiComponents.handleFundAction with the stored view model, command and onDone callback.
 */
package app.fund.ui

import app.expense.model.ContributionModel
import app.ui.components.UiComponents
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendTaskRunner(
    private val viewModel: FundsViewModel,
    private val command: ContributionModel,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-block form ActionRunnerLambda case 3 launches. */
    constructor(viewModel: FundsViewModel, command: ContributionModel, onDone: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, command, onDone)

    /**
     * The scope argument is ignored, and all the work goes through run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        UiComponents.handleFundAction(viewModel, command, onDone)
    }
}
