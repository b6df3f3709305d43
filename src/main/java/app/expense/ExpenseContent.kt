package app.expense

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.expense.ui.IncomeViewModel
import app.expense.ui2.HistoryViewModel
import app.expense.ui2.showUndoSnackbar
import app.theme.ThemeColors
import app.zendavel.Money
import buttons.AppButton
import com.galvivik.app.domain.model.Expense
import fields.AmountField
import fields.CheckboxRow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** Route-level screen of the "income" route (not app.lock.ExpenseContent). */
object ExpenseContent {

    /**
     * Income: the usual monthly income and a form to change it, this period's income total, and
     * the income entries (the history view model starts on inflow) with delete and undo. The
     * bottom bar leads to home, insights, settings, history and savings.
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
        val vm = viewModel ?: hiltViewModel<IncomeViewModel>()
        val history = historyViewModel ?: hiltViewModel<HistoryViewModel>()
        val monthlyIncome by vm.monthlyIncomeState.collectAsState()
        val summary by history.statsState.collectAsState()
        val entries = history.historyState.collectAsLazyPagingItems()
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        var editing by remember { mutableStateOf(false) }
        val input = remember { mutableStateOf("") }
        val recurring = remember { mutableStateOf(true) }

        val onDelete: (Expense) -> Unit = { expense ->
            vm.viewModelScope.launch { vm.deleteExpense(expense) }
            scope.launch { showUndoSnackbar(snackbarHostState, vm, expense) }
        }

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
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item(key = "income_usual") {
                    Surface(shape = RoundedCornerShape(16.dp), color = ThemeColors.surface(), modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("Usual monthly income", style = MaterialTheme.typography.labelMedium, color = ThemeColors.textSecondary())
                            Text(Money.formatCurrency(monthlyIncome), style = MaterialTheme.typography.headlineSmall, color = ThemeColors.textPrimary())
                            if (!editing) {
                                TextButton(onClick = {
                                    input.value = if (monthlyIncome > 0.0) monthlyIncome.toString() else ""
                                    editing = true
                                }) { Text("Change this month") }
                            } else {
                                AmountField(input.value, { input.value = it })
                                CheckboxRow(recurring.value, { recurring.value = it })
                                AppButton("Save", {
                                    vm.saveIncome(Money.parseCurrency(input.value), recurring.value)
                                    editing = false
                                }, enabled = Money.parseCurrency(input.value) >= 0.0)
                            }
                        }
                    }
                }
                item(key = "income_stats") {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("Received", modifier = Modifier.weight(1f), color = ThemeColors.textSecondary())
                        Text(Money.formatCurrency(summary.inflow), style = MaterialTheme.typography.titleMedium, color = ThemeColors.incomeColor())
                    }
                }
                if (entries.loadState.refresh is LoadState.Error) {
                    item(key = "income_error") {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("Could not load income.", modifier = Modifier.weight(1f), color = ThemeColors.error())
                            TextButton(onClick = { entries.retry() }) { Text("Retry") }
                        }
                    }
                }
                items(entries.itemCount, key = entries.itemKey { it.id }) { index ->
                    entries[index]?.let { IncomeRow(it, onDelete) }
                }
                if (entries.loadState.refresh is LoadState.NotLoading && entries.itemCount == 0) {
                    item(key = "income_empty") {
                        Text("No income recorded yet.", color = ThemeColors.textSecondary(), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun ExpenseScreen(
        onHome: () -> Any?, onInsights: () -> Any?, onSettings: () -> Any?, onHistory: () -> Any?, onSavings: () -> Any?,
        viewModel: IncomeViewModel?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { ExpenseScreen(onHome, onInsights, onSettings, onHistory, onSavings, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    @Composable
    private fun IncomeRow(expense: Expense, onDelete: (Expense) -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(expense.title.ifBlank { "Income" }, color = ThemeColors.textPrimary())
                Text(dateFormat.format(expense.expenseDate), style = MaterialTheme.typography.bodySmall, color = ThemeColors.textSecondary())
            }
            Text("+" + Money.formatCurrency(expense.amount), color = ThemeColors.incomeColor())
            IconButton(onClick = { onDelete(expense) }) { Icon(Icons.Rounded.Delete, "Delete") }
        }
    }
}
