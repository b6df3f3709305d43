/*
 * Forwards every sync status value from the owner's user preferences to a DashboardStateCollector.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class ObserveSyncStatusCollector(private val owner: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.userPrefs.syncStatus.collect(DashboardStateCollector(owner, 5))
    }
}
