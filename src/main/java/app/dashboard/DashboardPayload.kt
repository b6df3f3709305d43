/*
 * Holds a dashboard snapshot with budget, user name and optional image URL.
 */
package app.dashboard

data class DashboardPayload(
    val snapshot: DashboardSnapshot,
    val monthlyBudget: Double,
    val userName: String,
    val profileImageUrl: String?
)
