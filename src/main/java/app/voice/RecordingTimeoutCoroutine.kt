package app.voice

import kotlinx.coroutines.delay

/** After [delayMs], stops listening if the state is still recording, not paused, not
 * stopping and `estimateDelayMillis` gives a value for the transcript. */
internal suspend fun VoiceEntryViewModel.recordingTimeoutCoroutine(delayMs: Long) {
    delay(delayMs)
    val current = mutableState.value
    // Each condition is rechecked after the delay because the user may have paused, stopped or
    // left recording meanwhile.
    if (current.voiceState == VoiceState.RECORDING &&
        !current.isRecordingPaused &&
        !isStopping &&
        VoiceEntryViewModel.estimateDelayMillis(current.transcript) != null
    ) {
        stopListening()
    }
}
