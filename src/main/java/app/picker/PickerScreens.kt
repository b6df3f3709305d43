/*
 * Builds the sinking-funds screen around FundsViewModel. It mirrors the view model's flows into
 * remembered Compose states, hands them to FundRefreshContent for the list, and layers three
 * optional bottom sheets (new fund, set aside, tell) on top; each sheet shows while its own flag
 * or state is set. Lifetime savings from SavingsViewModel are pushed into the funds view model,
 * and snackbar notes and errors from the view model reach a single SnackbarHostState. The sheets
 * call back into the same view model and close through callbacks that clear their flag. The second
 * PickerScreen lets a caller that holds a Composer invoke the screen directly.
 */
package app.picker

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.expense.model.ContributionModel
import app.expense.ui.rememberVoiceInputState
import app.expense.ui2.SavingsViewModel
import app.fund.repository.FundContribution
import app.fund.ui.FundDetailUiState
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.FundFilter
import app.fund.ui.FundFormSubmitLambda
import app.fund.ui.FundRefreshContent
import app.fund.ui.FundSort
import app.fund.ui.FundsUiState
import app.fund.ui.FundsViewModel
import app.fund.ui.SplitMoneyContent
import app.fund.ui.SyncCoroutine
import app.fund.ui.ToggleSuspendAction
import app.fund.ui.ValueSyncContinuation
import app.fund.ui.VoiceCommandContent
import app.fund.ui.guessFundIcon
import app.theme.ThemeColors
import app.ui.FundsNavState
import app.zendavel.Money
import com.galvivik.app.domain.model.Fund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Route-level screen of the "future_funds" route. */
object PickerScreens {

    /**
     * Sinking funds: the overview of all funds and one card per fund (FundRefreshContent; a tap
     * opens its detail), pull to refresh, a form to create a new fund, "Set aside" (split a lump
     * sum or top up one fund) and "Tell" (a fund command spoken or typed).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PickerScreen(
        onBack: () -> Any?,
        onFundClick: (String) -> Any?,
        viewModel: FundsViewModel? = null,
        savingsViewModel: SavingsViewModel? = null,
    ) {
        // A view model passed in wins; otherwise hiltViewModel supplies one scoped to the
        // navigation entry.
        val vm = viewModel ?: hiltViewModel<FundsViewModel>()
        // What is "available" to put into funds is the lifetime saved (all months) less what the funds hold.
        val savings by (savingsViewModel ?: hiltViewModel<SavingsViewModel>()).savingsOverview.collectAsState()
        // Keyed on totalSaved, so the figure is pushed once on first composition and again each
        // time it changes.
        LaunchedEffect(savings.totalSaved) { vm.setLifetimeSaved(savings.totalSaved) }
        val errorMessage by vm.errorMessage.collectAsState()
        // Remembered so that the host and its queued snackbars survive recomposition.
        val snackbarHostState = remember { SnackbarHostState() }
        // The new-fund form is open while its state is set; FundFormSubmitLambda closes it by clearing it.
        val editorState = remember { mutableStateOf<String?>(null) }
        // Plain flags for the Set aside and Tell sheets; each sheet's onDone sets its flag back to
        // false.
        var showSplit by remember { mutableStateOf(false) }
        var showTell by remember { mutableStateOf(false) }

        // The states FundRefreshContent carries: the view model's state and refresh flag as they come.
        val fundState = remember { mutableStateOf<FundsUiState?>(null) }
        val refreshingState = remember { mutableStateOf(false) }
        val snackbarState = remember { mutableStateOf<String?>(null) }
        // One effect per view model. collect suspends until its flow ends, so the first two
        // collectors run in child coroutines and the last runs in the effect itself. All three
        // stop when vm changes or the screen leaves composition.
        LaunchedEffect(vm) {
            launch { vm.uiState.collect { fundState.value = it } }
            launch { vm.snackbarMessage.collect { snackbarState.value = it } }
            vm.isRefreshing.collect { refreshingState.value = it }
        }
        // Rebuilt only when vm or onFundClick changes. The states created in this block start out
        // null and are replaced with fresh ones on each rebuild, and the id is cast to String
        // before it reaches onFundClick.
        val content = remember(vm, onFundClick) {
            FundRefreshContent(
                vm, refreshingState, { vm.refresh() }, fundState,
                mutableStateOf<FundDetailUiState?>(null), mutableStateOf<List<FundContribution>?>(null),
                { id -> onFundClick(id as String) },
                mutableStateOf<FundsNavState?>(null), mutableStateOf<FundSort?>(null), mutableStateOf<FundFilter?>(null),
                mutableStateOf<Pair<Int, Int>?>(null),
            )
        }
        // Stays empty until the first uiState arrives, which keeps Set aside disabled until there
        // is at least one fund.
        val funds = fundState.value?.funds.orEmpty()

        // A note goes through the first commit's ValueSyncContinuation; an error is shown and cleared the same way.
        LaunchedEffect(snackbarState.value) { ValueSyncContinuation(snackbarState, snackbarHostState, vm)() }
        // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
        // afterwards. Writing null reruns this effect, which then returns at once, and lets the
        // same message show again later.
        LaunchedEffect(errorMessage) {
            val message = errorMessage ?: return@LaunchedEffect
            snackbarHostState.showSnackbar(message)
            vm.errorMessage.value = null
        }

        // The scaffold's padding goes straight to FundRefreshContent, which draws the list.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                    },
                    actions = {
                        TextButton(onClick = { showTell = true }) { Text("Tell") }
                        TextButton(onClick = { showSplit = true }, enabled = funds.isNotEmpty()) { Text("Set aside") }
                    },
                )
            },
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = { Text("New fund") },
                    icon = { Icon(Icons.Rounded.Add, null) },
                    onClick = { editorState.value = "new" },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding -> content(padding) }

        // The FAB sets the state to "new", and dismissing the sheet sets it back to null.
        if (editorState.value != null) {
            // On submit, the icon is guessed from the fund name and the last argument is null; a
            // new FundFormSubmitLambda is built for each submit.
            FundEditorSheetContent(null, { editorState.value = null }) { name, target, color, dueDate, recurrenceMonths ->
                FundFormSubmitLambda(1, editorState, vm)(name, target, color, guessFundIcon(name), dueDate, recurrenceMonths, null)
            }
        }
        if (showSplit) {
            SetAsideSheet(vm, funds, onDone = { showSplit = false })
        }
        if (showTell) {
            TellSheet(vm, funds, onDone = { showTell = false })
        }
    }

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun PickerScreen(onBack: () -> Any?, onFundClick: (String) -> Any?, viewModel: FundsViewModel?, composer: Composer, changed: Int) {
        // No savings view model is passed here, so the default null makes the screen use
        // hiltViewModel.
        val content: @Composable () -> Unit = { PickerScreen(onBack, onFundClick, viewModel) }
        // Same calling convention as OverviewScreens: the composable lambda is invoked with the
        // caller's composer and 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Set money aside: split a lump sum across the active funds, or top up one (SplitMoneyContent). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SetAsideSheet(vm: FundsViewModel, funds: List<Fund>, onDone: () -> Unit) {
        // Remembered inside the sheet, so the amount and the chosen fund reset each time the sheet
        // reopens.
        val amountState = remember { mutableStateOf("") }
        val selectedFundIdState = remember { mutableStateOf<String?>(null) }
        // Recomputed from the typed text on every recomposition; a negative result is clamped to
        // 0.0, so the split never receives a negative lump sum.
        val lumpSum = Money.parseCurrency(amountState.value).coerceAtLeast(0.0)
        ModalBottomSheet(onDismissRequest = onDone, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // The fund list fills two parameters. A null note becomes an empty string for both
            // actions, and both close the sheet through onDone, the split action from its
            // completion callback.
            SplitMoneyContent(
                LocalFocusManager.current, funds, lumpSum, funds,
                { amount, note -> vm.splitAmount(amount, note.orEmpty()) { onDone() } },
                { fundId, amount, note -> vm.setAside(fundId, amount, note.orEmpty(), onDone) },
                amountState, selectedFundIdState,
            )
        }
    }

    /**
     * "Tell": a fund command ("set aside 5000 for car") spoken or typed (VoiceCommandContent). The
     * sheet listens as it opens (ToggleSuspendAction), asking for the microphone first where it
     * must; without a speech recognizer, or without the permission, the command is typed. What is
     * heard goes the way the typed text goes: read by the backend, shown, and carried out once
     * confirmed.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TellSheet(vm: FundsViewModel, funds: List<Fund>, onDone: () -> Unit) {
        val voiceInput = rememberVoiceInputState()
        val result = remember { mutableStateOf<ContributionModel?>(null) }
        val interpreting = remember { mutableStateOf(false) }
        val commandText = remember { mutableStateOf("") }
        // Typing starts switched on when no speech recognizer is available, so the sheet opens
        // straight into the text field.
        val typing = remember { mutableStateOf(!voiceInput.voiceAvailable) }
        // A request flag: setting it to true asks for the microphone permission through the effect
        // below.
        val pendingToggle = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // When granted, marks the voice input ready and starts listening with a SyncCoroutine that
        // reports into interpreting and result; when denied, falls back to typing.
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            voiceInput.ready = granted
            if (granted) voiceInput.start(SyncCoroutine(vm, interpreting, result, 0)) else typing.value = true
        }
        // Keyed on Unit, so the listening action runs once each time the sheet enters composition,
        // and only when voice is available.
        if (voiceInput.voiceAvailable) {
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, block = ToggleSuspendAction(voiceInput, vm, interpreting, result, pendingToggle, null) as suspend CoroutineScope.() -> Unit)
        }
        LaunchedEffect(pendingToggle.value) {
            if (pendingToggle.value) {
                // Clearing the flag before launching means the key change from true to false
                // reruns the effect without asking a second time.
                pendingToggle.value = false
                permission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        ModalBottomSheet(onDismissRequest = onDone, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            // The scope remembered above is tied to the sheet's composition and is handed to the
            // content for its own coroutine work.
            VoiceCommandContent(funds, scope, vm, onDone, voiceInput, ThemeColors.primary(), result, interpreting, commandText, typing)
        }
    }
}
