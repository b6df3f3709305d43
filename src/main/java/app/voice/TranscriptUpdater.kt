/*
 * Applies speech-recognizer text to the view model by joining it after baseText into the
 * transcript. Partial results only refresh that text, and they cancel the pending timeout when
 * they are not blank. A final result submits the text if a stop is pending. Otherwise, while
 * recording is unpaused, it may schedule an auto-stop and sets manualText both at once and again
 * after 250 ms.
 */
package app.voice

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Handles either partial speech results (isFinal = false) or final ones (isFinal = true).
class TranscriptUpdater(
    private val viewModel: AddExpenseViewModel,
    private val baseText: String,
    private val isFinal: Boolean,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (!isFinal) {
            viewModel.recordingSeconds = 0
            if (text.isNotBlank()) {
                viewModel.cancelTimeoutJob()
            }
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                transcript = listOf(baseText, text.trim())
                    .filter { it.isNotBlank() }.joinToString(" "),
                statusMessage = null,
            )
            return
        }

        val trimmedText = text.trim()
        // Blank parts are dropped so no stray space appears: base "lunch" with " 12 " gives "lunch
        // 12", and a blank base gives "12".
        val newTranscript = listOf(baseText, trimmedText)
            .filter { it.isNotBlank() }
            .joinToString(" ")

        viewModel.recordingSeconds = 0
        viewModel.mutableState.value = viewModel.mutableState.value.copy(transcript = newTranscript)

        if (viewModel.isStopping) {
            // Cleared first so that a later final result is not submitted twice.
            viewModel.isStopping = false
            viewModel.speechJob?.cancel()
            viewModel.submitSpeechText(newTranscript)
            return
        }

        if (viewModel.mutableState.value.voiceState != VoiceState.RECORDING ||
            viewModel.mutableState.value.isRecordingPaused
        ) {
            return
        }

        viewModel.manualText = newTranscript
        // A null estimate leaves any earlier timeout running; otherwise the earlier timeout is
        // replaced.
        AddExpenseViewModel.estimateDelayMillis(newTranscript)?.let { delayMs ->
            viewModel.timeoutJob?.cancel()
            viewModel.timeoutJob = viewModel.viewModelScope.launch {
                delay(delayMs.toLong())
                viewModel.onStopRecording()
            }
        }
        viewModel.understandJob?.cancel()
        viewModel.understandJob = viewModel.viewModelScope.launch {
            delay(250)
            viewModel.manualText = newTranscript
        }
    }
}
