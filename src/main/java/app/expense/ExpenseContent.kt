/*
 * Builds the income route: a scaffold whose body is a pull-to-refresh list fed by the history view
 * model, plus a monthly-income bottom sheet driven by the income view model. The history view
 * model's flows are mirrored into remembered MutableStates. Those states, the paging items and the
 * screen's callbacks are handed to PullToRefreshContent, which is then invoked inside the refresh
 * box. The editing flag is the only link between the list and the sheet: the list sets it and the
 * sheet's onDone clears it. A composer-taking overload lets callers that are not composable run
 * the screen.
 */
package app.expense

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.expense.ui.IncomeViewModel
import app.expense.ui.ScreenContent
import app.expense.ui2.HistoryViewModel
import app.expense.ui2.PullToRefreshContent
import app.expense.ui2.SyncRunJob
import app.expense.ui2.held
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Route-level screen of the "income" route (not app.lock.ExpenseContent). */
object ExpenseContent {

    /**
     * Income: the income entries of the period (the history view model starts on inflow) through the first commit's
     * PullToRefreshContent and IncomeScreenContent (header, filter panel, figures, rows with delete and undo), pull to
     * refresh (a sync, SyncRunJob); the header's "Monthly income" opens the monthly-income editor. The bottom bar
     * leads to home, insights, settings, history and savings.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExpenseScreen(
        onHome: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onHistory: () -> Any?,
        onSavings: () -> Any?,
        viewModel: IncomeViewModel? = null,
        historyViewModel: HistoryViewModel? = null,
    ) {
        // A passed view model wins; otherwise hiltViewModel supplies the one scoped to the current
        // ViewModelStoreOwner.
        val vm = viewModel ?: hiltViewModel<IncomeViewModel>()
        val history = historyViewModel ?: hiltViewModel<HistoryViewModel>()
        // Paged income entries, collected for as long as the screen stays composed.
        val entries = history.historyState.collectAsLazyPagingItems()
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val listState = rememberLazyListState()
        // What IncomeScreenContent's items read: the period's figures, the filters, the query, the sources' totals.
        val summary = history.statsState.collectAsMutableState()
        // collectAsMutableState is keyed on the flow instance, so collection restarts only if
        // these getters return a different flow.
        val filters = history.getFilter().collectAsMutableState()
        val query = history.getSearchQuery().collectAsMutableState()
        val sources = history.monthlyState.collectAsMutableState()
        // These flags use remember, not rememberSaveable, so they reset after a configuration
        // change; opened starts with no entry.
        val moreShown = remember { mutableStateOf(false) }
        val sourcesShown = remember { mutableStateOf(false) }
        val opened = remember { mutableStateOf<Expense?>(null) }
        val editing = remember { mutableStateOf(false) }
        // Rebuilt only when the history view model or the paging items change. The states inside
        // keep their identity, so new values reach the list without rebuilding it. The two lambdas
        // set editing to true and flip moreShown.
        val list = remember(history, entries) {
            // PullToRefreshContent declares its states' type arguments otherwise; they are erased, and what each
            // holds follows IncomeScreenContent's reads.
            PullToRefreshContent(
                listState, summary.held(), filters.held(), { editing.value = true }, { moreShown.value = !moreShown.value },
                query.held(), sources.held(), history, entries, scope, context, moreShown.held(), sourcesShown.held(),
                snackbarHostState, opened.held(),
            )
        }

        // The Income tab has no action, which makes it the selected tab; the other tabs call their
        // route callbacks.
        Scaffold(
            topBar = { TopAppBar(title = { Text("Income") }) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = {
                RouteBottomBar(
                    listOf(
                        RouteTab("Home", homeTabIcon, onHome),
                        RouteTab("History", historyTabIcon, onHistory),
                        RouteTab("Income", incomeTabIcon, null),
                        RouteTab("Savings", savingsTabIcon, onSavings),
                        RouteTab("Insights", insightsTabIcon, onInsights),
                        RouteTab("Settings", settingsTabIcon, onSettings),
                    ),
                )
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = history.getLoading().collectAsState().value,
                onRefresh = { scope.launch(block = SyncRunJob(history)) },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                // The list is invoked with the refresh box's scope, the current composer and 0.
                // Pulling launches SyncRunJob in the remembered scope, which is cancelled when the
                // screen leaves composition, and the spinner follows the loading flow.
                list(this, currentComposer, 0)
            }
        }
        // The sheet sits outside the Scaffold and shows while editing is true; its onDone, from
        // saving or dismissing, clears the flag and removes the sheet.
        if (editing.value) MonthlyIncomeSheet(vm) { editing.value = false }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun ExpenseScreen(
        onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onHistory: () -> Any?, onSavings: () -> Any?,
        viewModel: IncomeViewModel?, composer: Composer, changed: Int,
    ) {
        // historyViewModel keeps its default here, so this form always takes the history view
        // model from Hilt; changed is dropped and 0 is passed.
        val content: @Composable () -> Unit = { ExpenseScreen(onHome, onInsights, onSettings, onHistory, onSavings, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The monthly-income editor (the first commit's ScreenContent kind 0) in a sheet: "Set your monthly income", or with
 * a usual income set "Edit monthly income" (its amount in the field) with "Turn off recurring income". Save books the
 * amount as this month's income and the usual one; both close the sheet through [onDone].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthlyIncomeSheet(viewModel: IncomeViewModel, onDone: () -> Unit) {
    // The usual monthly income as a Double; a value of 0.0 or less counts as none set.
    val usual by viewModel.monthlyIncomeState.collectAsState()
    val amount = remember { mutableStateOf("") }
    // Prefills the field each time the usual income becomes a new positive value; at zero or
    // below, the field keeps whatever it holds.
    LaunchedEffect(usual) { if (usual > 0.0) amount.value = Money.formatAmount(usual) }
    // Keyed on whether a usual income exists, so crossing zero builds a new editor with the other
    // title and the turn-off action; the amount state is shared across rebuilds.
    val editor = remember(viewModel, onDone, usual > 0.0) { ScreenContent(0, viewModel, onDone, amount, usual > 0.0) }
    ModalBottomSheet(
        onDismissRequest = onDone,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = ThemeColors.surface(),
    ) {
        // The sheet opens fully expanded, and dismissing it calls onDone, just as the editor's own
        // actions do.
        editor(currentComposer, 0)
    }
}

/** A state flow's values in a state of the screen's own (the first commit's list pieces take MutableStates). */
@Composable
internal fun <T> StateFlow<T>.collectAsMutableState(): MutableState<T> {
    // Starts from the flow's current value so the first frame already has data; a different flow
    // instance gets a new state.
    val state = remember(this) { mutableStateOf(value) }
    // Collection runs while this call stays in composition; a value written to the state from
    // outside is overwritten by the next emission.
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
