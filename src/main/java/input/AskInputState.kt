/*
 * Speech input for the Ask screen built on VoiceInputManager. Recognizer callbacks write into the
 * Compose state [text], so the screen redraws on every partial transcript or error, while
 * awaitResult suspends until a final transcript arrives. The recognizer is released on that
 * result, when the waiting coroutine is cancelled, and when rememberAskInputState's holder leaves
 * the composition.
 */
package input

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.speech.VoiceInputManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A spoken question for the Ask screen: [text] follows the recognizer (prompt, live transcript,
 * or what went wrong) and [awaitResult] gives the final transcript.
 */
class AskInputState(context: Context) {
    private val voice = VoiceInputManager(context.applicationContext)

    var text by mutableStateOf("Listening… ask about your spending")
        private set

    /** Listens until the recognizer gives a final transcript; cancelling stops listening. */
    suspend fun awaitResult(): String = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { voice.release() }
        // Blank partials are skipped, so the previous text stays. An error only changes [text] and
        // leaves the coroutine waiting. The isActive check keeps a late result from resuming a
        // continuation that was already cancelled.
        voice.startListening(
            onPartialResult = { partial -> if (partial.isNotBlank()) text = partial },
            onResult = { result ->
                text = result
                voice.release()
                if (cont.isActive) cont.resume(result)
            },
            onError = { issue -> text = issue.message },
            onRmsChanged = {},
            preferredLanguageTag = null,
        )
    }

    fun release() = voice.release()
}

/** An [AskInputState] for as long as the caller stays in the composition. */
@Composable
fun rememberAskInputState(): AskInputState {
    val context = LocalContext.current
    // Keyed on the context, so a new context makes a new state, and the DisposableEffect, keyed on
    // that state, releases the old one.
    val state = remember(context) { AskInputState(context) }
    DisposableEffect(state) { onDispose { state.release() } }
    return state
}
