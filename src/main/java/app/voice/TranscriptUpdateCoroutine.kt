package app.voice

import kotlinx.coroutines.delay

/** After [delayMs], copies the trimmed transcript into `manualText` and calls
 * `initSpeechRecognizer` if still recording, not paused and not stopping. */
internal suspend fun VoiceEntryViewModel.transcriptUpdateCoroutine(delayMs: Long) {
    delay(delayMs)
    val current = mutableState.value
    // The state may have changed during the delay; the recognizer is restarted only for an active,
    // unpaused recording.
    if (current.voiceState == VoiceState.RECORDING && !current.isRecordingPaused && !isStopping) {
        manualText = current.transcript.trim().toString()
        initSpeechRecognizer()
    }
}
