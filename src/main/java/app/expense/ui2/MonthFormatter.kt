/*
 * Turns a year-month key in the form yyyy-MM into a short or long month label in the device
 * locale.
 */
package app.expense.ui2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MonthFormatter {
    private val monthParser = SimpleDateFormat("yyyy-MM", Locale.US)

    fun formatMonth(
        monthKey: String,
        shortFormat: Boolean,
    ): String {
        // Keys that fail to parse are returned unchanged instead of throwing.
        val date: Date = runCatching { monthParser.parse(monthKey) }.getOrNull()
            ?: return monthKey
        val calendar = Calendar.getInstance().apply { time = date }
        val pattern = when {
            // The doubled quote is an escaped literal apostrophe, so the short form is a
            // three-letter month, an apostrophe and a two-digit year; the long form spells out the
            // month and a four-digit year.
            shortFormat -> "MMM ''yy"
            else -> "MMMM yyyy"
        }
        // Parsing uses a fixed US locale so the numeric key reads the same on every device, while
        // output uses the default locale so month names follow the user's language.
        return SimpleDateFormat(
            pattern,
            Locale.getDefault(),
        ).format(calendar.time)
    }
}
