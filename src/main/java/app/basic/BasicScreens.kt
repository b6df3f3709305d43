/*
 * Draws the fund detail route. The screen collects the view model's fund, history and error flows,
 * shows a spinner until the fund arrives, then lists the fund's sections in a LazyColumn. Which
 * sheet or dialog is open lives in remembered local flags, set by the header menu and action
 * buttons and cleared on dismiss or when a view model call invokes its completion callback. A
 * second overload runs the same screen for a caller that passes the Composer and changed mask
 * itself.
 */
package app.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fund.ui.FundDetailActions
import app.fund.ui.FundDetailDialog
import app.fund.ui.FundDetailHeader
import app.fund.ui.FundDetailViewModel
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.FundHistoryEmpty
import app.fund.ui.FundHistoryLabel
import app.fund.ui.FundHistoryRow
import app.fund.ui.FundNumbers
import app.fund.ui.FundProgressRing
import app.fund.ui.WithdrawSheetContent
import app.fund.ui.fundLoadText
import app.fund.ui.guessFundIcon
import app.theme.ThemeColors
import app.ui.button.showPrimaryButton
import app.ui.common.HeaderTitle
import app.ui.common.InputField
import app.zendavel.Money

/** Route-level screen of the "fund_detail/{fundId}" route. */
object BasicScreens {

    /**
     * One fund, in the order FundDetailLazyListBuilder lays it out: header (back, menu with edit,
     * pause/resume and delete), ring, figures, set aside / withdraw, and the ledger. Back, and a
     * finished delete, call onBack.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BasicScreen(onBack: () -> Any?, viewModel: FundDetailViewModel? = null) {
        // A view model passed in is used as is; otherwise hiltViewModel supplies the one scoped to
        // the current navigation entry.
        val vm = viewModel ?: hiltViewModel<FundDetailViewModel>()
        val fund by vm.fund.collectAsState()
        val history by vm.history.collectAsState()
        // Kept as a State object rather than delegated, because fundLoadText receives the State
        // itself.
        val errorMessage = vm.errorMessage.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val menuState = remember { mutableStateOf(false) }
        // A single nullable value means at most one of edit, status and delete is open at a time.
        val dialogState = remember { mutableStateOf<FundDetailDialog?>(null) }
        val setAsideState = remember { mutableStateOf(false) }
        val withdrawState = remember { mutableStateOf(false) }

        // Keyed on the error text, so the effect restarts for each new message and cancels a
        // previous run that is still showing.
        LaunchedEffect(errorMessage.value) { fundLoadText(errorMessage, snackbarHostState, vm) }

        Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
            val current = fund
            // A null fund means nothing is loaded yet. The spinner fills the padded area and the
            // list is skipped.
            if (current == null) {
                Column(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                }
                // This leaves only the Scaffold content; the sheets below are guarded by their own
                // null check.
                return@Scaffold
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Fixed string keys let each section keep its state and scroll position while
                // ledger rows come and go.
                item(key = "detail_header") { FundDetailHeader(current, { onBack() }, menuState, dialogState) }
                item(key = "detail_ring") { FundProgressRing(current) }
                item(key = "detail_numbers") { FundNumbers(current) }
                item(key = "detail_actions") { FundDetailActions(current, setAsideState, withdrawState) }
                item(key = "detail_history_label") { FundHistoryLabel() }
                // An empty ledger shows a placeholder row instead of nothing.
                if (history.isEmpty()) {
                    item(key = "detail_history_empty") { FundHistoryEmpty() }
                } else {
                    // Rows are keyed by entry id, so ids must be unique within the history; a
                    // duplicate key makes LazyColumn throw.
                    items(history, key = { it.id }) { entry -> FundHistoryRow(entry) }
                }
            }
        }

        // Sheets and dialogs need a loaded fund, so none of them shows while loading.
        val shown = fund ?: return
        if (setAsideState.value) {
            // Confirming does not close the sheet by itself; it closes when setAside invokes the
            // callback it is given.
            SetAsideSheet(shown.name, { setAsideState.value = false }) { amount, note ->
                vm.setAside(amount, note) { setAsideState.value = false }
            }
        }
        if (withdrawState.value) {
            // Same pattern as set aside, with the extra deduct-from-current-month choice passed on
            // to withdraw.
            WithdrawSheetContent(shown, { withdrawState.value = false }) { amount, note, deduct ->
                vm.withdraw(amount, note, deduct) { withdrawState.value = false }
            }
        }
        when (dialogState.value) {
            // A fund with no icon gets one guessed from the new name. The existing note is passed
            // through unchanged, because the editor's callback provides no note.
            FundDetailDialog.EDIT -> FundEditorSheetContent(shown, { dialogState.value = null }) { name, target, color, dueDate, recurrenceMonths ->
                vm.updateFund(name, target, color, shown.icon ?: guessFundIcon(name), dueDate, recurrenceMonths, shown.note) { dialogState.value = null }
            }
            FundDetailDialog.STATUS -> {
                // Only the exact status "paused" counts as paused; any other value offers Pause
                // and sets "paused".
                val paused = shown.status == "paused"
                ConfirmDialog(
                    if (paused) "Resume this fund?" else "Pause this fund?",
                    if (paused) "It counts toward your monthly plan again." else "It stays as it is and leaves your monthly plan until you resume it.",
                    if (paused) "Resume" else "Pause",
                    onDismiss = { dialogState.value = null },
                ) {
                    // The dialog closes before the status call, so it does not wait for the
                    // result.
                    dialogState.value = null
                    vm.setStatus(if (paused) "active" else "paused")
                }
            }
            FundDetailDialog.DELETE -> ConfirmDialog(
                "Delete fund?", "The fund and its history are removed.", "Delete",
                onDismiss = { dialogState.value = null },
            ) {
                // Unlike the status change, leaving the screen waits until deleteFund invokes its
                // callback.
                dialogState.value = null
                vm.deleteFund { onBack() }
            }
            null -> Unit
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun BasicScreen(onBack: () -> Any?, viewModel: FundDetailViewModel?, composer: Composer, changed: Int) {
        // The composable call is wrapped in a lambda, which is then invoked as a plain function of
        // (Composer, Int) with the caller's composer.
        val content: @Composable () -> Unit = { BasicScreen(onBack, viewModel) }
        // The caller's changed bits are not forwarded; 0 goes in their place.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Both tapping outside the dialog and pressing Cancel call onDismiss.
     */
    @Composable
    private fun ConfirmDialog(title: String, text: String, confirm: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    }

    /** Set aside an amount (with an optional note) into this fund. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SetAsideSheet(fundName: String, onDismiss: () -> Unit, onConfirm: (Double, String?) -> Unit) {
        // The field text is kept as raw strings and parsed on every recomposition, so the button
        // state follows each keystroke.
        val amountState = remember { mutableStateOf("") }
        val noteState = remember { mutableStateOf("") }
        val amount = Money.parseCurrency(amountState.value)
        // skipPartiallyExpanded opens the sheet straight to full height.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Set aside for $fundName", style = MaterialTheme.typography.headlineSmall, color = ThemeColors.onSurface())
                HeaderTitle("Amount")
                InputField(amountState.value) { amountState.value = it }
                HeaderTitle("Note")
                OutlinedTextField(noteState.value, { noteState.value = it }, Modifier.fillMaxWidth(), singleLine = true)
                // The button is enabled only for a parsed amount above zero. The note is trimmed
                // and a blank note is sent as null, so "  rent " becomes "rent" and "   " becomes
                // null.
                showPrimaryButton(
                    "Set aside", onClick = { onConfirm(amount, noteState.value.trim().ifEmpty { null }) }, enabled = amount > 0.0,
                )
            }
        }
    }
}
