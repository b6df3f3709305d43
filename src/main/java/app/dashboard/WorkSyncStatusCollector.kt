/*
 * Joins a work status flow with the stored last sync into a dashboard sync state.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class WorkSyncStatusCollector(
    private val statusFlow: Flow<WorkStatus?>,
    private val owner: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Emits nothing until both flows produce a value; workStatus may be null.
        combine(statusFlow, owner.userPrefs.lastSync) { workStatus, lastSyncRaw ->
            dashboardSyncState(workStatus, lastSyncRaw)
        }.collect(DashboardStateCollector(owner, 9))
    }
}
