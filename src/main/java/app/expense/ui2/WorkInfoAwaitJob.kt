package app.expense.ui2

import androidx.work.WorkInfo
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Waits until the work request with [workId] reaches a finished state and returns that state.
 */
class WorkInfoAwaitJob(
    val viewModel: HistoryViewModel,
    val workId: UUID,
) : suspend (CoroutineScope) -> WorkInfo.State? {

    /**
     * A null WorkInfo, meaning the id is unknown, maps to a null state and is skipped; first keeps
     * waiting until a finished state arrives, so the result is never null.
     */
    override suspend fun invoke(scope: CoroutineScope): WorkInfo.State? =
        viewModel.workManager.getWorkInfoByIdFlow(workId)
            .map { it?.state }
            .first { it?.isFinished == true }
}
