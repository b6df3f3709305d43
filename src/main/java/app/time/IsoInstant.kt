package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Epoch milliseconds as a UTC ISO-8601 instant with milliseconds, e.g. "1970-01-01T00:00:00.000Z". */
fun Long.toIsoInstant(): String {
    // A new formatter per call: SimpleDateFormat is not thread-safe.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(this))
}
