package app.picker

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalFocusManager
import com.galvivik.app.domain.model.Fund
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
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
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.FundListItem
import app.fund.ui.SplitMoneyContent
import app.fund.ui.SuspendTaskRunner
import app.fund.model.ContributionModel
import app.ui.button.showPrimaryButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.fund.ui.guessFundIcon
import app.fund.ui.FundOverviewCard
import app.fund.ui.FundsViewModel
import app.expense.ui2.SavingsViewModel
import app.fund.ui.emptyIcon
import app.fund.ui.fundColors
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.domain.model.FundOverview

/** Route-level screen of the "future_funds" route. */
object PickerScreens {

    /**
     * Sinking funds: the overview of all funds, one card per fund (a tap opens its detail),
     * pull to refresh, and a form to create a new fund.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PickerScreen(
        onBack: () -> Any?,
        onFundClick: (String) -> Any?,
        viewModel: FundsViewModel? = null,
        savingsViewModel: SavingsViewModel? = null,
    ) {
        val vm = viewModel ?: hiltViewModel<FundsViewModel>()
        // What is "available" to put into funds is the lifetime saved (all months) less what the funds hold.
        val savings by (savingsViewModel ?: hiltViewModel<SavingsViewModel>()).savingsOverview.collectAsState()
        LaunchedEffect(savings.totalSaved) { vm.setLifetimeSaved(savings.totalSaved) }
        val state by vm.uiState.collectAsState()
        val refreshing by vm.isRefreshing.collectAsState()
        val snackbarMessage by vm.snackbarMessage.collectAsState()
        val errorMessage by vm.errorMessage.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        var showEditor by remember { mutableStateOf(false) }
        var showSplit by remember { mutableStateOf(false) }
        var showTell by remember { mutableStateOf(false) }

        LaunchedEffect(snackbarMessage, errorMessage) {
            val message = errorMessage ?: snackbarMessage
            if (message != null) {
                snackbarHostState.showSnackbar(message)
                vm.dismissMessage()
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Future funds") },
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                    },
                    actions = {
                        TextButton(onClick = { showTell = true }) { Text("Tell") }
                        TextButton(onClick = { showSplit = true }, enabled = state.funds.isNotEmpty()) { Text("Set aside") }
                    },
                )
            },
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = { Text("New fund") },
                    icon = { Icon(Icons.Rounded.Add, null) },
                    onClick = { showEditor = true },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { vm.refresh() },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 4.dp, bottom = 96.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item(key = "ff_overview") { FundsOverview(state.overview ?: FundCalculator.buildOverview(state.funds, 0.0)) }
                    when {
                        state.isLoading -> item(key = "ff_loading") {
                            Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
                        }
                        state.funds.isEmpty() -> item(key = "ff_empty") {
                            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                emptyIcon()
                                Text("No funds yet", style = MaterialTheme.typography.titleMedium, color = ThemeColors.onSurface())
                                Text("Create a fund for a cost that comes later, and set money aside for it every month.", style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant())
                            }
                        }
                        else -> items(state.funds, key = { it.id }) { fund -> FundListItem(fund) { id -> onFundClick(id) } }
                    }
                }
            }
        }

        if (showEditor) {
            FundEditorSheetContent(null, { showEditor = false }) { name, target, color, dueDate, recurrenceMonths ->
                vm.createFund(name, target, color, guessFundIcon(name), dueDate, recurrenceMonths, null) { showEditor = false }
            }
        }
        if (showSplit) {
            SetAsideSheet(vm, state.funds, onDone = { showSplit = false })
        }
        if (showTell) {
            TellSheet(vm, onDone = { showTell = false })
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun PickerScreen(onBack: () -> Any?, onFundClick: (String) -> Any?, viewModel: FundsViewModel?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { PickerScreen(onBack, onFundClick, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The overview card of all funds (FundOverviewCard), with the figures it is given derived here; [monthlyHistory] as FundComposables passes it. */
    @Composable
    internal fun FundsOverview(overview: FundOverview, monthlyHistory: List<Double> = emptyList()) {
        val progress = if (overview.totalTarget > 0.0) (overview.totalEarmarked / overview.totalTarget).toFloat() else 0f
        val remaining = (overview.totalTarget - overview.totalEarmarked).coerceAtLeast(0.0)
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.surface(),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                FundOverviewCard(
                    overview, monthlyHistory, progress, ThemeColors.primary(), ThemeColors.primary(), remaining,
                    if (overview.onTrackDelta < 0) ThemeColors.error() else ThemeColors.onSurface(),
                )
            }
        }
    }

    /** Set money aside: split a lump sum across the active funds, or top up one (SplitMoneyContent). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SetAsideSheet(vm: FundsViewModel, funds: List<Fund>, onDone: () -> Unit) {
        val amountState = remember { mutableStateOf("") }
        val selectedFundIdState = remember { mutableStateOf<String?>(null) }
        val lumpSum = Money.parseCurrency(amountState.value).coerceAtLeast(0.0)
        ModalBottomSheet(onDismissRequest = onDone, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            SplitMoneyContent(
                LocalFocusManager.current, funds, lumpSum, funds,
                { amount, note -> vm.splitAmount(amount, note.orEmpty()) { onDone() } },
                { fundId, amount, note -> vm.setAside(fundId, amount, note.orEmpty(), onDone) },
                amountState, selectedFundIdState,
            )
        }
    }

    /**
     * "Tell": a fund command in plain words ("set aside 5000 for car"); the backend's reading is
     * shown as a question and, once confirmed, carried out (SuspendTaskRunner).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TellSheet(vm: FundsViewModel, onDone: () -> Unit) {
        var text by remember { mutableStateOf("") }
        var busy by remember { mutableStateOf(false) }
        var command by remember { mutableStateOf<ContributionModel?>(null) }
        val scope = rememberCoroutineScope()
        ModalBottomSheet(onDismissRequest = onDone, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Tell", style = MaterialTheme.typography.headlineSmall, color = ThemeColors.onSurface())
                val pending = command
                if (pending == null) {
                    Text("For example: \"set aside 5000 for car\" or \"new fund for Eid 20000 in 6 months\".", style = MaterialTheme.typography.bodySmall, color = ThemeColors.onSurfaceVariant())
                    OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), enabled = !busy)
                    showPrimaryButton("Go", onClick = {
                        busy = true
                        vm.interpretText(text.trim()) { result ->
                            busy = false
                            command = result
                            if (result == null) onDone()
                        }
                    }, enabled = text.isNotBlank() && !busy)
                } else {
                    Text(pending.userMessage ?: pending.intent, style = MaterialTheme.typography.bodyLarge, color = ThemeColors.onSurface())
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { command = null }) { Text("Change") }
                        TextButton(onClick = { scope.launch { SuspendTaskRunner(vm, pending, onDone).run() } }) { Text("Yes, do it") }
                    }
                }
            }
        }
    }
}
