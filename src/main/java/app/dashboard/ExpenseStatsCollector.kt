/*
 * Acts as a suspend transform that, given a collector and a value, pipes a flow of expense data
 * into that collector. The variant fixed at construction decides the shape. Variant 0 expects a
 * DateRange and emits ExpenseStats. Any other variant expects a range paired with a TrendSelection
 * and emits trend points built from the amounts.
 */
package app.dashboard

import app.auth.repository.ExpenseRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class ExpenseStatsCollector(private val viewModel: DashboardViewModel, private val variant: Int) :
  suspend (FlowCollector<Any?>, Any?) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?): Unit {
    when (variant) {
      0 -> {
        // Throws ClassCastException if value is not a DateRange, and the repository cast below
        // throws the same way unless expenseRepository is an ExpenseRepositoryImpl.
        val range: DateRange = value as DateRange
        (viewModel.expenseRepository as ExpenseRepositoryImpl).apply {
          // emitAll suspends until the combined flow ends, pushing a fresh ExpenseStats whenever
          // any of the four queries changes.
          collector.emitAll(
            combine(
              observeExpensesInRange(range.from, range.fullTo, viewModel.userId),
              expenseDao.countExpenses(viewModel.userId, range.from, range.fullTo),
              observeCategoryTotals(viewModel.userId, range.from, range.fullTo),
              observeExpenseAmounts(range.from, range.fullTo,
                  viewModel.userId),
            ) { total, count, categoryTotals, amounts ->
              ExpenseStats(range, total, count, categoryTotals, amounts)
            })
        }
      }

      else -> {
        // The Pair cast is unchecked for its type arguments, so a wrong element type fails only
        // where range or period is first used.
        val (range, period) = value as Pair<DateRange, TrendSelection>
        collector.emitAll((viewModel.expenseRepository as ExpenseRepositoryImpl).observeExpenseAmounts(range.from, range.fullTo, viewModel.userId)
          .map { amounts -> buildTrendPoints(amounts, range, period) })
      }
      }
  }
}
