/*
 * Suspends until the wrapped work-info flow for workId emits a value the given predicate accepts,
 * and returns that value.
 */
package app.dashboard

import app.auth.repository.StepwiseFlow
import java.util.UUID
import kotlinx.coroutines.flow.first

internal class WorkInfoWaiter(
  private val viewModel: DashboardViewModel,
  private val workId: UUID,
) {
  suspend operator fun invoke() =
      StepwiseFlow(viewModel.workScheduler.getWorkInfoByIdFlow(workId), 11)
          .first(BalanceUpdateCollector(2, null))
}
