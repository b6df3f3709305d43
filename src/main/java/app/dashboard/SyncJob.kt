/*
 * Performs one dashboard refresh: marks it refreshing, then syncs and waits when online, or flags
 * offline and reloads preferences.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

internal class SyncJob(
  private val scope: CoroutineScope,
  private val viewModel: DashboardViewModel,
) {
  suspend operator fun invoke() {
    viewModel.uiState.update { state -> state.copy(isRefreshing = true) }
    try {
      if (viewModel.networkObserver.isOnline()) {
        // Sync failures are swallowed here, and a timeout yields null, so both end quietly.
        runCatching {
          val syncWorkId = viewModel.syncScheduler.syncNow()
          // Waits up to 30 seconds for the sync work to reach the awaited state.
          withTimeoutOrNull(30_000L) { WorkInfoWaiter(viewModel, syncWorkId)() }
        }
      } else {
        viewModel.uiState.update { it.copy(isOffline = true) }
        viewModel.refreshPrefs()
      }
    } finally {
      viewModel.uiState.update { it.copy(isRefreshing = false) }
      viewModel.refreshJob = null
    }
  }
}
