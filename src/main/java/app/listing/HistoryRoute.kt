/*
 * Shows the expense history for one view model, which the caller may pass or Hilt supplies. The
 * route first pushes its category, flow and date arguments into the filters. It then mirrors the
 * view model's flows into Compose states, and the list, the categories panel and the dialogs all
 * read those same states. The bottom bar shows the main navigation tabs, or a selection bar while
 * entries are selected; that bar can tag the selection or fill the range between two picked
 * entries. Two dialogs are drawn outside the Scaffold: the edit form, opened by the editing state,
 * and the tag-name prompt, opened by the naming flag.
 */
package app.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.Sell
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.expense.ui.EditExpenseUiState
import app.expense.ui.ExpenseEditScreenContent
import app.expense.ui.ExpenseViewModel
import app.expense.ui.PickerLauncher
import app.expense.ui.expenseFormSync
import androidx.compose.ui.window.Dialog
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoriesFor
import app.expense.ui2.ExpenseOverviewViewModel
import app.expense.ui2.FilterUpdateAction
import app.expense.ui2.ItemComparator
import app.expense.ui2.PeriodFilter
import app.expense.ui2.RepositoryCallback
import app.expense.ui2.TransactionFlow
import app.expense.ui2.TagNameInputHandler
import app.expense.ui2.resolveBulkTagRange
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import app.expense.ui2.ComposableLambdas
import app.expense.ui2.HistoryFilters
import app.expense.ui2.SummarySectionContent
import app.expense.ui2.TransactionsScreen
import app.expense.ui2.getDateRangeLabel
import com.galvivik.app.domain.model.CATEGORIES
import com.galvivik.app.domain.model.INCOME_CATEGORIES
import kotlinx.coroutines.flow.StateFlow

/**
 * Of the non-callback arguments, showCategories only seeds the panel flag on first composition,
 * while category, flow, from and to are re-applied whenever any one of them changes.
 */
@Composable
internal fun HistoryRoute(
    onHome: () -> Any?,
    onInsights: () -> Any?,
    onSettings: () -> Any?,
    onIncome: () -> Any?,
    onSavings: () -> Any?,
    onTags: () -> Any?,
    showCategories: Boolean,
    category: String?,
    flow: String?,
    from: Long?,
    to: Long?,
    viewModel: ExpenseOverviewViewModel?,
) {
    // A view model passed in wins; otherwise Hilt supplies one from the nearest view model store
    // owner.
    val vm = viewModel ?: hiltViewModel<ExpenseOverviewViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Handed to RepositoryCallback and TransactionsScreen, so the messages they post appear in
    // this Scaffold's host.
    val snackbar = remember { SnackbarHostState() }

    // The route's arguments (category, flow, from..to) are applied to the filters once per value.
    LaunchedEffect(category, flow, from, to) { FilterUpdateAction(category, flow, from, to, vm).invoke(this) }
    // Collects refreshRequests for as long as this view model stays; keying on vm restarts the
    // collection if a different view model is passed.
    LaunchedEffect(vm) { vm.refreshRequests.collect(RepositoryCallback(snackbar, 0)) }

    // Read only by the bottom bar: while active is true, the bar switches from the tabs to the
    // selection bar.
    val selection by vm.uiState.collectAsState()
    val items = vm.filteredExpenses.collectAsLazyPagingItems()
    // Remembered here rather than in the list, so the overlay effect below can watch the same
    // scroll position.
    val listState = rememberLazyListState()
    // The values the first commit's list (TransactionsScreen, HistoryScreenContent) is handed, as states.
    val syncing = remember(vm) { mutableStateOf(vm.isSyncing.value) }
    LaunchedEffect(vm) { vm.isSyncing.collect { syncing.value = it } }
    // Mirrored through asState so the list and the categories panel share one state object per
    // flow.
    val filters = vm.filterState.asState()
    val query = vm.searchQuery.asState()
    val totals = vm.categoryBreakdown.asState()
    // Typed Any? and checked with == true below, so any non-Boolean value counts as hidden;
    // rememberSaveable keeps the open flag across recreation.
    val categoriesShown = rememberSaveable { mutableStateOf<Any?>(showCategories) }
    val moreShown = rememberSaveable { mutableStateOf<Any?>(false) }
    // Holds the Expense being edited, or null; setting it opens EditExpenseDialog below, and
    // closing the dialog sets it back to null.
    val editing = remember { mutableStateOf<Any?>(null) }
    // Passed through to TransactionsScreen; this route does not read it itself.
    val deleting = remember { mutableStateOf<Any?>(null) }
    // The search bar comes down over the list once the filter panel has scrolled away.
    val overlay = remember { mutableStateOf(false) }
    // Emits true once the first visible index passes 1, for example at index 2. snapshotFlow only
    // emits when the Boolean changes, not on every scroll step.
    LaunchedEffect(listState) { snapshotFlow { listState.firstVisibleItemIndex > 1 }.collect { overlay.value = it } }
    // Opens TripNameDialog; the selection bar's Tag button sets it, and the dialog's dismiss or
    // TagNameInputHandler clears it.
    val naming = remember { mutableStateOf(false) }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            if (selection.active) {
                // total sums the selected amounts; for example, 12.5 and 7.5 are shown as the
                // formatted value of 20.0.
                SelectionBar(
                    count = selection.items.size,
                    total = selection.items.values.sumOf { it.amount },
                    working = selection.working,
                    onTag = { naming.value = true },
                    onFillRange = if (selection.items.size == 2) {
                        {
                            // The two picked entries bound the range; the earlier one is its start.
                            val (first, last) = selection.items.values.sortedWith(ItemComparator())
                            // Raises working before the launch, which disables both Fill range and
                            // Tag for as long as working stays true.
                            vm.mutableUiState.update { it.copy(working = true) }
                            // Runs in the composition's scope, so leaving the screen cancels the
                            // range work.
                            scope.launch { resolveBulkTagRange(vm, first.id, last.id) }
                        }
                    } else null,
                    onCancel = vm::clearSelection,
                )
            } else {
                // Every tab is passed as unselected, since none of them is this history route.
                RouteBar(
                    listOf(
                        RouteTab("Home", Icons.Rounded.Home, false, onHome),
                        RouteTab("Income", Icons.AutoMirrored.Rounded.TrendingUp, false, onIncome),
                        RouteTab("Savings", Icons.Rounded.Savings, false, onSavings),
                        RouteTab("Tags", Icons.Rounded.Sell, false, onTags),
                        RouteTab("Insights", Icons.Rounded.Insights, false, onInsights),
                        RouteTab("Settings", Icons.Rounded.Settings, false, onSettings),
                    ),
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Drawn inside the Column above the weighted box, so it pushes the list down instead
            // of covering it.
            if (categoriesShown.value == true) {
                // The casts rely on filterState emitting HistoryFilters and categoryBreakdown
                // emitting a List<CategoryTotal>.
                CategoryTotalsSection(filters.value as HistoryFilters, totals.value as List<CategoryTotal>) { id ->
                    vm.updateFilter(id)
                    // Picking a category also closes the panel, so the filtered list is in view.
                    categoriesShown.value = false
                }
            }
            // weight(1f) gives the list whatever height the categories panel leaves.
            Box(Modifier.weight(1f)) {
                // The returned composable is called with zero padding because the Column already
                // applied the Scaffold's padding; the toggle lambda flips the panel between shown
                // and hidden.
                TransactionsScreen(
                    vm, syncing, listState, categoriesShown, filters, vm::refresh, { categoriesShown.value = categoriesShown.value != true },
                    query, editing, items, scope, context, moreShown, totals, snackbar, deleting, overlay,
                ).invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }
    }

    (editing.value as Expense?)?.let { expense -> EditExpenseDialog(expense) { editing.value = null } }
    // TagNameInputHandler gets the same naming state, so it can close the dialog itself once it is
    // done.
    if (naming.value) {
        TripNameDialog(onDismiss = { naming.value = false }, onConfirm = TagNameInputHandler(0, vm, naming))
    }
}

/** A view model's flow as a state the first commit's list pieces take (they are typed MutableState). */
@Composable
private fun <T> StateFlow<T>.asState(): MutableState<Any?> {
    // Starts from the flow's current value so the first composition has data; keyed on the flow so
    // that a new flow gets a fresh state.
    val state = remember(this) { mutableStateOf<Any?>(value) }
    // Writes every emission into the state; the collection restarts for a new flow and stops when
    // the caller leaves composition.
    LaunchedEffect(this) { collect { state.value = it } }
    // Callers can write this state too, but the next emission overwrites whatever they wrote.
    return state
}

/**
 * The category totals of the period (SummarySectionContent: expense categories, or income sources while only money
 * in is shown); a tap filters the history by that category, "All" clears it.
 */
@Composable
private fun CategoryTotalsSection(filters: HistoryFilters, totals: List<CategoryTotal>, onSelect: (String?) -> Unit) {
    // While only money in is shown, the rows are income sources and SummarySectionContent gets
    // mode 1 instead of 0.
    val income = filters.flow == TransactionFlow.INFLOW
    // INFLOW gives the income categories and OUTFLOW the expense categories; any other flow joins
    // both lists, with the expense categories first.
    val rows = if (income) INCOME_CATEGORIES else if (filters.flow == TransactionFlow.OUTFLOW) CATEGORIES else CATEGORIES + INCOME_CATEGORIES
    // A custom range uses its date label; a named period uses its label lower-cased, so a label
    // "This Month" would read "this month".
    val period = if (filters.dateRange == PeriodFilter.CUSTOM) filters.getDateRangeLabel() else filters.dateRange.label.lowercase()
    // Drawn above the list (its header's categories button shows and hides it), at most 360 dp high.
    Surface(color = cardColor(), shadowElevation = 2.dp) {
        // Totals are indexed by categoryId for a lookup per row; if an id appears twice,
        // associateBy keeps the last total.
        SummarySectionContent(
            360f, period, rows, filters.category, onSelect, rows, totals.associateBy { it.categoryId }, if (income) 1 else 0,
        ).invoke(currentComposer, 0)
    }
}

/**
 * Stateless; a null onFillRange hides the Fill range button, and the route passes null unless
 * exactly two entries are selected.
 */
@Composable
private fun SelectionBar(count: Int, total: Double, working: Boolean, onTag: () -> Unit, onFillRange: (() -> Unit)?, onCancel: () -> Unit) {
    Surface(color = cardColor(), shadowElevation = 6.dp) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The first commit's selection labels (ComposableLambdas E and F): the cancel-selection arrow and "Fill range".
            IconButton(onClick = onCancel) { ComposableLambdas.lambdaE.invoke(null, currentComposer, 0) }
            // The weight pushes the two buttons to the end of the row.
            Column(Modifier.weight(1f)) {
                Text("$count selected", color = primaryTextColor(), fontWeight = FontWeight.Bold)
                Text(Money.formatCurrency(total), color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            // Disabled while working, so a second range request cannot start on top of the first.
            onFillRange?.let { TextButton(onClick = it, enabled = !working) { ComposableLambdas.lambdaF.invoke(this, currentComposer, 0) } }
            // Disabled for an empty selection as well as while working; the label changes to show
            // that tagging is running.
            Button(onClick = onTag, enabled = count > 0 && !working) { Text(if (working) "Tagging…" else "Tag as trip") }
        }
    }
}

@Composable
private fun TripNameDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The name lives only while the dialog is composed, so reopening starts empty. An edit that
    // would pass 25 characters is dropped whole, so pasting 30 characters leaves the field
    // unchanged rather than cut short.
    val name = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Tag selected expenses") },
        text = {
            OutlinedTextField(
                value = name.value,
                onValueChange = { if (it.length <= 25) name.value = it },
                label = { Text("Tag or trip name") },
                singleLine = true,
            )
        },
        // A blank name is let through: the handler (TagNameInputHandler) tags nothing then and closes the dialog.
        confirmButton = { TextButton(onClick = { onConfirm(name.value) }) { Text("Tag") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** The first commit's edit form (ExpenseEditScreenContent) over ExpenseViewModel, in a dialog. */
@Composable
private fun EditExpenseDialog(expense: Expense, editor: ExpenseViewModel = hiltViewModel(), onClose: () -> Unit) {
    // expenseFormSync supplies the effect's block; keying on expense reruns it when a different
    // entry is opened.
    LaunchedEffect(expense, block = expenseFormSync(editor, expense))
    @Suppress("UNCHECKED_CAST")
    val form = editor.state.asState() as MutableState<EditExpenseUiState>
    // Tags start empty and fill from tagsFlow; keying on editor gives a new editor a fresh list.
    val tags = remember(editor) { mutableStateOf<List<Tag>>(emptyList()) }
    LaunchedEffect(editor) { editor.tagsFlow.collect { tags.value = it } }
    val context = LocalContext.current
    // The parsed transaction type picks which categories categoriesFor offers the form.
    val type = TransactionType.fromValue(form.value.transactionType)
    // Dismissing only calls onClose, which clears editing in the route.
    Dialog(onDismissRequest = onClose) {
        Surface(shape = RoundedCornerShape(20.dp), color = cardColor()) {
            // Caps the form at 640 dp high inside the dialog.
            BoxWithConstraints(Modifier.fillMaxWidth().heightIn(max = 640.dp).padding(14.dp)) {
                // maxAmount strips commas before parsing, so "1,250.50" gives 1250.5, and text
                // that does not parse gives 0.0. The time picker gets 1 and the date picker 0, and
                // submitting closes the dialog.
                ExpenseEditScreenContent(
                    maxAmount = form.value.amount.replace(",", "").toDoubleOrNull() ?: 0.0,
                    viewModel = editor,
                    formState = form,
                    tagsState = tags,
                    transactionType = type,
                    categories = categoriesFor(type).map { Tag(it.id, it.displayName, it.color) },
                    onTimeClick = { PickerLauncher(context, form, editor, 1).invoke() },
                    onDateClick = { PickerLauncher(context, form, editor, 0).invoke() },
                    onSubmit = onClose,
                    enabled = !form.value.isSaving,
                ).invoke(this)
            }
        }
    }
}
