/*
 * Suspending function object that merges the monthly budget and currency preference flows into
 * pairs and collects them into a SpendingStateUpdater with argument 2.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class LoadDataSuspend(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val budgetSource = viewModel.userPrefs
        // combine emits nothing until both flows have emitted once, then one pair of the latest
        // values each time either changes.
        combine(budgetSource.monthlyBudgetFlow, budgetSource.currencyFlow) { budget, currency -> budget to currency }
            .collect(SpendingStateUpdater(viewModel, 2))
    }
}
