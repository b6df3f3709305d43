/*
 * Saves and then dismisses after a 550 ms pause, but only if the voice state is SAVED.
 */
package app.dashboard

import app.dispatch.*

import app.voice.AddExpenseUiState
import app.voice.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/* ── Auto-Save ── */

fun CoroutineScope.autoSaveDelayCoroutine(
    uiState: MutableState<AddExpenseUiState>,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    launch {
        // The state is read once, when the coroutine starts, so a later change to SAVED does
        // nothing here.
        if (uiState.value.voiceState == ConnectionState.SAVED) {
            delay(550)
            onSave()
            onDismiss()
        }
    }
}
