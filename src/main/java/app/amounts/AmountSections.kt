/*
 * Builds the savings route. AmountScreen collects the SavingsViewModel's overview, range and
 * syncing flag, and lays out a bottom bar of six route tabs over a pull-to-refresh list. While a
 * remembered flag is true, it also shows the monthly-income sheet. Both view models come from
 * hiltViewModel() unless they are passed in. The overloads that take a Composer and a changed
 * value run the composable form inside a lambda with that composer, always with changed 0.
 */
package app.amounts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.expense.MonthlyIncomeSheet
import app.expense.RouteBottomBar
import app.expense.RouteTab
import app.expense.collectAsMutableState
import app.expense.historyTabIcon
import app.expense.homeTabIcon
import app.expense.incomeTabIcon
import app.expense.insightsTabIcon
import app.expense.savingsTabIcon
import app.expense.settingsTabIcon
import app.expense.ui.IncomeViewModel
import app.expense.ui2.SavingsRangeChips
import app.expense.ui2.SavingsViewModel
import app.fund.ui.SavingsPullToRefreshContent
import com.galvivik.app.domain.model.SavingsRange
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
        // onSelect returns Any?, and wrapping it in a lambda drops that result before it reaches
        // SavingsRangeChips.
        val content: @Composable () -> Unit = { SavingsRangeChips(selected) { onSelect(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Savings: the first commit's savings list (SavingsPullToRefreshContent, SavingsScreenContent): the header, what
     * was kept of the income over the chosen range, the way to future funds, the income prompt (set it, or manage
     * it: both open the monthly-income editor), the range choice and one row per month. Pull to refresh runs a sync.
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
        incomeViewModel: IncomeViewModel? = null,
    ) {
        // A null argument falls back to hiltViewModel(). The Composer overload below has no
        // IncomeViewModel parameter, so on that path income always comes from hiltViewModel().
        val vm = viewModel ?: hiltViewModel<SavingsViewModel>()
        val income = incomeViewModel ?: hiltViewModel<IncomeViewModel>()
        val overview = vm.savingsOverview.collectAsMutableState()
        val range = vm.selectedRange.collectAsMutableState()
        // Only syncing is read as a plain value. overview and range stay state holders, because
        // SavingsPullToRefreshContent receives the holders themselves.
        val syncing by vm.isSyncing.collectAsState()
        // The flag starts false, so the sheet is closed on entry. It is handed to the list content
        // and cleared only by the sheet's callback at the end.
        val incomeEditor = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()

        // The Savings tab passes null instead of a callback, the only tab without an action. The
        // refresh indicator follows isSyncing. Pulling and the header's sync action both call
        // vm.refresh().
        Scaffold(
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
                // The header's actions (the income screen, a sync), its range, the overview, the way to future funds,
                // the range chosen and the income editor's flag, in the slots SavingsScreenContent reads them from.
                SavingsPullToRefreshContent(
                    listState, { onIncome() }, { vm.refresh() }, overview, { onFutureFunds() }, range, vm, range, incomeEditor,
                )
            }
        }
        // The sheet is placed after the Scaffold, outside its padding. Its callback sets the flag
        // back to false, which removes the sheet.
        if (incomeEditor.value) MonthlyIncomeSheet(income) { incomeEditor.value = false }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun AmountScreen(
        onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onHistory: () -> Any?,
        onIncome: () -> Any?, onFutureFunds: () -> Any?, viewModel: SavingsViewModel?, composer: Composer, changed: Int,
    ) {
        // The six callbacks and viewModel pass through unchanged. Through the cast below, the
        // inner call gets changed 0, not the caller's value.
        val content: @Composable () -> Unit = { AmountScreen(onHome, onInsights, onSettings, onHistory, onIncome, onFutureFunds, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
