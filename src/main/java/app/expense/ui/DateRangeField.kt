/*
 * Renders a tappable card that shows a label above a date and, on tap, opens the platform
 * DatePickerDialog. The picked day goes back through onValueChange. The caller owns value, so the
 * card shows a new day only after the caller passes new millis in.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.borderColor
import app.theme.cardColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * A date field of the filter panel: shows [value] (epoch millis; 0 = not set) and opens the
 * system date picker; the picked day is handed on as a LocalDate.
 */
@Composable
fun DatePickerField(
    label: String,
    value: Long,
    onValueChange: (LocalDate?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The dialog opens on the stored day, or on today when value is 0 or negative. Millis are
    // turned into a day in the device's time zone, so a time near midnight can fall on a different
    // day than in UTC.
    val shown = if (value > 0L) Instant.ofEpochMilli(value).atZone(ZoneId.systemDefault()).toLocalDate() else LocalDate.now()
    // DatePickerDialog counts months from 0. The initial month is therefore monthValue - 1, and
    // the callback adds 1 back: picking March arrives as month 2 and becomes LocalDate.of(year, 3,
    // day).
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = cardColor(),
        border = BorderStroke(1.dp, borderColor()),
        onClick = {
            android.app.DatePickerDialog(
                context,
                { _, year, month, day -> onValueChange(LocalDate.of(year, month + 1, day)) },
                shown.year,
                shown.monthValue - 1,
                shown.dayOfMonth,
            ).show()
        },
    ) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(label, color = mutedTextColor(), style = MaterialTheme.typography.labelSmall)
            // Only positive millis are formatted, using the default locale's date style; 0 shows
            // "Any day" even though the dialog itself opens on today.
            Text(if (value > 0L) DateFormat.getDateInstance().format(Date(value)) else "Any day", color = primaryTextColor())
        }
    }
}
