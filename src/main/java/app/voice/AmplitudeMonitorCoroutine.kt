/*
 * Loops until recording ends or cloud audio is turned off, writing a smoothed recorder amplitude
 * into the shared state every 80 ms.
 */
package app.voice

import kotlinx.coroutines.delay

/** Polls the recorder's max amplitude every 80ms to smooth `audioLevel` while
 * [VoiceState.RECORDING] and `usesCloudAudio`. */
internal suspend fun VoiceEntryViewModel.amplitudeMonitorCoroutine() {
    while (true) {
        if (mutableState.value.voiceState != VoiceState.RECORDING || !mutableState.value.usesCloudAudio) return
        val rawLevel = if (audioFileHelper.isRecording && !audioFileHelper.isPaused) {
            (runCatching { audioFileHelper.mediaRecorder?.maxAmplitude ?: 0 }.getOrDefault(0) / 32767f)
                .coerceIn(0f, 1f)
        } else {
            0f
        }
        // Blends 42% of the new reading with 58% of the previous level: from 0 with raw 1.0 it
        // gives 0.42, then 0.66 on the next tick.
        mutableState.value = mutableState.value.copy(
            audioLevel = (0.42f * rawLevel + 0.58f * mutableState.value.audioLevel).coerceIn(0f, 1f),
        )
        delay(80)
    }
}
