/*
 * Shared pieces for the list screens: a day label, hex colour parsing, a day header and a bottom
 * navigation bar built from RouteTab entries. dayLabel formats in the device locale and makes a
 * new formatter on every call. hexColor returns the fallback whenever parseColor throws on text it
 * cannot read.
 */
package app.listing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.cardColor
import app.theme.secondaryTextColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "Mon, 3 Feb 2025": the day label under which list rows are grouped. */
internal fun dayLabel(millis: Long): String =
    SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(Date(millis))

/** Parses a "#RRGGBB" colour, falling back to [fallback] when the text is not a colour. */
internal fun hexColor(hex: String?, fallback: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(fallback)

/** Date header above the first row of each day. */
@Composable
internal fun DayHeader(label: String) {
    // Upper-cased with Locale.ROOT, so the casing does not follow locale-specific rules such as
    // the Turkish dotted i.
    Text(
        label.uppercase(Locale.ROOT),
        modifier = Modifier.fillMaxWidth().padding(start = 22.dp, end = 22.dp, top = 12.dp, bottom = 6.dp),
        color = secondaryTextColor(),
        style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
    )
}

/** One destination of the bottom bar of the list screens. */
internal class RouteTab(val label: String, val icon: ImageVector, val selected: Boolean, val onClick: () -> Any?)

/** Bottom bar leading to the app's other main routes. */
@Composable
internal fun RouteBar(tabs: List<RouteTab>) {
    /**
     * cardColor() is read during composition, so the bar follows theme changes.
     */
    NavigationBar(containerColor = cardColor()) {
        // Tabs appear in list order. Tapping the tab that is already selected does nothing, so
        // onClick fires only when moving to another route.
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = tab.selected,
                onClick = { if (!tab.selected) tab.onClick() },
                icon = { Icon(tab.icon, contentDescription = tab.label) },
                label = { Text(tab.label, maxLines = 1) },
            )
        }
    }
}
