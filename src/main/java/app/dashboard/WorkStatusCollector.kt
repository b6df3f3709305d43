/*
 * Merges the two unique work info flows into one dashboard work state for a
 * DashboardStateCollector.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class WorkStatusCollector(private val owner: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val raasSync = owner.workScheduler.getWorkInfosForUniqueWorkFlow("raas_sync")
        val raasSyncOnce = owner.workScheduler.getWorkInfosForUniqueWorkFlow("raas_sync_once")
        // Emits only after both flows have emitted, then on each change; the one-time value is
        // passed first.
        combine(raasSync, raasSyncOnce) { status, once ->
            dashboardWorkState(once, status)
        }.collect(DashboardStateCollector(owner, 8))
    }
}
