/*
 * Gives a microphone icon and computes a month's bounds by truncating a local Calendar to the
 * month's first midnight.
 */
package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.Calendar

object PercentFormatter {
    fun micIcon(): ImageVector = Icons.Rounded.Mic

    /** First and last millisecond of the calendar month (device time zone) that holds [timestamp]. */
    fun monthBounds(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = calendar.timeInMillis
        // Adding one month lands on the next month's first midnight, so months of any length and
        // leap Februaries come out right.
        calendar.add(Calendar.MONTH, 1)
        // Minus binds tighter than infix to, so only the end shifts: a February timestamp gives
        // Feb 1 00:00:00.000 to Feb 28 or 29 23:59:59.999.
        return start to calendar.timeInMillis - 1
    }
}
