package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The local calendar day of [millis] as yyyy-MM-dd. */
fun dayKey(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))
