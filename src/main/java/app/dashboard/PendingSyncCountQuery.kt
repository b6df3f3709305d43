/*
 * Forwards each sync queue size from the owner's sync repository to a DashboardStateCollector.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class PendingSyncCountQuery(private val owner: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.syncRepository.observeQueueSize().collect(DashboardStateCollector(owner, 7))
    }
}
