package app.expense.ui

/** The failure's own message, or "Couldn't [action] the expense." when it carries none. */
internal fun Throwable.errorMessage(action: String): String =
    message?.takeIf { it.isNotBlank() } ?: "Couldn't $action the expense."
