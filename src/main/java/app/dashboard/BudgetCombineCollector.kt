/*
 * Combines an upstream flow with three preference flows into BudgetInputs and passes every result
 * to the view model.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BudgetCombineCollector(private val upstream: Flow<Any?>, private val viewModel: DashboardViewModel) :
  suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope): Unit {
    // Nothing is emitted until all four flows have produced a value; after that, any change
    // re-emits with the latest value of each.
    combine(
      upstream,
      viewModel.userPrefs.budgetFlow,
      viewModel.userPrefs.currencyFlow,
      viewModel.userPrefs.budgetAlertsFlow,
    ) { upstreamValue, budget, currency, alerts ->
      BudgetInputs(upstreamValue, budget, currency, alerts)
    }.collect { viewModel.onBudgetInputs(it) }
  }
}
