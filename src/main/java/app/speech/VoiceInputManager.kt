/*
 * Runs a single Android speech-recognition session at a time and forwards partial results, final
 * results, issues and audio levels to caller callbacks through a SpeechRecognitionListener. Each
 * start and each release increases requestToken, so a listener built with an older token no longer
 * matches currentSessionId. The SpeechRecognizer is created from appContext on the first start and
 * reused after that. It is cancelled and destroyed on release, and destroyed when a start throws.
 * The same fields are also filled by builder() and build() with features, a resolution flag and a
 * key.
 */
package app.speech

import F3.j
import android.content.Context
import android.speech.SpeechRecognizer
import java.util.Locale
import app.zendavel.SpeechRecognitionIssue
import app.zendavel.SpeechRecognitionListener
import com.google.android.gms.common.Feature

class VoiceInputManager() {
    /**
     * Holds the SpeechRecognizer from startListening, or null before the first start and after
     * release or a failed start. build() reads a Feature array from it.
     */
    @JvmField
    var recognizer: Any? = null

    /**
     * Set true once a session is configured and cleared by release or a failed start.
     * startListening checks it to cancel the running session first.
     */
    @JvmField
    var listening = false

    /**
     * Starts at 0 and goes up by one on each start and each release. For example, start gives 1,
     * release gives 2, and the next start gives 3.
     */
    @JvmField
    var requestToken = 0

    /**
     * startListening casts this to Context, so it must hold a Context before any start.
     */
    @JvmField
    var appContext: Any? = null

    /** The session names the listener reads: the current token and the listening flag. */
    val currentSessionId: Int get() = requestToken
    /**
     * Reading and writing both go through the same listening field that startListening checks.
     */
    var isListening: Boolean
        get() = listening
        set(value) { listening = value }

    /**
     * This is the entry point for speech use, because it sets the Context that startListening
     * needs.
     */
    constructor(context: Context) : this() {
        appContext = context
    }

    /** Creates a call that carries this builder's features, resolution flag and key. */
    fun build(): VoiceInputManager {
        G3.B_2.a("execute parameter required", (appContext as j?) != null)
        val features = recognizer as Array<Feature>?
        val autoResolve = listening
        val methodKey = requestToken
        val call = VoiceInputManager()
        // The new instance keeps a reference to this builder in its appContext field.
        call.appContext = this
        call.recognizer = features
        // A resolution flag carries over only when features are present. With no features, the new
        // call's listening is false even if the builder's was true.
        call.listening = features != null && autoResolve
        call.requestToken = methodKey
        return call
    }

    fun startListening(
        onPartialResult: (String) -> Unit,
        onResult: (String) -> Unit,
        onError: (SpeechRecognitionIssue) -> Unit,
        onRmsChanged: (Float) -> Unit,
        preferredLanguageTag: String?,
    ) {
        val context = appContext as Context
        // When recognition is unavailable, only a retryable error is reported. The token and the
        // recognizer stay as they were.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            onError(
                SpeechRecognitionIssue(
                    code = SpeechRecognizer.ERROR_CLIENT,
                    message = "Speech recognition is not available on this device.",
                    resetRecognizer = false,
                    retryable = true,
                ),
            )
            return
        }

        // Each start gets a new token; a later start or release makes older ones stale.
        val token = ++requestToken
        // The existing recognizer is reused, and a new one is created and stored only when the
        // field is null.
        val activeRecognizer = (recognizer as SpeechRecognizer?)
            ?: SpeechRecognizer.createSpeechRecognizer(context).also {
                recognizer = it
            }

        // Cancelling the running session first stops the old session before a new listener and
        // intent are attached to the same recognizer.
        if (listening) {
            activeRecognizer.cancel()
        }

        listening = true
        // A null or blank tag falls back to the device default locale. For example, passing " "
        // gives Locale.getDefault().toLanguageTag().
        val selectedLanguage = preferredLanguageTag
            ?.takeUnless { it.isBlank() }
            ?: Locale.getDefault().toLanguageTag()
        val speechIntent =
            android.content.Intent(
                android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
            ).apply {
                putExtra(
                    android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                )
                putExtra(
                    android.speech.RecognizerIntent.EXTRA_LANGUAGE,
                    selectedLanguage,
                )
                putExtra(
                    android.speech.RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                    selectedLanguage,
                )
                putExtra(
                    android.speech.RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,
                    false,
                )
                // The extra language list is added only when the caller gave no usable tag.
                if (preferredLanguageTag.isNullOrBlank()) {
                    putExtra(
                        "android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
                        arrayOf("ur-PK", "en-PK", "pa-PK"),
                    )
                }
                // Partial results feed onPartialResult, and at most one final result is asked for.
                putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(android.speech.RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                // The three timings are in milliseconds: 6000 for the minimum input length, 3500
                // for complete silence, and 2500 for possibly complete silence.
                putExtra(
                    "android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS",
                    6_000L,
                )
                putExtra(
                    "android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",
                    3_500L,
                )
                putExtra(
                    "android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS",
                    2_500L,
                )
            }

        // The listener gets the token and this manager, so it can compare its token against
        // currentSessionId.
        activeRecognizer.setRecognitionListener(
            SpeechRecognitionListener(
                sessionId = token,
                session = this,
                onPartialResult = onPartialResult,
                onFinalResult = onResult,
                onIssue = onError,
                onLevel = onRmsChanged,
            ),
        )

        try {
            activeRecognizer.startListening(speechIntent)
        } catch (e: RuntimeException) {
            // If the token moved on while startListening ran, a newer start or release already
            // owns the state, so this failure is ignored.
            if (token != requestToken) return
            // The failed recognizer is destroyed and cleared, so the next start creates a new one.
            // The issue's resetRecognizer flag is set to true.
            listening = false
            (recognizer as SpeechRecognizer?)?.destroy()
            recognizer = null
            onError(
                SpeechRecognitionIssue(
                    code = SpeechRecognizer.ERROR_CLIENT,
                    message = "Voice service had a brief hiccup. Trying again...",
                    resetRecognizer = true,
                    retryable = true,
                ),
            )
        }
    }

    fun release() {
        // Bumping the token makes callbacks from the released session stale. The session is
        // cancelled before the recognizer is destroyed.
        requestToken++
        listening = false
        (recognizer as SpeechRecognizer?)?.cancel()
        (recognizer as SpeechRecognizer?)?.destroy()
        recognizer = null
    }

    companion object {
        /** Creates a builder with automatic resolution enabled and key 0. */
        @JvmStatic
        fun builder(): VoiceInputManager {
            // The builder's listening acts as the resolution flag and starts true, and
            // requestToken acts as the key.
            val builder = VoiceInputManager()
            builder.listening = true
            builder.requestToken = 0
            return builder
        }
    }
}
