package app.amounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.expense.RouteBottomBar
import app.expense.RouteTab
import app.expense.historyTabIcon
import app.expense.homeTabIcon
import app.expense.incomeTabIcon
import app.expense.insightsTabIcon
import app.expense.savingsTabIcon
import app.expense.settingsTabIcon
import app.expense.ui2.FutureFundsCard
import app.expense.ui2.IncomeSetupContent
import app.fund.ui.FundsViewModel
import com.galvivik.app.domain.model.FundOverview
import app.expense.ui2.SavingsViewModel
import app.fund.ui.labeledValue
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.SavingsOverview
import com.galvivik.app.domain.model.SavingsPeriod
import com.galvivik.app.domain.model.SavingsRange
import kotlin.math.roundToInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector

/** Route-level screen of the "savings" route (not app.ui.common.AmountSections), and the AI and plans icons. */
object AmountSections {
    fun aiIcon(): ImageVector = Icons.Rounded.AutoAwesome

    fun plansIcon(): ImageVector = Icons.Rounded.WorkspacePremium

    /** The check mark of the plan rows. */
    fun checkIcon(): ImageVector = Icons.Rounded.Check

    /** The range choice of the savings page, one chip per range, in the form ContentLambda calls it. */
    @JvmStatic
    fun rangeSelector(selected: SavingsRange, onSelect: (SavingsRange) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { RangeSelector(selected) { onSelect(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun RangeSelector(selected: SavingsRange, onSelect: (SavingsRange) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SavingsRange.entries.forEach { option ->
                FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option.label) })
            }
        }
    }

    /**
     * Savings: what was kept of the income over the chosen range, the way to future funds, the
     * income prompt (set it, or manage it), the range choice and one row per month. Pull to
     * refresh runs a sync.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AmountScreen(
        onHome: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onHistory: () -> Any?,
        onIncome: () -> Any?,
        onFutureFunds: () -> Any?,
        viewModel: SavingsViewModel? = null,
        fundsViewModel: FundsViewModel? = null,
    ) {
        val vm = viewModel ?: hiltViewModel<SavingsViewModel>()
        val overview by vm.savingsOverview.collectAsState()
        val range by vm.selectedRange.collectAsState()
        val syncing by vm.isSyncing.collectAsState()
        val fundsState by (fundsViewModel ?: hiltViewModel<FundsViewModel>()).uiState.collectAsState()

        Scaffold(
            topBar = { TopAppBar(title = { Text("Savings") }) },
            bottomBar = {
                RouteBottomBar(
                    listOf(
                        RouteTab("Home", homeTabIcon, onHome),
                        RouteTab("History", historyTabIcon, onHistory),
                        RouteTab("Income", incomeTabIcon, onIncome),
                        RouteTab("Savings", savingsTabIcon, null),
                        RouteTab("Insights", insightsTabIcon, onInsights),
                        RouteTab("Settings", settingsTabIcon, onSettings),
                    ),
                )
            },
        ) { padding ->
            PullToRefreshBox(isRefreshing = syncing, onRefresh = { vm.refresh() }, modifier = Modifier.fillMaxSize().padding(padding)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item(key = "savings_hero") { SavingsHero(overview) }
                    item(key = "savings_future_funds") { FutureFundsCard({ onFutureFunds() }, fundsState.overview ?: FundOverview()) }
                    item(key = if (overview.hasIncome) "savings_manage_income" else "savings_no_income") {
                        Card { IncomeSetupContent({ onIncome() }, if (overview.hasIncome) 1 else 0).invoke() }
                    }
                    if (overview.periods.isNotEmpty()) {
                        item(key = "savings_range") { RangeSelector(range, vm::setRange) }
                        item(key = "savings_breakdown_label") {
                            Text("Month by month", style = MaterialTheme.typography.titleMedium, color = ThemeColors.textPrimary())
                        }
                        items(overview.periods, key = { it.monthKey }) { period -> PeriodRow(period) }
                    } else {
                        item(key = "savings_empty") {
                            Text("No months to show yet. Income and spending add up here.", color = ThemeColors.textSecondary(), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun AmountScreen(
        onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onHistory: () -> Any?,
        onIncome: () -> Any?, onFutureFunds: () -> Any?, viewModel: SavingsViewModel?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { AmountScreen(onHome, onInsights, onSettings, onHistory, onIncome, onFutureFunds, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun percent(rate: Double): String = "${(rate * 100).roundToInt()}%"

    @Composable
    private fun Card(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Surface(shape = RoundedCornerShape(16.dp), color = ThemeColors.surface(), modifier = modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { content() }
        }
    }

    @Composable
    private fun SavingsHero(overview: SavingsOverview) {
        Card {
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
            overview.bestMonth?.let {
                Text("Best month: ${it.label} (${Money.formatCurrency(it.saved)})", style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
            }
            if (overview.positiveStreak > 1) {
                Text("${overview.positiveStreak} months in a row with money left over", style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
            }
        }
    }

    @Composable
    private fun PeriodRow(period: SavingsPeriod) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(period.label, color = ThemeColors.textPrimary())
                Text(
                    "${Money.formatCurrency(period.received)} in · ${Money.formatCurrency(period.spent)} out",
                    style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary(),
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(Money.formatCurrency(period.saved), color = if (period.saved < 0) ThemeColors.error() else ThemeColors.incomeColor())
                Text(percent(period.savingsRate), style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
            }
        }
    }
}
