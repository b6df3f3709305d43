/*
 * Pairs a budget period with a Long anchor value for the dashboard.
 */
package app.dashboard

data class DashboardSelection(
    val period: BudgetPeriod,
    val anchor: Long
)
