/*
 * Waits at most 1.5 seconds for provider resolution and acts only in voice mode from one of the
 * allowed states. It then either starts the audio recorder with a duration timer and an amplitude
 * monitor, or falls back to speech recognition when cloud audio is unavailable or the recorder
 * fails to start.
 */
package app.voice

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** Waits for providerResolved (up to 1.5s), then either starts cloud audio recording or
 * falls back to local speech recognition. */
internal suspend fun VoiceEntryViewModel.recordingStartCoroutine(allowedTypes: List<VoiceState>) {
    // Show a placeholder while waiting for provider resolution
    if (!mutableState.value.providerResolved) {
        mutableState.value = mutableState.value.copy(statusMessage = "Getting ready…")
        withTimeoutOrNull(1500) { stateAwaitCoroutine() }

        // Clear generic placeholder so path-specific messages can overwrite it
        mutableState.value = mutableState.value.copy(statusMessage = null)
    }

    val cur = mutableState.value
    // The state is read again after the wait, because the mode or voice state may have changed in
    // the meantime.
    if (cur.mode != VoiceMode.VOICE || cur.voiceState !in allowedTypes) return

    if (cur.canUseCloudAudio && mutableState.value.canUseCloudAudio) {
        val localAudioFile = audioFile
        val activeAudioRecorder = audioFileHelper
        // Any earlier recording file is deleted and its reference cleared before a new recording
        // starts.
        VoiceRecorder.deleteQuietly(localAudioFile)
        audioFile = null
        try {
            activeAudioRecorder.start()
            mutableState.value = mutableState.value.copy(
                voiceState = VoiceState.RECORDING,
                error = null,
                usesCloudAudio = true,
                recordingDurationSeconds = 0,
                isRecordingPaused = false,
            )

            val maxDurationCallback: () -> Unit = { stopListening() }
            // Earlier timer and monitor jobs are cancelled before relaunching, so only one of each
            // updates the state.
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                recordingTimerCoroutine(maxDurationCallback)
            }
            monitorJob?.cancel()
            monitorJob = viewModelScope.launch {
                amplitudeMonitorCoroutine()
            }
        } catch (err: Exception) {
            VoiceRecorder.deleteQuietly(activeAudioRecorder.stop())
            startSpeechRecognition()
        }
        return
    }

    startSpeechRecognition()
}
