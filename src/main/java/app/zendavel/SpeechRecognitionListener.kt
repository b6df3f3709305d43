/*
 * Turns Android speech recognizer callbacks for one recognizer session into partial-text,
 * final-text, level and issue callbacks. Each handled callback compares the listener's sessionId
 * with the session's currentSessionId and drops the event on a mismatch. Errors and empty final
 * results clear the session's listening flag and are reported as a SpeechRecognitionIssue. Issues
 * that ask for a reset also destroy the recognizer and clear the reference before onIssue is
 * called.
 */
package app.zendavel

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import app.speech.VoiceInputManager as RecognizerSession

class SpeechRecognitionListener(
	val sessionId: Int,
	val session: RecognizerSession,
	val onPartialResult: (String) -> Unit,
	val onFinalResult: (String) -> Unit,
	val onIssue: (SpeechRecognitionIssue) -> Unit,
	val onLevel: (Float) -> Unit
) : RecognitionListener {

	override fun onBeginningOfSpeech() {}

	override fun onBufferReceived(buffer: ByteArray) {}

	override fun onEndOfSpeech() {}

	override fun onError(error: Int) {
		// Ignore callbacks from a recognizer session that is no longer current.
		if (sessionId != session.currentSessionId) {
			return
		}
		session.isListening = false
		// Network, audio, server, client, rate-limit and busy errors are retryable with a reset.
		// Speech timeout and no match are retryable but keep the recognizer. Permission, language
		// and unknown codes are not retryable, yet still reset.
		val issue = when (error) {
			SpeechRecognizer.ERROR_NETWORK_TIMEOUT,
			SpeechRecognizer.ERROR_NETWORK ->
				SpeechRecognitionIssue(error, "Speech service needs a better connection.", true, true)
			SpeechRecognizer.ERROR_AUDIO ->
				SpeechRecognitionIssue(error, "Microphone had a brief hiccup. Trying again...", true, true)
			SpeechRecognizer.ERROR_SERVER,
			SpeechRecognizer.ERROR_CLIENT,
			SpeechRecognizer.ERROR_TOO_MANY_REQUESTS,
			SpeechRecognizer.ERROR_SERVER_DISCONNECTED ->
				SpeechRecognitionIssue(error, "Voice service had a brief hiccup. Trying again...", true, true)
			SpeechRecognizer.ERROR_SPEECH_TIMEOUT ->
				SpeechRecognitionIssue(error, "Keep speaking when you're ready.", true, false)
			SpeechRecognizer.ERROR_NO_MATCH ->
				SpeechRecognitionIssue(error, "I missed that. Keep speaking or tap Finish.", true, false)
			SpeechRecognizer.ERROR_RECOGNIZER_BUSY ->
				SpeechRecognitionIssue(error, "Voice service is warming up. Trying again...", true, true)
			SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ->
				SpeechRecognitionIssue(
					error,
					"Microphone permission is off. Enable it in Android Settings > Apps > RAAS > Permissions, then try again.",
					false,
					true
				)
			SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED,
			SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE ->
				SpeechRecognitionIssue(
					error,
					"Speech language is not available. Try manual entry or change your device speech language.",
					false,
					true
				)
			else ->
				SpeechRecognitionIssue(error, "Voice service had a brief hiccup. Try again in a moment.", false, true)
		}
		// The old recognizer is destroyed before the reference is cleared, and onIssue runs
		// afterwards, so the handler already sees recognizer as null.
		if (issue.resetRecognizer) {
			(session.recognizer as SpeechRecognizer?)?.destroy()
			session.recognizer = null
		}
		onIssue(issue)
	}

	override fun onEvent(eventType: Int, params: Bundle) {}

	override fun onPartialResults(partialResults: Bundle) {
		if (sessionId != session.currentSessionId) {
			return
		}
		// Only the first hypothesis under the recognizer's results key is used. A missing or empty
		// list sends nothing.
		val text = partialResults.getStringArrayList("results_recognition")?.firstOrNull()
		if (text != null) {
			onPartialResult(text)
		}
	}

	override fun onReadyForSpeech(params: Bundle) {}

	override fun onResults(results: Bundle) {
		if (sessionId != session.currentSessionId) {
			return
		}
		val text = results.getStringArrayList("results_recognition")?.firstOrNull()
		session.isListening = false
		if (text != null) {
			onFinalResult(text)
		} else {
			// A result with no text is reported like SpeechRecognizer.ERROR_NO_MATCH (code 7):
			// retryable, without a reset.
			onIssue(SpeechRecognitionIssue(7, "I missed that. Keep speaking or tap Finish.", true, false))
		}
	}

	/**
	 * For example, -2 dB maps to 0, 4 dB maps to 0.5, and 10 dB or more maps to 1.
	 */
	override fun onRmsChanged(rmsdB: Float) {
		if (sessionId != session.currentSessionId) {
			return
		}
		// Map the RMS level onto a 0..1 range for the level indicator.
		onLevel(((rmsdB + 2.0f) / 12.0f).coerceIn(0.0f, 1.0f))
	}
}
