package app.expense.ui2

import kotlinx.coroutines.flow.firstOrNull
import java.util.UUID

/** Suspend until the sync worker reaches a terminal state. */
internal suspend fun awaitWorkInfo(viewModel: ExpenseOverviewViewModel, id: UUID) {
    // Returns when the state is finished (succeeded, failed or cancelled), or when the flow
    // completes first.
    viewModel.workManager.getWorkInfoByIdFlow(id)
        .firstOrNull { it != null && it.state.isFinished }
}
