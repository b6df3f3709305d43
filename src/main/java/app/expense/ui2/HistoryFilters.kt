/*
 * Defines the values that filter the history list: the money flow, the period preset, the sort
 * order and HistoryFilters, an immutable bundle that callers replace through copy. The
 * custom-range helpers snap a picked day to its start or its end, and they fall back to this month
 * once both ends are cleared. SelectedExpense and TripSelectionState hold selection mode, keyed by
 * expense id, so picking the same expense twice keeps a single entry.
 */
package app.expense.ui2

import app.util.DateUtils
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.TransactionType

/** Which money the history shows; [value] is the stored transactionType, null for both. */
enum class TransactionFlow(val value: String?, val label: String) {
    /**
     * The null value means no transaction type is matched, so both flows show.
     */
    ALL(null, "All"),
    /**
     * The value and label come from TransactionType, so the stored string stays in step with the
     * domain model.
     */
    INFLOW(TransactionType.INCOME.value, TransactionType.INCOME.label),
    OUTFLOW(TransactionType.EXPENSE.value, TransactionType.EXPENSE.label),
}

/** The same flow filter under the names other versions of the history code use. */
typealias FlowType = TransactionFlow
typealias FlowFilter = TransactionFlow

/** Period presets of the history filters; CUSTOM uses customFrom..customTo. */
enum class PeriodFilter(val label: String) {
    THIS_MONTH("This month"),
    LAST_MONTH("Last month"),
    LAST_SIX_MONTHS("6 months"),
    LAST_YEAR("Last year"),
    ALL("All time"),
    /**
     * CUSTOM is the only preset that withCustomFrom and withCustomTo set.
     */
    CUSTOM("Custom"),
}

/** Order of the history list by expense date. */
enum class SortOrder(val ascending: Boolean, val label: String) {
    /**
     * ascending is false, so the latest date comes first.
     */
    NEWEST_FIRST(false, "Newest first"),
    OLDEST_FIRST(true, "Oldest first"),
}

/** The sort order under the name the filter panel lists its sort chips by. */
typealias ActionItem = SortOrder

/** The period preset and the sort order under the names the filter panel's callbacks take them by. */
typealias HistoryDateRange = PeriodFilter
typealias HistorySortOrder = SortOrder

/**
 * The history screen's filters; a null category or payment method applies no restriction.
 * customFrom/customTo (epoch millis) count only while [dateRange] is CUSTOM.
 */
data class HistoryFilters(
    val category: String? = null,
    val paymentMethod: String? = null,
    val sortOrder: SortOrder = SortOrder.NEWEST_FIRST,
    val dateRange: PeriodFilter = PeriodFilter.THIS_MONTH,
    val customFrom: Long = 0L,
    val customTo: Long = 0L,
    val flow: TransactionFlow = TransactionFlow.ALL,
) {
    /** The period preset, under the name the summary panel reads. */
    val period: PeriodFilter get() = dateRange

    /** A picked start day makes the period custom; clearing both ends returns to this month. */
    fun withCustomFrom(day: Long?): HistoryFilters =
        copy(dateRange = PeriodFilter.CUSTOM, customFrom = day?.let(DateUtils::startOfDay) ?: 0L).orThisMonth()

    /** A picked end day makes the period custom; clearing both ends returns to this month. */
    fun withCustomTo(day: Long?): HistoryFilters =
        copy(dateRange = PeriodFilter.CUSTOM, customTo = day?.let(DateUtils::endOfDay) ?: 0L).orThisMonth()

    /**
     * Runs after the copy, so it sees the new end. Picking a start day on fresh filters gives
     * customFrom > 0, and the filters stay CUSTOM. withCustomFrom(null) while customTo is still 0
     * leaves both ends at 0 and resets dateRange to THIS_MONTH. Clearing one end while the other
     * is set keeps CUSTOM.
     */
    private fun orThisMonth(): HistoryFilters =
        if (customFrom == 0L && customTo == 0L) copy(dateRange = PeriodFilter.THIS_MONTH) else this
}

/** One category's total in the history breakdown. */
typealias CategoryBreakdown = CategoryTotal

/** An expense picked in the history's selection mode (to tag several at once). */
data class SelectedExpense(val id: String, val amount: Double, @JvmField val date: Long)

/** The same selected entry under the name the range-fill job builds it by. */
typealias SortableItem = SelectedExpense

/** Selection mode of the history list: the picked expenses by id, and whether tagging them runs. */
data class TripSelectionState(
    val active: Boolean = false,
    val items: Map<String, SelectedExpense> = emptyMap(),
    val working: Boolean = false,
)
