package app.dashboard

import app.zendavel.TripSuggestion
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.data.remote.dto.BriefingResponse
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

/**
 * UI state of the home screen.
 */
data class HomeUiState(
    val userName: String,
    val profileImageUrl: String?,
    val selectedPeriod: Period,
    val periodLabel: String,
    val canNavigateForward: Boolean,
    val budgetTitle: String,
    val periodSpent: Double,
    val periodEntryCount: Int,
    val primaryMetricLabel: String,
    val primaryMetricTotal: Double,
    val dailyAverage: Double,
    val elapsedDays: Int,
    val periodBudgetGoal: Double,
    val budgetRemaining: Double,
    val budgetSet: Boolean,
    val showWelcomeBudget: Boolean,
    val categoryTotals: List<IncomeCategory.EntryTotal>,
    val chartPoints: List<ChartPoint>,
    val trendPeriod: TrendPeriod,
    val trendLabel: String,
    val trendSpent: Double,
    val trendPeak: Double,
    val trendTarget: Double,
    val customTrendStart: Long?,
    val customTrendEnd: Long?,
    val recentExpenses: List<Expense>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val isOffline: Boolean,
    val pendingSyncCount: Int,
    val isSyncing: Boolean,
    val lastSyncTimestamp: Long,
    val notifications: List<AppNotification>,
    val unreadNotificationCount: Int,
    val notificationSignature: String,
    val showBiometricSetup: Boolean,
    val insights: List<Insight>,
    val briefing: BriefingResponse?,
    val wdmgExpanded: Boolean,
    val wdmgLoading: Boolean,
    val whereDidMoneyGo: WhereDidMoneyGoResponse?,
    val activeEventTagId: String?,
    val activeEventName: String?,
    val tripSuggestion: TripSuggestion?,
    val creatingTrip: Boolean,
)
