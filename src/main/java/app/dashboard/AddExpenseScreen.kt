/*
 * Builds the add-expense panel from the view model's UI state, choosing what to show from the mode
 * and sub-state on each recomposition. AddExpenseScreen is built with callbacks, state holders and
 * a permission launcher, then called like a function from composition. Reading the State values
 * inside invoke ties recomposition to their changes. User actions go back only through the view
 * model's methods and onClose, and the microphone permission is checked at the moment recording is
 * requested.
 */
package app.dashboard

import addexpense.AddExpenseMode
import addexpense.AddExpenseState
import app.voice.AddExpenseUiState
import addexpense.AddExpenseViewModel
import addexpense.ConfirmationCard
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.galvivik.app.domain.model.Expense

/**
 * Root content of the add-expense surface. Renders a status header, the mode
 * switch while idle or after an error, then switches between the confirmation
 * card, the manual-entry form and the voice-capture section based on the
 * current mode and state.
 */
internal class AddExpenseScreen(
    private val onClose: () -> Unit,
    private val viewModel: AddExpenseViewModel,
    private val uiState: State<AddExpenseUiState>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val recentExpenses: State<List<Expense>>,
) {
    /**
     * Reading uiState.value and recentExpenses.value during composition subscribes this
     * composable, so any state change re-runs the branch selection below.
     */
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 14.dp)
        // The animated body takes whatever height is left after the header, the optional mode
        // switch and the trailing spacer.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            StatusHeader(uiState.value, onClose)
            // The mode switch appears only in IDLE or ERROR; in any other sub-state it is hidden,
            // so the mode cannot be changed from here during recording, confirmation or saving.
            val canSwitchMode = uiState.value.subState in listOf(AddExpenseState.IDLE, AddExpenseState.ERROR)
            if (canSwitchMode) {
                val mode = uiState.value.mode
                ModeIcon(mode, viewModel::setMode)
            }
            val mode = uiState.value.mode
            val subState = uiState.value.subState
            // Keyed on the pair, so a change in either mode or sub-state animates a transition.
            // The lambda destructures its own target pair, so outgoing content keeps picking the
            // branch for the state it was showing.
            AnimatedContent(
                targetState = Pair(mode, subState),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                label = "add_expense_mode",
            ) { (mode, subState) ->
                val isConfirming = subState in listOf(
                    AddExpenseState.CONFIRMING,
                    AddExpenseState.DISAMBIGUATING,
                    AddExpenseState.EDITING,
                    AddExpenseState.SAVING,
                )
                // Branch order matters: confirmation-related sub-states win over mode, SAVED comes
                // next, and only then does mode choose manual or voice. For example, MANUAL with
                // CONFIRMING still shows the confirmation card.
                if (isConfirming) {
                    ConfirmationCard(uiState.value, viewModel, null)
                } else if (subState == AddExpenseState.SAVED) {
                    // After saving only the recent expenses stay actionable.
                    VoiceCaptureSection(
                        uiState = uiState.value,
                        recentExpenses = recentExpenses.value,
                        onRepeatExpense = viewModel::repeatRecentExpense,
                        onStartRecording = {},
                        onFinishRecording = {},
                        onCancelRecording = {},
                        onSwitchToManual = {},
                    )
                } else if (mode == AddExpenseMode.MANUAL) {
                    ManualEntryForm(uiState.value, recentExpenses.value, viewModel)
                } else {
                    // Voice path. Recording starts only when RECORD_AUDIO is already granted;
                    // otherwise the system permission request is launched and this tap does not
                    // start capture.
                    VoiceCaptureSection(
                        uiState = uiState.value,
                        recentExpenses = recentExpenses.value,
                        onRepeatExpense = viewModel::repeatRecentExpense,
                        onStartRecording = {
                            val granted = ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.RECORD_AUDIO,
                            ) == PackageManager.PERMISSION_GRANTED
                            if (granted) {
                                viewModel.startVoiceCapture()
                            } else {
                                launcher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        },
                        onFinishRecording = viewModel::finishVoiceCapture,
                        onCancelRecording = viewModel::cancelVoiceCapture,
                        onTogglePause = viewModel::toggleRecordingPause,
                        onSwitchToManual = { viewModel.setMode(AddExpenseMode.MANUAL) },
                    )
                }
            }
            // With the column's 10 dp spacing, this leaves 14 dp below the animated body.
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}
