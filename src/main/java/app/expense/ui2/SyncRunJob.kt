package app.expense.ui2

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * "Sync now" — enqueues an on-demand background sync ([SyncScheduler.syncNow])
 * and waits up to 30 seconds for that specific work request to finish. Any failure,
 * the timeout included, is swallowed; the loading flag is reset afterwards.
 */
class SyncRunJob(
    val viewModel: HistoryViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        try {
            // runCatching swallows the timeout and any enqueue failure, so the UI stays quiet and
            // the loading flag is still reset.
            runCatching {
                val workId: UUID = viewModel.syncScheduler.syncNow()
                // Only the wait is time-limited; after 30 s the work request itself keeps running,
                // and only this job stops waiting for it.
                withTimeout(30_000L, WorkInfoAwaitJob(viewModel, workId))
            }
        } finally {
            // Don't leak the spinner past a cancelled coroutine.
            viewModel.loading.value = false
        }
    }
}
