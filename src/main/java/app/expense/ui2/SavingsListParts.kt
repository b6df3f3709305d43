package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.Insight
import app.fund.ui.labeledValue
import app.listing.hexColor
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.data.remote.dto.BriefingResponse
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.SavingsOverview
import com.galvivik.app.domain.model.SavingsPeriod
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.Tag
import kotlin.math.roundToInt

// The pieces SavingsScreenContent, SavingsSectionContent and SavingsExtraItemContent name.

/**
 * The savings list's header (kind 6, the one built): the title and what is counted over the range [state] holds (a
 * SavingsRange); [first] opens the income screen, [second] runs a sync.
 */
internal class HomeScreenContent(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Savings", style = MaterialTheme.typography.titleLarge, color = ThemeColors.textPrimary())
                Text(
                    "Income less spending · " + (state.value as SavingsRange).label,
                    style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary(),
                )
            }
            TextButton(onClick = first) { Text("Income") }
            IconButton(onClick = second) { Icon(Icons.Rounded.Refresh, "Refresh", tint = ThemeColors.textSecondary()) }
        }
    }
}

/**
 * The savings list's income item: kind 3 (no income yet) the setup card, kind 4 the "Manage recurring monthly
 * income" button (IncomeSetupContent). Either opens the monthly-income editor: [state] (a Boolean) is set.
 */
internal class SavingsIncomeCallback(private val state: MutableState<*>, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val onClick = { (state as MutableState<Boolean>).value = true }
        if (kind == 3) {
            SavingsCard { IncomeSetupContent(onClick, 0).invoke() }
        } else {
            IncomeSetupContent(onClick, 1).invoke()
        }
    }
}

/** The savings list's range choice (kind 5, the one built): a chip per range; [state] holds the chosen SavingsRange. */
internal class StaticCallback(private val viewModel: SavingsViewModel, @Suppress("UNUSED_PARAMETER") kind: Int, private val state: MutableState<*>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SavingsRangeChips(state.value as SavingsRange, viewModel::setRange)
    }
}

/** One chip per savings range, [selected] lit. */
@Composable
fun SavingsRangeChips(selected: SavingsRange, onSelect: (SavingsRange) -> Unit) {
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SavingsRange.entries.forEach { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option.label) })
        }
    }
}

/** The savings list's key of a month row (kind 28 of the merged key lambdas: its month key). */
internal fun savingsPeriodKey(kind: Int): (Any?) -> Any = { checkNotNull(app.nav.NavigationLambda(kind)(it)) }

/** One month: what came in and went out, what was kept and its share of the income ("NN% saved", SavingsPercentText). */
@Composable
fun SavingsPeriodRow(period: SavingsPeriod) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(period.label, color = ThemeColors.textPrimary())
            Text(
                "${Money.formatCurrency(period.received)} in · ${Money.formatCurrency(period.spent)} out",
                style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary(),
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(Money.formatCurrency(period.saved), color = if (period.saved < 0) ThemeColors.error() else ThemeColors.incomeColor())
            SavingsPercentText(ThemeColors.textSecondary().value.toLong(), period.savingsRate).invoke(currentComposer, 0)
        }
    }
}

private fun percent(rate: Double): String = "${(rate * 100).roundToInt()}%"

@Composable
private fun SavingsCard(content: @Composable () -> Unit) {
    Surface(shape = RoundedCornerShape(16.dp), color = ThemeColors.surface(), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { content() }
    }
}

/** What was kept of the income over the range: the total, what came in and went out, the rate and the monthly mean. */
@Composable
fun SavingsHero(overview: SavingsOverview) {
    SavingsCard {
        Text("Saved", style = MaterialTheme.typography.labelMedium, color = ThemeColors.textSecondary())
        Text(
            Money.formatCurrency(overview.totalSaved), style = MaterialTheme.typography.headlineSmall,
            color = if (overview.totalSaved < 0) ThemeColors.error() else ThemeColors.textPrimary(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            labeledValue("Received", Money.formatCurrency(overview.totalReceived), ThemeColors.textPrimary(), Modifier.weight(1f))
            labeledValue("Spent", Money.formatCurrency(overview.totalSpent), ThemeColors.textPrimary(), Modifier.weight(1f))
            labeledValue("Rate", percent(overview.overallRate), ThemeColors.textPrimary(), Modifier.weight(1f))
            labeledValue("Per month", Money.formatCurrency(overview.avgMonthlySaved), ThemeColors.textPrimary(), Modifier.weight(1f))
        }
    }
}

/** The range's best month and the run of months with money left over. */
@Composable
fun SavingsInsights(overview: SavingsOverview) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        overview.bestMonth?.let {
            Text("Best month: ${it.label} (${Money.formatCurrency(it.saved)})", style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
        }
        if (overview.positiveStreak > 1) {
            Text("${overview.positiveStreak} months in a row with money left over", style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
        }
    }
}

/** The period's totals as a heading line: spent and received. */
@Composable
fun SummaryHeader(summary: HistorySummary) {
    Text(
        "Spent ${Money.formatCurrency(summary.outflow)} · Received ${Money.formatCurrency(summary.inflow)}",
        Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall, color = ThemeColors.textPrimary(),
    )
}

/** The income list's figures for the period: received, entries and the mean per entry. */
@Composable
fun HistorySummaryPanel(summary: HistorySummary) {
    val entries = summary.entries - summary.outflowEntries
    SavingsCard {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            labeledValue("Received", Money.formatCurrency(summary.inflow), ThemeColors.incomeColor(), Modifier.weight(1f))
            labeledValue("Entries", entries.toString(), ThemeColors.textPrimary(), Modifier.weight(1f))
            labeledValue(
                "Average", Money.formatCurrency(if (entries > 0) summary.inflow / entries else 0.0), ThemeColors.textPrimary(), Modifier.weight(1f),
            )
        }
    }
}

/** The AI's insights, one line each: the title when there is one, then the message. */
@Composable
fun InsightsSection(insights: List<Insight>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        insights.forEach { insight ->
            insight.title?.let { Text(it, style = MaterialTheme.typography.titleSmall, color = ThemeColors.textPrimary()) }
            Text(insight.message, style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
        }
    }
}

/** The day's briefing: today's spending and entries, the month so far, and its nudge. */
@Composable
fun BriefingCard(briefing: BriefingResponse) {
    SavingsCard {
        Text("Today ${Money.formatCurrency(briefing.todaySpend)} · ${briefing.entriesToday} entries", color = ThemeColors.textPrimary())
        Text("This month ${Money.formatCurrency(briefing.monthSpend)}", style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
        if (briefing.nudge.isNotBlank()) Text(briefing.nudge, style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
    }
}

/** A tag's colour dot beside its name. */
@Composable
fun TagColorBadge(tag: Tag) {
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.size(10.dp).background(hexColor(tag.color, MaterialTheme.colorScheme.primary), CircleShape))
        Text(tag.name, style = MaterialTheme.typography.labelMedium, color = ThemeColors.textPrimary())
    }
}
