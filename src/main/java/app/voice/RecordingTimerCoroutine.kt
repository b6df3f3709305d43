package app.voice

import kotlinx.coroutines.delay

/** Increments `recordingDurationSeconds` once a second while recording, calling
 * [onMaxDuration] once the cap is reached. Skips counting ticks while paused. */
internal suspend fun VoiceEntryViewModel.recordingTimerCoroutine(onMaxDuration: () -> Unit) {
    if (mutableState.value.voiceState != VoiceState.RECORDING) return
    // The first tick is delayed a full second so the counter shows elapsed whole seconds, starting
    // from 0.
    delay(1000)
    while (true) {
        // Paused ticks still loop and wait a second but do not add time, so the cap applies to
        // active recording only.
        if (!mutableState.value.isRecordingPaused) {
            val seconds = mutableState.value.recordingDurationSeconds + 1
            mutableState.value = mutableState.value.copy(recordingDurationSeconds = seconds)
            if (seconds >= mutableState.value.maxRecordingSeconds) {
                _events.tryEmit(
                    "Recording stopped at ${mutableState.value.maxRecordingSeconds} seconds.",
                )
                onMaxDuration()
                break
            }
        }
        // Ends the loop once recording stops for any other reason, so no stale ticks are counted.
        if (mutableState.value.voiceState != VoiceState.RECORDING) break
        delay(1000)
    }
}
