/*
 * Builds the home dashboard: chart helpers, the trend-period menu with its two-step custom date
 * pick, and the lazy-list items of the home screen. dashboardItems reads HomeUiState once, adds
 * keyed items in a fixed order, and hands most rows to the caller's content lambda by kind name.
 * Budget notices are dismissed by copying the state's notification signature into the caller's
 * MutableState. Read-only aliases on HomeUiState and colour accessors on AppColors, which unpack
 * its Long colour values, complete the file.
 */
package app.dashboard

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.ui.MainScreenContent
import app.fund.ui.ContentLambda
import app.theme.AppColors
import app.theme.cardColor
import app.theme.errorColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.theme.warningColor
import app.ui.components.StatsSection
import java.util.Calendar

/** The dashboard's state under its other name. */
typealias DashboardUiState = HomeUiState

/** The trend card's chart entries are its points. */
val HomeUiState.chartEntries: List<ChartPoint> get() = chartPoints

/** Total spent in the trend range. */
val HomeUiState.spent: Double get() = trendSpent

/** Largest bar of the trend chart. */
val HomeUiState.peak: Double get() = trendPeak

/** Budget target for the trend range. */
val HomeUiState.target: Double get() = trendTarget

/** The palette's accent is its primary colour. */
val AppColors.accent: Color get() = Color(primary.toULong())

/** The accent of the chart's top grid line. */
val AppColors.gridAccent: Color get() = Color(primary.toULong()).copy(alpha = 0.55f)

/** Continues [path] through [points] as a smooth curve (horizontal control points halfway between neighbours). */
fun addChartCurve(path: Path, points: List<Offset>) {
    // The loop starts at index 1 and draws from each point's predecessor, so the path must already
    // stand at points[0]; fewer than two points add nothing. The control points share the midpoint
    // x, giving flat tangents at every point. Example: (0,10) to (20,30) gives cubicTo(10,10,
    // 10,30, 20,30).
    for (i in 1 until points.size) {
        val from = points[i - 1]
        val to = points[i]
        val midX = (from.x + to.x) / 2f
        path.cubicTo(midX, from.y, midX, to.y, to.x, to.y)
    }
}

/**
 * The trend chart: one point per bucket of [dailySpending]; the top grid line is the larger of
 * the peak and the target's share per bucket.
 */
fun TrendChartDrawer(
    dailySpending: ArrayList<Any?>,
    anchorTime: Long,
    periodStart: Long,
    budget: Double,
    colors: AppColors,
    periodEnd: Long,
    trendState: HomeUiState,
): DrawScope.() -> Unit {
    // Entries that are not numbers count as 0.0.
    val values = dailySpending.map { (it as? Number)?.toDouble() ?: 0.0 }
    // The budget is spread evenly over the buckets: 3000 over 30 buckets gives 100 per bucket, and
    // no buckets give 0.
    val perBucketTarget = if (values.isNotEmpty()) budget / values.size else 0.0
    // The 1.0 floor keeps the scale positive. Values that are all 0 with a budget of 0 give a
    // maxValue of 1.0.
    val maxValue = maxOf(values.maxOrNull() ?: 0.0, perBucketTarget, 1.0)
    // Colours are unpacked from the palette's Long fields: primary for the line, textMuted for
    // labels, and ringTrack for the grid.
    return ChartCanvas(
        values = values,
        lineColor = Color(colors.primary.toULong()),
        textColor = Color(colors.textMuted.toULong()),
        maxValue = maxValue,
        colors = colors,
        gridColor = Color(colors.ringTrack.toULong()),
        uiState = trendState,
    )
}

/** Labels of the trend periods in the card's menu. */
fun trendPeriodLabel(period: TrendPeriod): String = when (period) {
    // The when covers every TrendPeriod, so a new period will not compile until it gets a label
    // here.
    TrendPeriod.MONTH -> "This month"
    TrendPeriod.QUARTER -> "Last 3 months"
    TrendPeriod.YEAR -> "Last 12 months"
    TrendPeriod.ALL_TIME -> "All time"
    TrendPeriod.CUSTOM -> "Custom range…"
}

/**
 * The trend card's period menu: a fixed period goes to [onClick]; "Custom range" asks for the
 * first and then the last day and hands both (millis) to [content]. Every choice closes the menu.
 */
@Composable
fun ColumnScope.TrendPeriodMenuItems(
    trendState: HomeUiState,
    context: Context,
    content: (Any?, Any?) -> Unit,
    onClick: (Any?) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    // There is one item per TrendPeriod in declaration order, and the current period is passed to
    // ContentLambda as the selected one.
    for (period in TrendPeriod.values()) {
        DropdownMenuItem(
            text = { ContentLambda(::trendPeriodLabel, period, period == trendState.trendPeriod)(currentComposer, 0) },
            onClick = {
                expandedState.value = false
                if (period == TrendPeriod.CUSTOM) {
                    // The menu is already closed when the dialogs open. The end picker opens only
                    // after a start is chosen, and cancelling either dialog calls nothing. Each
                    // picker starts at the saved custom value, or at now. content gets both values
                    // as picked, with no ordering enforced between them.
                    pickDate(context, trendState.customTrendStart ?: System.currentTimeMillis()) { start ->
                        pickDate(context, trendState.customTrendEnd ?: System.currentTimeMillis()) { end -> content(start, end) }
                    }
                } else {
                    // A fixed period is passed on as the TrendPeriod value itself.
                    onClick(period)
                }
            },
        )
    }
}

/**
 * The dialog opens on the day of initial in the device's time zone.
 */
private fun pickDate(context: Context, initial: Long, onPicked: (Long) -> Unit) {
    val c = Calendar.getInstance().apply { timeInMillis = initial }
    // clear() before set drops the time of day, so the picked day comes back as local midnight.
    // Calendar's 0-based month is passed through unchanged.
    DatePickerDialog(context, { _, y, m, d ->
        onPicked(Calendar.getInstance().apply { clear(); set(y, m, d) }.timeInMillis)
    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * The home list below the pull-to-refresh box: the period, budget and trend cards, the
 * period's figures, budget notices (until dismissed: [chartData] holds the dismissed notices'
 * signature), the biometric offer (MainScreenContent case 0; [onDismiss] is its "Not now"), an
 * error with retry ([onRefresh]), then rows drawn by [content] as content(kind, value) for kind
 * "category" (an entry total), "expense" (a recent expense), "insight", "trip" (a suggested trip),
 * "active_trip" (its tag id) and "categories_title" (the category section's title); "See all" of
 * the recent list calls [onSelect].
 */
fun LazyListScope.dashboardItems(
    viewModel: DashboardViewModel,
    refreshState: State<DashboardUiState>,
    onRefresh: () -> Unit,
    onSelect: () -> Unit,
    content: @Composable (Any, Any) -> Unit,
    onDismiss: () -> Unit,
    chartData: MutableState<Any>,
) {
    // This snapshot decides which items exist. The stats item reads refreshState.value again
    // inside its own lambda.
    val state = refreshState.value
    // Indexes 0 to 2 go to DashboardItemContent under the keys card_0, card_1 and card_2.
    for (index in 0..2) {
        item(key = "card_$index") { DashboardItemContent(viewModel, refreshState, index) }
    }
    item(key = "stats") { StatsSection(refreshState.value) }
    // The error item exists only while state.error is non-null.
    state.error?.let { error ->
        item(key = "error") {
            NoticeCard(error, errorColor(), "Retry", onRefresh)
        }
    }
    // Notices show while the stored value differs from the current signature. One Dismiss stores
    // that signature and hides every notice at once. A later state with a different signature
    // shows them again. Example: stored "a" and state "a" hide them; state "b" brings them back.
    if (state.notifications.isNotEmpty() && chartData.value != state.notificationSignature) {
        state.notifications.forEach { notification ->
            item(key = "notice_${notification.id ?: notification.title}") {
                // BUDGET_EXCEEDED gets the error colour, and every other kind gets the warning
                // colour.
                NoticeCard(
                    notification.title + "\n" + notification.message,
                    if (notification.kind == AlertType.BUDGET_EXCEEDED) errorColor() else warningColor(),
                    "Dismiss",
                ) { chartData.value = state.notificationSignature }
            }
        }
    }
    if (state.showBiometricSetup) {
        item(key = "biometric") {
            // The call builds a function that is invoked at once. enableBiometric is the accept
            // action.
            MainScreenContent({ viewModel.enableBiometric() }, 0, onDismiss)()
        }
    }
    // The active-trip and suggestion items exist only when their values are non-null. content
    // receives the tag id or the suggestion object.
    state.activeEventTagId?.let { id -> item(key = "active_trip") { content("active_trip", id) } }
    state.tripSuggestion?.let { trip -> item(key = "trip") { content("trip", trip) } }
    if (state.categoryTotals.isNotEmpty()) {
        item(key = "categories_title") { content("categories_title", "Where it went") }
        // At most five totals are shown, keyed by categoryId, so those five ids must be unique.
        itemsIndexed(state.categoryTotals.take(5), key = { _, total -> "category_${total.categoryId}" }) { _, total ->
            content("category", total)
        }
    }
    if (state.insights.isNotEmpty()) {
        // Passing null for both the label and the callback makes the private SectionHeader draw no
        // button.
        item(key = "insights_title") { SectionHeader("Insights", null, null) }
        // Insight keys are positions, so reordering the insights moves keys between items.
        itemsIndexed(state.insights, key = { i, _ -> "insight_$i" }) { _, insight -> content("insight", insight) }
    }
    // The Recent header is always added, even when there are no expenses.
    item(key = "recent_title") { SectionHeader("Recent", "See all", onSelect) }
    // The hint appears only after loading ends. While loading with no expenses, no rows are added.
    // When expenses exist, they show whatever the loading flag says.
    if (state.recentExpenses.isEmpty() && !state.isLoading) {
        item(key = "recent_empty") {
            Text(
                "No entries yet. Tap the microphone to add your first expense.",
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else {
        itemsIndexed(state.recentExpenses, key = { _, expense -> "expense_${expense.id}" }) { _, expense ->
            content("expense", expense)
        }
    }
}

@Composable
private fun SectionHeader(title: String, action: String?, onAction: (() -> Unit)?) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            Modifier.weight(1f),
            color = primaryTextColor(),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
        )
        // The button appears only when both the label and the callback are given.
        if (action != null && onAction != null) TextButton(onClick = onAction) { Text(action) }
    }
}

@Composable
private fun NoticeCard(text: String, accent: Color, action: String, onAction: () -> Unit) {
    // The background is the accent at 10% alpha, and the action text in full accent is the only
    // clickable part.
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(14.dp),
        color = accent.copy(alpha = 0.10f),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text, color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium)
            Text(
                action,
                Modifier.clickable(onClick = onAction).padding(vertical = 2.dp),
                color = accent,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/** Label, placeholder and currency prefix of the budget prompt's amount field. */
object BudgetSetupSlots {
    val label: @Composable () -> Unit = { VoiceAssistantContent.monthlyBudgetTitle() }
    val placeholder: @Composable () -> Unit = { VoiceAssistantContent.amountHint() }
    val prefix: @Composable () -> Unit = { VoiceAssistantContent.currencyLabel() }
}

/** The palette's first accent (its primary colour). */
val AppColors.primaryAccent: Color get() = Color(primary.toULong())

/** The palette's second accent (its secondary colour). */
val AppColors.secondaryAccent: Color get() = Color(secondary.toULong())

/** The palette's third accent (its tertiary colour). */
val AppColors.tertiaryAccent: Color get() = Color(tertiary.toULong())
