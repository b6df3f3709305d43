package app.dashboard

import com.galvivik.app.data.remote.dto.InsightDto

/**
 * Length of the dashboard's budget period; the stored budget is monthly. [label] names one period of it, as the
 * period switcher reads it ("Month": "Previous month").
 */
enum class BudgetPeriod(val label: String) { WEEKLY("Week"), MONTHLY("Month"), YEARLY("Year") }

/** The dashboard period (HomeUiState.selectedPeriod) is the budget period. */
typealias Period = BudgetPeriod

/** Range of the spending-trend card. */
enum class TrendPeriod { MONTH, QUARTER, YEAR, ALL_TIME, CUSTOM }

/** The trend card's selection; the custom bounds are used only with [TrendPeriod.CUSTOM]. */
data class TrendSelection(
    val period: TrendPeriod = TrendPeriod.MONTH,
    val customStart: Long? = null,
    val customEnd: Long? = null,
)

/** Spending per category on the dashboard. */
object IncomeCategory {
    data class EntryTotal(val categoryId: String, val total: Double)
}

/** Kinds of dashboard notification. */
enum class AlertType { BUDGET_WARNING, BUDGET_EXCEEDED }

/** A dashboard notification is a [HomeNotification]. */
typealias AppNotification = HomeNotification

/** An AI insight as the server sends it (POST api/ai/insights). */
typealias Insight = InsightDto

/** ExpenseStatsCollector's result is the dashboard snapshot of a range. */
typealias ExpenseStats = DashboardSnapshot

/** A category's spending in a DashboardSnapshot, as the repository gives it. */
typealias CategorySpend = com.galvivik.app.domain.model.CategoryTotal

/** A dated amount in a DashboardSnapshot, as the repository gives it. */
typealias FlowEntry = com.galvivik.app.domain.model.SpendingEntry
