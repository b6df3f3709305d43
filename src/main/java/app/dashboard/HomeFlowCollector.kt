/*
 * Suspending callable that clears the owner's saved user id by passing null to saveUserId.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class HomeFlowCollector(private val owner: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.userPrefs.saveUserId(null)
    }
}
