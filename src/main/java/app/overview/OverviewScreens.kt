/*
 * Builds the AI insights screen from a single AiInsightsViewModel state: a scaffold with a
 * settings action and the bottom bar, around a scrolling column of four sections. Each section is
 * a private composable that reads the same state snapshot. A section with no data returns early
 * and draws nothing, so the column shows only what the state holds. Navigation leaves through the
 * callbacks, and only the breakdown section also calls the view model. The second OverviewScreen
 * lets a caller that holds a Composer invoke the composable directly.
 */
package app.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.TrendingDown
import androidx.compose.material.icons.rounded.TrendingUp
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.ShowChart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.instance.InsightsBlock
import app.expense.ui.InsightSubtitle
import app.expense.ui.RaasInsightCard
import app.expense.ui.WhereDidMoneyGoCard
import androidx.compose.animation.core.animateFloatAsState
import app.expenses2.AiInsightsState
import app.expenses2.AiInsightsViewModel
import app.theme.AppTheme
import app.theme.textPrimary
import app.theme.textSecondary
import app.ui.components.MainBottomBar
import app.ui.components.MainTab
import app.zendavel.Money
import com.galvivik.app.R
import com.galvivik.app.data.remote.dto.InsightDto

/** Route-level screen of the "ai_insights" route. */
object OverviewScreens {

    /**
     * AI insights: today's briefing, the pattern insights, the monthly trend and the "where did my
     * money go" breakdown, all from [AiInsightsViewModel]; the bottom bar leads to home, history and
     * settings.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OverviewScreen(
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onSettings: () -> Any?,
        onCategory: (String?, String?, Long?, Long?) -> Any?,
        viewModel: AiInsightsViewModel = hiltViewModel(),
    ) {
        // collectAsState recomposes the screen whenever the state flow emits, and every section
        // below reads this one snapshot.
        val state by viewModel.state.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("AI insights", color = textPrimary()) },
                    actions = {
                        IconButton(onClick = { onSettings() }) {
                            Icon(Icons.Outlined.Settings, contentDescription = "Settings", tint = textSecondary())
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
                )
            },
            bottomBar = {
                MainBottomBar(MainTab.INSIGHTS, onHome = onHome, onHistory = onHistory, onInsights = {}, onSettings = onSettings)
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The order here is the order on screen; BriefingCard and TrendTiles may draw
                // nothing, which leaves the Insights header first.
                BriefingCard(state)
                TrendTiles(state)
                InsightsSection(state)
                // Only this section receives the view model, for its refresh, and onCategory, for
                // opening filtered history.
                WhereDidMoneyGoSection(state, viewModel, onCategory)
            }
        }
    }

    /**
     * Shared frame for the sections: full width, 18dp rounded corners, the card background and a
     * 1dp card border.
     */
    @Composable
    private fun Card(content: @Composable () -> Unit) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = AppTheme.cardBackground,
            border = androidx.compose.foundation.BorderStroke(1.dp, AppTheme.cardBorder),
        ) { content() }
    }

    @Composable
    private fun BriefingCard(state: AiInsightsState) {
        // With no briefing yet there is no card at all, not even an empty frame.
        val briefing = state.briefing ?: return
        Card {
            Column(Modifier.padding(16.dp)) {
                // A non-blank nudge wins; otherwise todaySpend 250 and entriesToday 3 give "Today:
                // " plus the formatted 250 plus " across 3 entries".
                val message = briefing.nudge.ifBlank {
                    "Today: ${Money.formatCurrency(briefing.todaySpend)} across ${briefing.entriesToday} entries"
                }
                val budget = briefing.monthlyBudget
                // The parts are joined with middle dots: "This month X", then " of B" only when
                // there is a budget, then the projection, then " · top: <display> <percent>%" only
                // when there is a top category.
                val caption = buildString {
                    append("This month ${Money.formatCurrency(briefing.monthSpend)}")
                    if (budget != null) append(" of ${Money.formatCurrency(budget)}")
                    append(" \u00b7 projected ${Money.formatCurrency(briefing.projection)}")
                    briefing.topCategory?.let { append(" \u00b7 top: ${it.display} ${it.percent}%") }
                }
                // overBudget is nullable; only true switches to the error colour, so both null and
                // false keep the primary colour.
                val accent = if (briefing.overBudget == true) MaterialTheme.colorScheme.error else AppTheme.colors.primary
                RaasInsightCard(accent, message, caption, R.drawable.ic_sparkle)
            }
        }
    }

    @Composable
    private fun TrendTiles(state: AiInsightsState) {
        // A missing trend hides the card.
        val trend = state.trend ?: return
        // A trend counts as empty only when it has no points and both months are zero; a single
        // point or any non-zero month still shows the tiles.
        if (trend.points.isEmpty() && trend.current == 0.0 && trend.previous == 0.0) return
        Card {
            Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // A delta of exactly 0 is not up, so it gets the down arrow in the success colour.
                val up = trend.delta > 0
                // Three equal-weight columns: this month, the change from last month, and the
                // average over trend.months.
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    InsightSubtitle(Icons.Rounded.CalendarMonth, AppTheme.colors.primary, Money.formatCurrency(trend.current), "This month")
                }
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A deltaPercent of 12 reads "+12%", -5 reads "-5%" and 0 reads "0%"; when
                    // there is no percent, the raw delta is shown as currency.
                    InsightSubtitle(
                        if (up) Icons.Rounded.TrendingUp else Icons.Rounded.TrendingDown,
                        if (up) MaterialTheme.colorScheme.error else AppTheme.colors.success,
                        trend.deltaPercent?.let { "${if (it > 0) "+" else ""}$it%" } ?: Money.formatCurrency(trend.delta),
                        "vs last month",
                    )
                }
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    InsightSubtitle(Icons.Rounded.ShowChart, AppTheme.colors.secondary, Money.formatCurrency(trend.average), "${trend.months}-month average")
                }
            }
        }
    }

    @Composable
    private fun InsightsSection(state: AiInsightsState) {
        Text("Insights", style = MaterialTheme.typography.titleMedium, color = textPrimary())
        // Only InsightDto elements are kept, so an element of any other type is dropped before the
        // empty check.
        val insights = state.insights.filterIsInstance<InsightDto>()
        // Loading takes precedence over emptiness, so the spinner shows even when insights are
        // present.
        when {
            state.insightsLoading -> Row(
                Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
            ) { CircularProgressIndicator(Modifier.size(24.dp), color = AppTheme.colors.primary, strokeWidth = 2.dp) }

            insights.isEmpty() -> Text(
                "Log a few expenses and RAAS will point out patterns here.",
                style = MaterialTheme.typography.bodyMedium,
                color = textSecondary(),
            )

            else -> InsightsBlock(insights, currentComposer, 0)
        }
    }

    /** Header toggles the breakdown (loaded on first expand); a category row opens history filtered to it. */
    @Composable
    private fun WhereDidMoneyGoSection(state: AiInsightsState, viewModel: AiInsightsViewModel, onCategory: (String?, String?, Long?, Long?) -> Any?) {
        // Animates the header arrow between 0 and 180 degrees as wdmgExpanded changes.
        val arrowRotation = animateFloatAsState(if (state.wdmgExpanded) 180f else 0f, label = "wdmgArrow")
        Card {
            // WhereDidMoneyGoCard returns composable content, which is invoked at once inside the
            // card. A click calls viewModel.refresh(), and a category tap opens history with only
            // the category set and flow, from and to left null.
            WhereDidMoneyGoCard(
                onClick = { viewModel.refresh() },
                isExpanded = state.wdmgExpanded,
                accentColor = AppTheme.colors.primary,
                response = state.whereDidMoneyGo,
                arrowRotation = arrowRotation,
                showDetails = state.wdmgLoading,
                onToggle = { category -> onCategory(category, null, null, null) },
            )()
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun OverviewScreen(
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onSettings: () -> Any?,
        onCategory: (String?, String?, Long?, Long?) -> Any?,
        viewModel: AiInsightsViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // Chooses the overload by nullness: without a view model, the other OverviewScreen's
        // default hiltViewModel() supplies one.
        val content: @Composable () -> Unit = {
            if (viewModel != null) OverviewScreen(onHome, onHistory, onSettings, onCategory, viewModel)
            else OverviewScreen(onHome, onHistory, onSettings, onCategory)
        }
        // Invokes the composable lambda as a function of Composer and Int, passing the caller's
        // composer and 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
