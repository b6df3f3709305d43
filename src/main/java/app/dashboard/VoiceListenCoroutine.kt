/*
 * Checks for the microphone permission once voice input is prepared and idle, then refreshes tags
 * or requests RECORD_AUDIO; a shared pending flag keeps runs from overlapping.
 */
package app.dashboard

import app.dispatch.*

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.voice.AddExpenseUiState
import app.voice.ConnectionState
import app.voice.InputMode
import app.voice.VoiceEntryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/* ── PERMISSION ── */

fun VoiceEntryViewModel.voiceListenCoroutine(
    permissionLauncher: ActivityResultLauncher<String>,
    permissionRequestPending: MutableState<Boolean>,
    hostState: MutableState<AddExpenseUiState>,
    context: Context,
) {
    viewModelScope.launch {
        // A run already in progress holds the flag, so this one stops.
        if (permissionRequestPending.value) return@launch
        // Preparation and mode come from the host state, but the voice state comes from the view
        // model's own.
        if (!hostState.value.isPrepared || hostState.value.mode != InputMode.VOICE || uiState.value.voiceState != ConnectionState.IDLE) return@launch
        permissionRequestPending.value = true

        // After the 280 ms wait, the mode or voice state may have changed; if so, the flag is
        // released and the run stops.
        delay(280)
        if (uiState.value.mode != InputMode.VOICE || uiState.value.voiceState != ConnectionState.IDLE) {
            permissionRequestPending.value = false
            return@launch
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED

        // If permission is granted, the flag is released and tags are refreshed; otherwise the
        // flag stays set while the system request runs.
        if (hasPermission) {
            permissionRequestPending.value = false
            refreshTags()
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
