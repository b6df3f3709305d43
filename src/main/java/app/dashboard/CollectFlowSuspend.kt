/*
 * Suspending function object that collects the sync repository flow into a SpendingStateUpdater
 * with argument 3.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspend(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncRepository.flow.collect(SpendingStateUpdater(viewModel, 3))
    }
}
