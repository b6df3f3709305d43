package app.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fund.ui.FundDetailViewModel
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.WithdrawSheetContent
import app.fund.ui.guessFundIcon
import app.fund.ui.dueLabel
import app.fund.ui.fundStatusText
import app.fund.ui.labeledValue
import app.fund.ui.parseHexColor
import app.fund.ui.progressRing
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.FundContribution
import java.text.SimpleDateFormat
import java.util.Locale

/** Route-level screen of the "fund_detail/{fundId}" route. */
object BasicScreens {

    /** Which amount form is open on the detail screen. */
    private enum class AmountAction { SET_ASIDE, WITHDRAW }

    /**
     * One fund: its ring and figures, set aside / withdraw / pause / delete, and its ledger.
     * Back (and a finished delete) calls onBack.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BasicScreen(onBack: () -> Any?, viewModel: FundDetailViewModel? = null) {
        val vm = viewModel ?: hiltViewModel<FundDetailViewModel>()
        val fund by vm.fund.collectAsState()
        val history by vm.history.collectAsState()
        val errorMessage by vm.errorMessage.collectAsState()
        val snackbarMessage by vm.snackbarMessage.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        var amountAction by remember { mutableStateOf<AmountAction?>(null) }
        var confirmDelete by remember { mutableStateOf(false) }
        var editing by remember { mutableStateOf(false) }

        LaunchedEffect(errorMessage, snackbarMessage) {
            val message = errorMessage ?: snackbarMessage
            if (message != null) {
                snackbarHostState.showSnackbar(message)
                vm.errorMessage.value = null
                vm.snackbarMessage.value = null
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(fund?.name ?: "Fund") },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            val current = fund
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (current == null) {
                    item(key = "detail_missing") { Text("Loading fund…", color = ThemeColors.onSurfaceVariant()) }
                    return@LazyColumn
                }
                val accent = parseHexColor(current.color)
                item(key = "detail_header") {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            if (current.isComplete) "Saved" else dueLabel(current.effectiveDeadline),
                            modifier = Modifier.weight(1f), color = ThemeColors.onSurfaceVariant(),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        fundStatusText(current)
                    }
                }
                item(key = "detail_ring") {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        progressRing(current.fundingProgress.toFloat(), accent, Modifier.size(160.dp), 16) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text("${current.savingsPercent}%", style = MaterialTheme.typography.headlineMedium, color = ThemeColors.onSurface())
                                Text(Money.formatCurrency(current.savedAmount), style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant())
                            }
                        }
                    }
                }
                item(key = "detail_numbers") {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        labeledValue("Target", Money.formatCurrency(current.targetAmount), ThemeColors.onSurface(), Modifier.weight(1f))
                        labeledValue("Left", Money.formatCurrency(current.remainingToTarget), ThemeColors.onSurface(), Modifier.weight(1f))
                        labeledValue("Monthly", Money.formatCurrency(current.monthlyContribution), ThemeColors.onSurface(), Modifier.weight(1f))
                        labeledValue("Expected", Money.formatCurrency(current.expectedByNow), ThemeColors.onSurface(), Modifier.weight(1f))
                    }
                }
                item(key = "detail_actions") {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Button(onClick = { amountAction = AmountAction.SET_ASIDE }, modifier = Modifier.weight(1f)) { Text("Set aside") }
                            OutlinedButton(
                                onClick = { amountAction = AmountAction.WITHDRAW },
                                enabled = current.balance > 0.0, modifier = Modifier.weight(1f),
                            ) { Text("Withdraw") }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            val paused = current.status == "paused"
                            OutlinedButton(onClick = { vm.setStatus(if (paused) "active" else "paused") }, modifier = Modifier.weight(1f)) {
                                Text(if (paused) "Resume" else "Pause")
                            }
                            OutlinedButton(onClick = { editing = true }, modifier = Modifier.weight(1f)) { Text("Edit") }
                            OutlinedButton(onClick = { confirmDelete = true }, modifier = Modifier.weight(1f)) { Text("Delete") }
                        }
                    }
                }
                item(key = "detail_history_label") {
                    Text("History", style = MaterialTheme.typography.titleMedium, color = ThemeColors.onSurface())
                }
                if (history.isEmpty()) {
                    item(key = "detail_history_empty") {
                        Text("Nothing set aside yet.", color = ThemeColors.onSurfaceVariant(), style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    items(history, key = { it.id }) { entry -> HistoryRow(entry) }
                }
            }
        }

        val shown = fund
        when {
            amountAction == AmountAction.SET_ASIDE -> AmountDialog(
                title = "Set aside",
                withDeduct = false,
                onDismiss = { amountAction = null },
                onConfirm = { amount, note, _ -> vm.setAside(amount, note.ifEmpty { null }) { amountAction = null } },
            )
            amountAction == AmountAction.WITHDRAW && shown != null ->
                WithdrawSheetContent(shown, { amountAction = null }) { amount, note, deduct ->
                    vm.withdraw(amount, note, deduct) { amountAction = null }
                }
        }
        if (editing && shown != null) {
            FundEditorSheetContent(shown, { editing = false }) { name, target, color, dueDate, recurrenceMonths ->
                vm.updateFund(name, target, color, shown.icon ?: guessFundIcon(name), dueDate, recurrenceMonths, shown.note) { editing = false }
            }
        }
        if (confirmDelete) {
            AlertDialog(
                onDismissRequest = { confirmDelete = false },
                title = { Text("Delete fund?") },
                text = { Text("The fund and its history are removed.") },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete = false
                        vm.deleteFund { onBack() }
                    }) { Text("Delete") }
                },
                dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
            )
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun BasicScreen(onBack: () -> Any?, viewModel: FundDetailViewModel?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { BasicScreen(onBack, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    private val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

    @Composable
    private fun HistoryRow(entry: FundContribution) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(entry.note?.takeIf { it.isNotBlank() } ?: if (entry.isWithdrawal) "Withdrawal" else "Set aside", color = ThemeColors.onSurface())
                Text(dateFormat.format(entry.date), style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant())
            }
            Text(
                (if (entry.isWithdrawal) "-" else "+") + Money.formatCurrency(entry.amount),
                color = if (entry.isWithdrawal) ThemeColors.error() else ThemeColors.primary(),
            )
        }
    }

    @Composable
    private fun AmountDialog(title: String, withDeduct: Boolean, onDismiss: () -> Unit, onConfirm: (Double, String, Boolean) -> Unit) {
        var amountText by remember { mutableStateOf("") }
        var note by remember { mutableStateOf("") }
        var deduct by remember { mutableStateOf(false) }
        val amount = Money.parseCurrency(amountText)
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        amountText, { amountText = it }, label = { Text("Amount") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    )
                    OutlinedTextField(note, { note = it }, label = { Text("Note") }, singleLine = true)
                    if (withDeduct) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(deduct, { deduct = it })
                            Text("Count it against this month", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { onConfirm(amount, note.trim(), deduct) }, enabled = amount > 0.0) { Text(title) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    }
}
