/*
 * One comparison row: a feature label with its Free and Plus values.
 */
package app.ui.paywall

data class PlanComparison(
    val label: String,
    val free: String,
    val plus: String,
)
