/*
 * Streams the owner's active expenses between two Calendar instants into a
 * DashboardStateCollector.
 */
package app.dashboard

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class ExpenseRangeQuery(
    private val owner: DashboardViewModel,
    private val startTime: Calendar,
    private val endTime: Calendar
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Bounds are read as epoch milliseconds at call time, so any earlier changes to the
        // Calendar objects still apply.
        owner.expenseRepository
            .getActiveExpensesByDate(
                owner.userId,
                startTime.timeInMillis,
                endTime.timeInMillis
            )
            .collect(DashboardStateCollector(owner, 6))
    }
}
