/*
 * Suspending function object that collects the settings flow into a SpendingStateUpdater with
 * argument 1, dropping any value equal to the one just before it.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveFlowSuspend(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userPrefs.settingsFlow.distinctUntilChanged().collect(SpendingStateUpdater(viewModel, 1))
    }
}
