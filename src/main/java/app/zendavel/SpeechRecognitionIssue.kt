package app.zendavel

/**
 * Carries a recognition error code, its user message, and retry and reset flags.
 */
data class SpeechRecognitionIssue(
	val code: Int,
	val message: String,
	val retryable: Boolean,
	val resetRecognizer: Boolean
)
