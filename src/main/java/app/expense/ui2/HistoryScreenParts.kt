/*
 * Builds the history list screen from its parts. RefreshBoxContent keeps the history summary in a
 * remembered state fed from the view model's flow. It hands that state, along with the shared
 * MutableState slots for filters, query, totals, editing and deleting, to TransactionsScreen.
 * TransactionListContent casts each loosely typed slot to its real type before passing it to
 * HistoryScreenContent; because generics are erased, a slot holding the wrong type fails only when
 * it is read. HistoryHeader, HistoryControls, HistoryStats and HistoryExpenseItem draw the head,
 * the filter panel, the period's figures and each paged row.
 */
package app.expense.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.di.DashboardComposables
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces HistoryScreenContent and TransactionsScreen name. What travels in each slot follows the first commit's
// own reads: ScreenLambda's search bar (OverlayContent) reads the query, the filters and the "More" flag from
// TransactionsScreen's search, category and header slots; the filter panel (ScreenLambda case 0) takes the same
// values and the category totals' flag.

/** The history's view model, under the name TransactionsScreen hands it to the list by. */
typealias TransactionListOptions = ExpenseOverviewViewModel

/** The search bar shown over the scrolled list: ScreenLambda's list-state form (case 4, the search bar). */
typealias OverlayContent = ScreenLambda

/** A row's place in its day's card, under the name the history rows take it by. */
typealias ListPosition = app.expense.ui.ExpenseState

/** "Mon, 3 Feb 2025": the day a history row is filed under (the pattern can't be told: the plainest full day). */
fun formatDate(millis: Long): String = SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(Date(millis))

/** app.nav.NavigationLambda's item keys (22: a placeholder row, 23: an expense's id) as the key a list takes. */
internal fun NavigationLambda(kind: Int): (Any?) -> Any = { checkNotNull(app.nav.NavigationLambda(kind)(it)) }

/**
 * The key of a paged list's row ([kind] 7 of the merged key lambdas): [keyOf] of the loaded item, or paging's
 * placeholder key for a row not loaded yet.
 */
internal class DispatchLambda(private val keyOf: (Any?) -> Any, @Suppress("UNUSED_PARAMETER") kind: Int, private val items: LazyPagingItems<Expense>) :
    (Int) -> Any {
    /**
     * A fresh key lambda is built on every call and applied to index at once. itemKey reads the
     * row with peek, so asking for a key never triggers a page load.
     */
    override fun invoke(index: Int): Any = items.itemKey { keyOf(it) }(index)
}

/** The history's list content under the name TransactionsScreen builds it by: HistoryScreenContent, same values in the same order. */
@Suppress("UNCHECKED_CAST")
fun TransactionListContent(
    items: LazyPagingItems<Expense>, onSync: () -> Unit, onCategories: () -> Unit, onTop: () -> Unit, summary: MutableState<Boolean>,
    categoriesShown: MutableState<Any?>, viewModel: TransactionListOptions, filters: MutableState<Any?>, query: MutableState<Any?>,
    moreShown: MutableState<Any?>, totals: MutableState<Any?>, scope: CoroutineScope, context: Context, snackbar: SnackbarHostState,
    deleting: MutableState<Any?>, editing: MutableState<Any?>,
): (LazyListScope) -> Unit = HistoryScreenContent(
    items, onSync, onCategories, onTop, summary, categoriesShown as MutableState<Boolean>, viewModel,
    filters as MutableState<HistoryFilters>, query, moreShown as MutableState<List<Expense>>, totals as MutableState<List<CategoryBreakdown>>,
    scope, context, snackbar, deleting as MutableState<Expense?>, editing as MutableState<Expense?>,
)

/**
 * The pull-to-refresh box's content: the history list (TransactionsScreen's list form). The summary is collected
 * here, the one value of the list the box is not handed; a tap on the title brings the list back to its top.
 */
class RefreshBoxContent(
    private val listState: LazyListState, private val categoriesShown: MutableState<Any?>, private val filters: MutableState<Any?>,
    private val onSync: () -> Unit, private val onCategories: () -> Unit, private val query: MutableState<Any?>,
    private val editing: MutableState<Any?>, private val viewModel: ExpenseOverviewViewModel, private val items: LazyPagingItems<Expense>,
    private val scope: CoroutineScope, private val context: Context, private val moreShown: MutableState<Any?>,
    private val totals: MutableState<Any?>, private val snackbar: SnackbarHostState, private val deleting: MutableState<Any?>,
) : (BoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(box: BoxScope, composer: Composer, changed: Int) {
        // The summary state is remembered per view model and seeded from historySummary.value, so
        // the first frame already has figures. The LaunchedEffect copies in each later emission
        // and restarts only when the view model changes. onTop launches RefreshCategoriesAction in
        // scope, so the scroll runs outside composition.
        val content: @Composable () -> Unit = {
            val summary = remember(viewModel) { mutableStateOf(viewModel.historySummary.value) }
            LaunchedEffect(viewModel) { viewModel.historySummary.collect { summary.value = it } }
            val onTop: () -> Unit = { scope.launch { RefreshCategoriesAction(listState)(this) } }
            // TransactionsScreen and HistoryScreenContent type this slot MutableState<Boolean>; HistoryStats reads
            // the summary from it.
            TransactionsScreen(
                listState, summary as MutableState<Boolean>, categoriesShown, onSync, onCategories, onTop, filters, query,
                viewModel, items, scope, context, editing, moreShown, totals, snackbar, deleting,
            ).invoke(null, currentComposer, 0)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The history's head: its title (a tap goes back to the top), the category totals (lit while open) and "Sync now". */
@Composable
internal fun HistoryHeader(
    onSync: () -> Unit, onCategories: () -> Unit, onTop: () -> Unit,
    @Suppress("UNUSED_PARAMETER") summary: MutableState<Boolean>, categoriesShown: MutableState<Boolean>,
) {
    // The title's weight(1f) pushes both icon buttons to the row's end.
    Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The whole title, across the width the buttons leave, is the tap target for onTop.
        Text(
            "History",
            modifier = Modifier.weight(1f).clickable(onClick = onTop),
            color = primaryTextColor(),
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        IconButton(onClick = onCategories) {
            // The tint only reads categoriesShown. Changing that flag is left to onCategories, so
            // the icon shows as lit while the caller keeps it true.
            Icon(
                Icons.Rounded.Category,
                contentDescription = "Categories",
                tint = if (categoriesShown.value) MaterialTheme.colorScheme.primary else mutedTextColor(),
            )
        }
        IconButton(onClick = onSync) { Icon(Icons.Rounded.Refresh, contentDescription = "Sync now") }
    }
}

/**
 * The filter panel (ScreenLambda case 0): the query, the filters, the category totals, the "More" flag and the flag
 * the totals' button opens the category totals by.
 */
@Composable
internal fun LazyItemScope.HistoryControls(
    viewModel: ExpenseOverviewViewModel, filters: MutableState<HistoryFilters>, categoriesShown: MutableState<Boolean>,
    query: MutableState<Any?>, moreShown: MutableState<*>, totals: MutableState<List<CategoryBreakdown>>,
) {
    // Runs ScreenLambda with this item scope as its receiver and with the current composer, so the
    // panel composes inside the list item that calls it.
    ScreenLambda(viewModel, query, filters, totals, moreShown, categoriesShown, 0).invoke(this, currentComposer, 0)
}

/**
 * The period's figures: entries, spent and average (DashboardComposables' stats row) and, once money came in,
 * entries, earned and average of it (HistoryDetailsPanel).
 */
@Composable
internal fun HistoryStats(summaryState: MutableState<*>) {
    // The slot has to hold a HistorySummary. Its type parameter is erased, so any other value
    // throws ClassCastException here.
    val summary = summaryState.value as HistorySummary
    // The spending row shows when the period has outflow entries or no income at all, so an empty
    // period (0 entries, inflow 0.0) still gets it. A period with outflowEntries 0 and inflow
    // 250.0 skips the row and shows only the income panel.
    if (summary.outflowEntries > 0 || summary.inflow <= 0.0) DashboardComposables(4, summary).invoke(currentComposer, 0)
    if (summary.inflow > 0.0) {
        // Income entries are all entries minus the outflow ones; for example, 12 entries with 9
        // outflow gives 3.
        val entries = summary.entries - summary.outflowEntries
        // The average guards against zero entries: inflow 300.0 over 3 entries gives 100.0, while
        // 0 entries gives 0.0 rather than a division by zero.
        HistoryDetailsPanel(entries, summary, if (entries > 0) summary.inflow / entries else 0.0)()
    }
}

/** One paged row (ExpenseListItemContent) with the selection the view model holds; a tap on Edit opens [editing]. */
@Composable
internal fun LazyItemScope.HistoryExpenseItem(
    index: Int, items: LazyPagingItems<Expense>, viewModel: ExpenseOverviewViewModel, scope: CoroutineScope, context: Context,
    snackbar: SnackbarHostState, @Suppress("UNUSED_PARAMETER") deleting: MutableState<Expense?>, editing: MutableState<Expense?>,
) {
    // Uses the same pattern as the summary: the state is seeded from uiState.value, then each
    // emission is collected in, and both steps are keyed on the view model.
    val selection = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { selection.value = it } }
    // The state object itself is handed on, not its value, so the row picks up selection changes
    // when it reads it.
    ExpenseListItemContent(items, viewModel, scope, context, snackbar, editing, selection).invoke(this, index)
}

/** Delete with undo on the history's view model: the delete, then DeleteExpenseUndo's snackbar, whose Undo puts it back. */
internal fun DeleteWithUndoAction(viewModel: ExpenseOverviewViewModel, scope: CoroutineScope, snackbar: SnackbarHostState): (Expense) -> Unit =
    { expense ->
        viewModel.deleteExpense(expense)
        scope.launch { DeleteExpenseUndo(snackbar, viewModel, expense) }
    }

/**
 * The line above a loaded list (TransactionListItems' first item, the history's and the income's "swipe hint").
 * Its words can't be told from the code; it says what a tap on a row does here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LoadingPlaceholder(changed: Int, composer: Composer) {
    // A full-width muted label with 22dp side and 4dp vertical padding. It takes no data, so every
    // list that shows it shows the same line.
    val content: @Composable () -> Unit = {
        Text(
            "Tap an entry for its details.",
            Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 4.dp),
            color = mutedTextColor(),
            style = MaterialTheme.typography.labelSmall,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
