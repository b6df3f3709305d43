package app.zendavel

/** A user-facing error for an alert card: title, message, an optional hint, and whether retrying can help. */
data class AppError(
    val title: String,
    val message: String,
    val hint: String? = null,
    val retryable: Boolean = false,
)
