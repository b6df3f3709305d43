/*
 * Applies values from many dashboard flows to the view model's state, using caseIndex to choose
 * how each emitted value is cast and applied. Case 0 takes the event tag id and name, 1 toggles AI
 * insight loading, 2 to 8 copy budget, alert, sync and entry values, and any higher index builds
 * the spending chart. Every case writes through stateFlow.update. Cases 3, 4 and 7 call
 * checkBudgetAlert only after their update, and case 4 clears the over-budget flags that case 2
 * sets.
 */
package app.dashboard

import app.sync.SyncTask
import app.util.daysBetween
import app.util.isSameDay
import app.util.startOfDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * caseIndex is fixed per instance, so each collector is tied to one flow and that flow's value
 * type.
 */
class SpendingStateUpdater(
    private val viewModel: BudgetViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Selects case 0, the event tag title update used by EventTagsLoader.
     */
    constructor(scope: CoroutineScope, viewModel: BudgetViewModel) : this(viewModel, 0)

    /**
     * The first of the pair is the stored id and the second is the matched tag name. userName
     * keeps the id only when a name was found, otherwise it is null, and profileImageUrl takes the
     * name.
     */
    private suspend fun updateTitle(pair: Pair<String?, String?>) {
        val storedUserId = pair
        val userId = storedUserId.first
        val profileImage = storedUserId.second
        // A stored id without a matching value is stale and gets cleared.
        if (userId != null && profileImage == null) {
            // runCatching swallows a failed save so the state update below still runs.
            runCatching { viewModel.userPrefs.saveActiveEventTagId(null) }
        }
        viewModel.stateFlow.update { state ->
            state.copy(userName = if (profileImage != null) userId else null, profileImageUrl = profileImage)
        }
    }

    /**
     * false clears any insights and their error and returns early. true starts loadZendaVel and
     * then loadAiInsights in that order.
     */
    private suspend fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) {
            viewModel.stateFlow.update { state ->
                state.copy(aiInsights = emptyList(), aiInsightError = null)
            }
            return
        }
        viewModel.loadZendaVel()
        viewModel.loadAiInsights()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> updateTitle(value as Pair<String?, String?>)
            1 -> setRefreshing(value as Boolean)
            2 -> {
                // overBudgetNotified latches: once true it stays true until case 4 resets it. For
                // example, over=true and acknowledged=false sets it, and a later over=false leaves
                // it set, because && binds before ||.
                val (overBudget, acknowledged) = value as Pair<Boolean, Boolean>
                viewModel.stateFlow.update { state ->
                    state.copy(
                        isOverBudget = overBudget,
                        overBudgetNotified = state.overBudgetNotified || overBudget && !acknowledged,
                    )
                }
            }
            3 -> {
                // The state stores the inverse of the emitted value, so alertsEnabled=true means
                // alertsMuted=false.
                val alertsEnabled = value as Boolean
                viewModel.stateFlow.update { state ->
                    state.copy(alertsMuted = !alertsEnabled)
                }
                viewModel.checkBudgetAlert()
            }
            4 -> {
                val data = value as DashboardData
                val settings = viewModel.budgetSettings.value
                val periodSummary = data.periodSummary
                // The stored budget is monthly; scale it to the selected period.
                val budget = when (settings.period) {
                    // The weekly amount uses the average year length. For example, 1000 monthly
                    // gives 1000*12*7/365.2425, about 229.98.
                    BudgetPeriod.WEEKLY -> data.monthlyBudget * 12.0 * 7.0 / 365.2425
                    BudgetPeriod.MONTHLY -> data.monthlyBudget
                    BudgetPeriod.YEARLY -> data.monthlyBudget * 12.0
                }
                val days = daysBetween(periodSummary.range.startMillis, periodSummary.range.endMillis)
                val range = periodSummary.range
                // daySpent counts only entries on the focus day, which may differ from today.
                val daySpent = periodSummary.entries
                    .filter { isSameDay(it.expenseDate, range.focusDayMillis) }
                    .sumOf { it.amount }
                val now = System.currentTimeMillis()
                // The label is "Today" only when the focus day is the current day; otherwise it is
                // a locale month-and-day string.
                val dayLabel = if (isSameDay(range.focusDayMillis, now)) {
                    "Today"
                } else {
                    SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(range.focusDayMillis))
                }
                viewModel.stateFlow.update { state ->
                    val name = data.displayName.ifBlank { "there" }
                    val budgetLabel = when (settings.period) {
                        BudgetPeriod.WEEKLY -> "Weekly budget"
                        BudgetPeriod.MONTHLY -> "Monthly budget"
                        BudgetPeriod.YEARLY -> "Yearly budget"
                    }
                    // Over-budget flags are cleared here and re-derived by checkBudgetAlert
                    // afterwards. dailyAverage divides by max(days, 1), so a zero-day range
                    // divides by 1 instead of 0.
                    state.copy(
                        greetingName = name,
                        currencyCode = data.currencyCode,
                        budgetPeriod = settings.period,
                        periodLabel = range.label,
                        isPeriodOver = range.lastDayMillis < startOfDay(now),
                        budgetLabel = budgetLabel,
                        totalSpent = periodSummary.totalSpent,
                        transactionCount = periodSummary.transactionCount,
                        dayLabel = dayLabel,
                        daySpent = daySpent,
                        dailyAverage = periodSummary.totalSpent / max(days, 1),
                        daysInPeriod = days,
                        budgetAmount = budget,
                        remainingBudget = budget - periodSummary.totalSpent,
                        isOverBudget = false,
                        overBudgetNotified = false,
                        categoryTotals = periodSummary.categoryTotals,
                        isLoading = false,
                    )
                }
                viewModel.checkBudgetAlert()
            }
            5 -> {
                val syncedAt = value as Long
                viewModel.stateFlow.update { state ->
                    state.copy(lastSyncedAt = syncedAt)
                }
            }
            // The cast to List<Nothing> is unchecked, so the list is stored as emitted.
            6 -> {
                val entries = value as List<Nothing>
                viewModel.stateFlow.update { state ->
                    state.copy(recentEntries = entries)
                }
            }
            7 -> {
                val threshold = value as Int
                viewModel.stateFlow.update { state ->
                    state.copy(alertThreshold = threshold)
                }
                viewModel.checkBudgetAlert()
            }
            8 -> {
                // The flag is true when any sync task has status 2, and false for an empty list.
                val hasFailed = (value as List<SyncTask>).any { it.status == 2 }
                viewModel.stateFlow.update { state ->
                    state.copy(hasFailedSync = hasFailed)
                }
            }
            else -> {
                val (input, rawBudget) = value as Pair<ChartInput, Double>
                val range = input.range
                val start = range.startMillis
                val end = range.endMillis
                val days = daysBetween(start, end)
                // Short ranges get one bar per day, longer ones a fixed number of bars.
                val bucketCount = when {
                    days <= 14 -> days
                    days <= 45 -> 10
                    else -> 12
                }.coerceAtLeast(1)
                // ceil makes bucketCount*bucketMillis cover the whole range. For a 30-day range,
                // 2,592,000,001 ms over 10 buckets rounds up to 259,200,001 ms, about three days
                // each.
                val bucketMillis = ceil((end - start + 1L).coerceAtLeast(1L).toDouble() / bucketCount)
                    .toLong()
                    .coerceAtLeast(1L)
                val totals = DoubleArray(bucketCount)
                for (entry in input.entries) {
                    // Entries dated before start or past the last bucket are clamped into the
                    // first or last bar rather than dropped.
                    val index = ((entry.expenseDate - start) / bucketMillis).toInt().coerceIn(0, bucketCount - 1)
                    totals[index] += entry.amount
                }
                // Label granularity follows the span: up to 45 days shows month and day, up to 400
                // shows the month, and longer spans show month and two-digit year.
                val format = when {
                    days <= 45 -> SimpleDateFormat("MMM d", Locale.getDefault())
                    days <= 400 -> SimpleDateFormat("MMM", Locale.getDefault())
                    else -> SimpleDateFormat("MMM yy", Locale.getDefault())
                }
                val bars = ArrayList<ChartBar>(bucketCount)
                for (index in 0 until bucketCount) {
                    // min keeps a bucket's start label from passing the range end.
                    val bucketStart = min(index * bucketMillis + start, end)
                    bars.add(ChartBar(format.format(Date(bucketStart)), totals[index]))
                }
                val settings = input.settings
                // The stored budget is monthly; scale it to the chart's range.
                val scaledBudget = when (settings.rangeType) {
                    ChartRange.MONTH -> rawBudget
                    ChartRange.QUARTER -> 3.0 * rawBudget
                    ChartRange.YEAR -> rawBudget * 12.0
                    // Open-ended ranges scale by length. For example, 1000 monthly over 730 days
                    // gives 1000*12*730/365.2425, about 23,984.
                    ChartRange.ALL_TIME, ChartRange.CUSTOM -> rawBudget * 12.0 * daysBetween(start, end) / 365.2425
                }
                viewModel.stateFlow.update { state ->
                    state.copy(
                        chartBars = bars,
                        chartRangeType = settings.rangeType,
                        chartRangeLabel = range.label,
                        chartTotal = input.entries.sumOf { it.amount },
                        chartMaxAmount = bars.maxOfOrNull { it.amount } ?: 0.0,
                        chartBudget = scaledBudget,
                        chartCustomStart = settings.customStart,
                        chartCustomEnd = settings.customEnd,
                    )
                }
            }
        }
    }
}
