/*
 * Renders one of ten small fixed UI pieces, picked by variant, as a Compose composable: icons,
 * badges, a help row, a date label and a sync status card. A single Long is reused: most variants
 * read it as a packed color, while variants 3 and 7 format it as an epoch-millisecond timestamp.
 * Callers construct the class and then call it like a function inside a composition.
 */
package app.expense.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as ColorScheme
import app.ui.common.PercentFormatter
import app.ui.components.UiComponents
import app.ui.components.cloudDoneIcon
import app.ui.money.MoneyScreens
import com.galvivik.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// timeMillis holds a packed color for most variants and a timestamp for variants 3 and 7.
internal class TripSectionComposable(
    private val timeMillis: Long,
    private val variant: Int
) {
    /**
     * Calling the instance runs this composable, so it must be called from composable scope.
     */
    @Composable
    operator fun invoke() {
        // Theme colors are read only by variants 2, 3 and 7; the other variants tint solely from
        // the packed Long.
        val colors = ColorScheme
        // Any variant outside 0 to 8, negative ones included, falls through to the else badge.
        when (variant) {
            0 -> Box(contentAlignment = Alignment.Center) {
                // The ULong conversion keeps the bits unchanged and hands them to Compose's
                // packed-color constructor, so the Long must already hold a packed color value.
                Icon(Icons.Outlined.Info, "What is this?", Modifier.size(16.dp), tint = Color(timeMillis.toULong()))
            }
            1 -> Text("Last updated · 13 June 2026", modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = Color(timeMillis.toULong()), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelSmall)
            // The text column takes weight 1f, so it fills whatever width the 20dp icon and 11dp
            // spacer leave.
            2 -> Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Rounded.MailOutline, null, Modifier.size(20.dp), tint = Color(timeMillis.toULong())); Spacer(Modifier.width(11.dp)); Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { Text("Questions?", color = colors.onSurfaceVariant, style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium)); Text("Reach us any time at support@mail.example", color = colors.onSurface, style = MaterialTheme.typography.bodySmall.copy(lineHeight = 17.sp)) } }
            // The label joins the date text and a US-locale 12-hour time; for example, 14:05 gives
            // "2:05 PM" after the separator. The row is weighted to one line with an ellipsis, so
            // long date labels get cut off instead of wrapping.
            3 -> Row(modifier = Modifier.padding(horizontal = 9.dp), verticalAlignment = Alignment.CenterVertically) { Icon(painter = painterResource(R.drawable.ic_moon_fill), contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.onSurfaceVariant); Spacer(Modifier.width(6.dp)); val dateLabel = MoneyScreens.formatDateLabel(timeMillis); val time = SimpleDateFormat("h:mm a", Locale.US).format(Date(timeMillis)); val label: String = dateLabel + " · " + time; Text(text = label, modifier = Modifier.weight(1f), color = colors.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelMedium) }
            4 -> Text("Biggest", modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp), color = Color(timeMillis.toULong()), style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp, fontWeight = FontWeight.Medium))
            // The same packed color tints both the mic icon and its prompt text, keeping them
            // matched.
            5 -> Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 9.dp), horizontalArrangement = Arrangement.spacedBy(7.dp), verticalAlignment = Alignment.CenterVertically) { Icon(PercentFormatter.micIcon(), null, Modifier.size(19.dp), tint = Color(timeMillis.toULong())); Text("Tap the mic to start", color = Color(timeMillis.toULong()), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)) }
            6 -> Text("Turn off", modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp), color = Color(timeMillis.toULong()), style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold))
            // Only a positive timestamp produces "Last synced" plus a default-locale time, such as
            // "Mar 4, 2:05 PM"; zero or negative shows the placeholder. The with block returns the
            // chosen string itself.
            7 -> Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) { Icon(UiComponents.cloudDoneIcon(), null, Modifier.size(24.dp), tint = colors.accent); Spacer(Modifier.width(10.dp)); Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { Text("Everything looks good", color = colors.onSurfaceVariant, style = MaterialTheme.typography.titleSmall); val last = with(if (timeMillis > 0L) "Last synced " + SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(Date(timeMillis)) else "Your alerts will appear here.") { this }; Text(last, color = colors.onSurface, style = MaterialTheme.typography.bodySmall) } }
            // A 42dp box centers the 20dp arrow, giving a touch area larger than the icon; "Back"
            // is its accessibility description.
            8 -> Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) { Icon(painterResource(R.drawable.ic_arrow_back), "Back", Modifier.size(20.dp), tint = Color(timeMillis.toULong())) }
            else -> Text("ACTIVE TRIP", modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp), color = Color(timeMillis.toULong()), style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp, fontWeight = FontWeight.Medium, lineHeight = 11.sp))
        }
    }
}
