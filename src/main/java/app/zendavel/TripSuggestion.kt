/*
 * Holds a suggested trip's date range, expense IDs and totals, keyed by its two day keys plus the
 * expense count.
 */
package app.zendavel

import dates.dayKey

data class TripSuggestion(
    val suggestedName: String,
    val fromDate: Long,
    val toDate: Long,
    val expenseIds: List<String>,
    val total: Double,
    val count: Int
) {
    val key: String get() = toKey()

    fun toKey(): String {
        return dayKey(fromDate) + "-" + dayKey(toDate) + "-" + count
    }
}
