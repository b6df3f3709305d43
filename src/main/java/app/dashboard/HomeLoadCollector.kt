/*
 * Suspending callable that runs the owner's detectTrips when invoked and ignores the given scope.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class HomeLoadCollector(private val owner: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.detectTrips()
    }
}
