package app.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.voice.VoiceEntryViewModel
import kotlinx.coroutines.launch

fun VoiceEntryViewModel.loadState(snackbarHostState: SnackbarHostState) {
    // Settings load first so they are in place before any event is shown.
    viewModelScope.launch {
        loadVoiceSettings()
        // Never completes: keeps showing every emitted event as a snackbar
        events.collect { message -> snackbarHostState.showSnackbar(message) }
    }
}
