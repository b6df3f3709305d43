package app.expense.ui2

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Trigger an immediate sync and suspend until the worker finishes (at most 30 s).
 * Failures are ignored; the flag is cleared either way.
 */
internal suspend fun syncNowAndAwait(viewModel: ExpenseOverviewViewModel) {
    viewModel.isSyncing.value = true
    try {
        // runCatching swallows sync errors, while finally guarantees the flag resets even on
        // cancellation.
        runCatching {
            val id = viewModel.syncScheduler.syncNow()
            // A timeout yields null and is not treated as an error.
            withTimeoutOrNull(30_000) { awaitWorkInfo(viewModel, id) }
        }
    } finally {
        viewModel.isSyncing.value = false
    }
}
