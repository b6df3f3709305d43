package app.expense.ui2

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * Waits until the work with the given id reports a finished state.
 */
internal class SyncWorkObserver(
    private val workManager: WorkManager,
    private val workId: UUID,
) {
    /**
     * Null emissions are skipped, and the flow completes with the first info whose state is
     * finished, whether it succeeded, failed or was cancelled.
     */
    suspend fun observe(): WorkInfo = workManager.getWorkInfoByIdFlow(workId)
        .filterNotNull()
        .first { it.state.isFinished }
}
