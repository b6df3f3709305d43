package app.expense.ui2

import app.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that applies the given optional values to [ExpenseOverviewViewModel.filter]
 * in one atomic update. Blank strings, unknown flow values and inverted ranges are ignored.
 */
internal class FilterUpdateAction(
    private val query: String?,
    private val categoryName: String?,
    private val startMillis: Long?,
    private val endMillis: Long?,
    private val owner: ExpenseOverviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Does nothing when no field is set, or when only one end of the date range is given, so no
     * update is issued.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (query != null || categoryName != null || (startMillis != null && endMillis != null)) {
            owner.filter.update { current ->
                var updated = current
                if (query != null && !query.isBlank()) {
                    // The query names the category to filter by.
                    updated = updated.copy(category = query)
                }
                if (categoryName != null && !categoryName.isBlank()) {
                    // A name matching no TransactionFlow value leaves the current flow unchanged.
                    val flow = TransactionFlow.entries.firstOrNull { it.value == categoryName }
                    if (flow != null) updated = updated.copy(flow = flow)
                }
                // Both ends are needed and the end may equal the start; an inverted range leaves
                // the date filter untouched.
                if (startMillis != null && endMillis != null && endMillis >= startMillis) {
                    updated = updated.copy(
                        dateRange = PeriodFilter.CUSTOM,
                        customFrom = DateUtils.startOfDay(startMillis),
                        customTo = DateUtils.endOfDay(endMillis),
                    )
                }
                // A call whose values are all blank or invalid still writes back the unchanged
                // state.
                updated
            }
        }
    }
}
