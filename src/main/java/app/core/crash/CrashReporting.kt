/*
 * Logs a caught exception at error level with its stack trace and a comma-separated list of
 * key=value pairs.
 */
package app.core.crash

import android.util.Log

/**
 * Records a caught, non-fatal exception together with the given keys (e.g. "stage" to
 * "save_expense_local"). No crash-reporting SDK is on the class path, so the record goes to the
 * device log under the tag "CrashReport".
 */
fun recordExceptionWithKeys(throwable: Throwable, vararg keys: Pair<String, Any?>) {
    // Values go through string templates, so null prints as "null"; with no keys, the brackets are
    // empty.
    val keyText = keys.joinToString(", ") { (key, value) -> "$key=$value" }
    Log.e("CrashReport", "Non-fatal exception [$keyText]", throwable)
}
