/*
 * Bundles a date range with its total, count, category spends and entries.
 */
package app.dashboard

data class DashboardSnapshot(
    val range: DateRange,
    val total: Double,
    val count: Int,
    val categories: List<CategorySpend>,
    val entries: List<FlowEntry>,
)
