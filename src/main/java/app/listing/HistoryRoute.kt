package app.listing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.Sell
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.expense.ui.ExpenseState
import app.expense.ui.ExpenseViewModel
import app.expense.ui2.ExpenseItem
import app.expense.ui2.ExpenseOverviewViewModel
import app.expense.ui2.DeleteExpenseUndo
import app.expense.ui2.FilterUpdateAction
import app.expense.ui2.HistorySummaryContent
import app.expense.ui2.ItemComparator
import app.util.DateUtils
import app.expense.ui2.PeriodFilter
import app.expense.ui2.TransactionFlow
import app.expense.ui2.createTagAndTagExpenses
import app.expense.ui2.resolveBulkTagRange
import app.expense.ui2.ShareExpenseAction
import app.theme.borderColor
import app.theme.cardColor
import app.theme.errorTextColor
import app.theme.incomeColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.UiHelpers
import app.zendavel.Money
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.categoryById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
    val vm = viewModel ?: hiltViewModel<ExpenseOverviewViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }

    // The route's arguments (category, flow, from..to) are applied to the filters once per value.
    LaunchedEffect(category, flow, from, to) { FilterUpdateAction(category, flow, from, to, vm).invoke(this) }
    LaunchedEffect(vm) { vm.refreshRequests.collect { snackbar.showSnackbar(it) } }

    val query by vm.searchQuery.collectAsState()
    val filters by vm.filterState.collectAsState()
    val showFilters by vm.showFilters.collectAsState()
    val summary by vm.historySummary.collectAsState()
    val breakdown by vm.categoryBreakdown.collectAsState()
    val selection by vm.uiState.collectAsState()
    val syncing by vm.isSyncing.collectAsState()
    val items = vm.filteredExpenses.collectAsLazyPagingItems()
    val showBreakdown = rememberSaveable { mutableStateOf(showCategories) }
    val editing = remember { mutableStateOf<Expense?>(null) }
    val naming = remember { mutableStateOf(false) }

    val onDelete: (Expense) -> Unit = { expense ->
        vm.deleteExpense(expense)
        scope.launch { DeleteExpenseUndo(snackbar, vm, expense) }
    }
    // A picked start or end day makes the period custom; clearing both returns to this month.
    val setFrom: (Long?) -> Unit = { day ->
        vm.filter.update {
            val next = it.copy(dateRange = PeriodFilter.CUSTOM, customFrom = day?.let(DateUtils::startOfDay) ?: 0L)
            if (next.customFrom == 0L && next.customTo == 0L) next.copy(dateRange = PeriodFilter.THIS_MONTH) else next
        }
    }
    val setTo: (Long?) -> Unit = { day ->
        vm.filter.update {
            val next = it.copy(dateRange = PeriodFilter.CUSTOM, customTo = day?.let(DateUtils::endOfDay) ?: 0L)
            if (next.customFrom == 0L && next.customTo == 0L) next.copy(dateRange = PeriodFilter.THIS_MONTH) else next
        }
    }
    val onShare: (Expense) -> Unit = remember(scope, context) { ShareExpenseAction(scope, context, snackbar, 0) }
    val onEdit: (Expense) -> Unit = { expense -> editing.value = expense }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            if (selection.active) {
                SelectionBar(
                    count = selection.items.size,
                    total = selection.items.values.sumOf { it.amount },
                    working = selection.working,
                    onTag = { naming.value = true },
                    onFillRange = if (selection.items.size == 2) {
                        {
                            // The two picked entries bound the range; the earlier one is its start.
                            val (first, last) = selection.items.values.sortedWith(ItemComparator())
                            vm.mutableUiState.update { it.copy(working = true) }
                            scope.launch { resolveBulkTagRange(vm, first.id, last.id) }
                        }
                    } else null,
                    onCancel = vm::clearSelection,
                )
            } else {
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
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
            item(key = "history_header") {
                Row(
                    Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp, top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "History",
                        modifier = Modifier.weight(1f),
                        color = primaryTextColor(),
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    )
                    if (syncing) {
                        CircularProgressIndicator(Modifier.size(20.dp).padding(2.dp), strokeWidth = 2.dp)
                    } else {
                        IconButton(onClick = vm::refresh) { Icon(Icons.Rounded.Refresh, contentDescription = "Sync now") }
                    }
                }
            }
            item(key = "history_controls") {
                Column(Modifier.padding(horizontal = 6.dp)) {
                    HistorySummaryContent(
                        totals = breakdown,
                        filters = filters,
                        onCategorySelected = vm::updateFilter,
                        onTotalsAction = { showBreakdown.value = !showBreakdown.value },
                        onPeriodSelected = { period -> vm.filter.update { it.copy(dateRange = period ?: PeriodFilter.THIS_MONTH) } },
                        onExtraFilterChange = { method -> vm.filter.update { it.copy(paymentMethod = method) } },
                        onSecondExtraFilterChange = { order -> vm.filter.update { it.copy(sortOrder = order ?: app.expense.ui2.SortOrder.NEWEST_FIRST) } },
                        showMore = showFilters,
                        query = query,
                        onQueryChange = vm::setSearchQuery,
                        onToggleMore = vm::toggleFilters,
                        onPanelFilterChange = setFrom,
                        onSecondPanelFilterChange = setTo,
                        variant = 0,
                    ).invoke()
                    Column(Modifier.padding(horizontal = 10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        ChipRow {
                            TransactionFlow.entries.forEach { option ->
                                FilterChip(
                                    selected = filters.flow == option,
                                    onClick = { vm.filter.update { it.copy(flow = option) } },
                                    label = { Text(option.label) },
                                )
                            }
                        }
                    }
                }
            }
            item(key = "history_stats") {
                SummaryCard(summary, showBreakdown.value) { showBreakdown.value = !showBreakdown.value }
            }
            if (showBreakdown.value) {
                item(key = "history_categories") {
                    CategoryBreakdownCard(breakdown, filters.category) { id ->
                        vm.updateFilter(if (filters.category == id) null else id)
                    }
                }
            }
            if (items.loadState.refresh is LoadState.Loading && items.itemCount == 0) {
                item(key = "history_loading") { LinearProgressIndicator(Modifier.fillMaxWidth().padding(16.dp)) }
            }
            if (items.loadState.refresh is LoadState.Error) {
                item(key = "history_error") {
                    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("Couldn't load transactions.", color = errorTextColor(), modifier = Modifier.weight(1f))
                        TextButton(onClick = { items.retry() }) { Text("Retry") }
                    }
                }
            }
            items(count = items.itemCount) { index ->
                val expense = items[index] ?: return@items
                val label = dayLabel(expense.expenseDate)
                // Neighbours are peeked, so looking at them loads nothing; rows of one day join into one card.
                val previous = if (index > 0) items.peek(index - 1) else null
                val next = if (index < items.itemCount - 1) items.peek(index + 1) else null
                val opensDay = previous == null || dayLabel(previous.expenseDate) != label
                val closesDay = next == null || dayLabel(next.expenseDate) != label
                if (opensDay) DayHeader(label)
                ExpenseItem(
                    expense = expense,
                    state = when {
                        opensDay && closesDay -> ExpenseState.Single
                        opensDay -> ExpenseState.First
                        closesDay -> ExpenseState.Last
                        else -> ExpenseState.Middle
                    },
                    onDelete = onDelete,
                    onClick = onEdit,
                    onShare = onShare,
                    selectionMode = selection.active,
                    selected = selection.items.containsKey(expense.id),
                    onToggleSelect = vm::toggleSelect,
                    onEnterSelection = vm::enterSelection,
                )
            }
            if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
                item(key = "history_empty") {
                    Text(
                        if (query.isBlank()) "No transactions in this period." else "Nothing matches “$query”.",
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        color = secondaryTextColor(),
                    )
                }
            }
        }
    }

    editing.value?.let { expense -> EditExpenseDialog(expense) { editing.value = null } }
    if (naming.value) {
        TripNameDialog(
            onDismiss = { naming.value = false },
            onConfirm = { name ->
                naming.value = false
                val state = selection
                vm.mutableUiState.update { it.copy(working = true) }
                scope.launch { createTagAndTagExpenses(vm, name.trim(), state) }
            },
        )
    }
}

@Composable
private fun ChipRow(content: @Composable () -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) { content() }
}

@Composable
private fun SummaryCard(summary: HistorySummary, breakdownShown: Boolean, onToggleBreakdown: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                Stat("Spent", Money.formatCurrency(summary.outflow), primaryTextColor(), Modifier.weight(1f))
                Stat("Received", Money.formatCurrency(summary.inflow), incomeColor(), Modifier.weight(1f))
            }
            Row {
                Stat("Entries", summary.entries.toString(), primaryTextColor(), Modifier.weight(1f))
                Stat("Average spend", Money.formatCurrency(summary.averageOutflow), primaryTextColor(), Modifier.weight(1f))
            }
            TextButton(onClick = onToggleBreakdown) { Text(if (breakdownShown) "Hide categories" else "Show categories") }
        }
    }
}

@Composable
private fun Stat(label: String, value: String, color: androidx.compose.ui.graphics.Color, modifier: Modifier) {
    Column(modifier) {
        Text(label, color = secondaryTextColor(), style = MaterialTheme.typography.labelMedium)
        Text(value, color = color, style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
private fun CategoryBreakdownCard(totals: List<CategoryTotal>, selected: String?, onSelect: (String) -> Unit) {
    val sum = totals.sumOf { it.total }
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        color = cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(
                "By category · tap one to filter",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = mutedTextColor(),
                style = MaterialTheme.typography.labelSmall,
            )
            if (totals.isEmpty()) {
                Text("Nothing to break down yet.", Modifier.padding(16.dp), color = secondaryTextColor())
            }
            totals.sortedByDescending { it.total }.forEach { total ->
                val category = categoryById(total.categoryId)
                val share = if (sum > 0) (total.total / sum).toFloat() else 0f
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(total.categoryId) }
                        .background(if (selected == total.categoryId) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else androidx.compose.ui.graphics.Color.Transparent)
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Box(Modifier.size(10.dp).background(hexColor(category.color, MaterialTheme.colorScheme.primary), CircleShape))
                        Text(category.displayName, Modifier.weight(1f), color = primaryTextColor())
                        Text("${(share * 100).toInt()}%", color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
                        Text(Money.formatCurrency(total.total), color = primaryTextColor(), fontWeight = FontWeight.SemiBold)
                    }
                    Box(Modifier.fillMaxWidth().padding(top = 4.dp).height(4.dp).background(borderColor(), RoundedCornerShape(2.dp))) {
                        Box(
                            Modifier.fillMaxWidth(share).height(4.dp)
                                .background(hexColor(category.color, MaterialTheme.colorScheme.primary), RoundedCornerShape(2.dp)),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SelectionBar(count: Int, total: Double, working: Boolean, onTag: () -> Unit, onFillRange: (() -> Unit)?, onCancel: () -> Unit) {
    Surface(color = cardColor(), shadowElevation = 6.dp) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("$count selected", color = primaryTextColor(), fontWeight = FontWeight.Bold)
                Text(Money.formatCurrency(total), color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = onCancel) { Text("Cancel") }
            onFillRange?.let { TextButton(onClick = it, enabled = !working) { Text("Fill range") } }
            Button(onClick = onTag, enabled = count > 0 && !working) { Text(if (working) "Tagging…" else "Tag as trip") }
        }
    }
}

@Composable
private fun TripNameDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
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
        confirmButton = { TextButton(onClick = { onConfirm(name.value) }, enabled = name.value.isNotBlank()) { Text("Tag") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Edits title, amount and note of one transaction through ExpenseViewModel. */
@Composable
private fun EditExpenseDialog(expense: Expense, editor: ExpenseViewModel = hiltViewModel(), onClose: () -> Unit) {
    LaunchedEffect(expense) { editor.startEditing(expense) }
    val state by editor.state.collectAsState()
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Edit transaction") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = state.title, onValueChange = editor::setTitle, label = { Text("Title") }, singleLine = true)
                OutlinedTextField(
                    value = state.amount,
                    onValueChange = editor::setAmount,
                    label = { Text("Amount") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                OutlinedTextField(value = state.note, onValueChange = editor::setNote, label = { Text("Note") })
                Text(state.categoryDisplay + " · " + dayLabel(state.expenseDate), color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
                (state.validationError ?: state.error)?.let { Text(it, color = errorTextColor(), style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = {
            TextButton(onClick = { editor.saveExpense(onClose) }, enabled = !state.isSaving) { Text(if (state.isSaving) "Saving…" else "Save") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
    )
}
