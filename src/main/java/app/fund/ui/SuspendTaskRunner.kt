package app.fund.ui

import app.expense.model.ContributionModel
import app.ui.components.UiComponents

/**
 * Wraps one fund action so it can be run from a coroutine.
 */
class SuspendTaskRunner(
    private val viewModel: FundsViewModel,
    private val commandSource: ContributionModel,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        UiComponents.handleFundAction(viewModel, commandSource, onDone)
    }
}
