/*
 * Writes failures to Logcat under the tag "Raas".
 */
package reporting

import android.util.Log

/** Records a failure with its context keys in the log (the app has no crash-reporting service). */
fun recordException(throwable: Throwable, vararg keys: Pair<String, Any?>) {
    // recordException(e, "screen" to "home") logs "[screen=home]" together with e's stack trace.
    Log.e("Raas", keys.joinToString(prefix = "[", postfix = "]") { "${it.first}=${it.second}" }, throwable)
}
