/*
 * Wraps the speech recognizer in Compose state. start clears text, marks listening and streams
 * partial transcripts into text; a final result or an error ends the session through stop. stop
 * releases the recognizer, and rememberVoiceInputState also calls it when the caller leaves the
 * composition. The permission is checked once, at construction, so ready must be updated by the
 * code that requests it.
 */
package app.expense.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.speech.VoiceInputManager

/**
 * Spoken input through the app's speech recognizer (VoiceInputManager): [text] follows what is
 * heard (or what went wrong), [start] hands the final transcript to its callback. [ready] holds
 * whether the microphone may be used; whoever asks for the permission sets it.
 */
class VoiceInputState(context: Context) {
    /**
     * The manager gets the application context, not the passed context.
     */
    private val voice = VoiceInputManager(context.applicationContext)

    /** A speech recognition service is installed. */
    val voiceAvailable: Boolean = SpeechRecognizer.isRecognitionAvailable(context)
    val available: Boolean get() = voiceAvailable

    @JvmField
    var ready: Boolean = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    var text by mutableStateOf("")
        private set
    var listening by mutableStateOf(false)
        private set

    /** Listens until the recognizer gives a final transcript, which goes to [onResult]. */
    fun start(onResult: (String) -> Unit) {
        text = ""
        listening = true
        voice.startListening(
            onPartialResult = { partial -> if (partial.isNotBlank()) text = partial },
            onResult = { result ->
                text = result
                stop()
                onResult(result)
            },
            onError = { issue ->
                text = issue.message
                stop()
            },
            onRmsChanged = {},
            preferredLanguageTag = null,
        )
    }

    fun startListening(onResult: (String) -> Unit) = start(onResult)

    fun stop() {
        listening = false
        voice.release()
    }
}

/** A [VoiceInputState] for as long as the caller stays in the composition. */
@Composable
fun rememberVoiceInputState(): VoiceInputState {
    val context = LocalContext.current
    val state = remember(context) { VoiceInputState(context) }
    // Keyed on state, so the recognizer is released when the state is replaced after a context
    // change or when the caller leaves the composition.
    DisposableEffect(state) { onDispose { state.stop() } }
    return state
}
