package app.voice

import app.util.PercentFormatter
import kotlinx.coroutines.flow.combine
import java.util.Calendar

class MonthSpendLoader(
    private val viewModel: AddExpenseViewModel,
) {
    /**
     * Suspends while collecting until cancelled; the window starts at midnight on day 1 of the
     * current month, seconds not reset, and ends with the month, so expenses saved meanwhile count.
     */
    suspend fun load() {
        combine(
            viewModel.userPreferences.stepFlowBuilder,
            viewModel.expenseRepository.observeAmountsBetween(
                Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                }.timeInMillis,
                PercentFormatter.monthBounds(System.currentTimeMillis()).second,
                viewModel.userId,
            ),
        ) { _, amounts -> amounts.sum() }.collect { spent ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(monthSpent = spent)
        }
    }
}
