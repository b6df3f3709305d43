/*
 * Draws one tappable sort choice as a rounded surface holding a small icon and a label in a row.
 * The selected flag alone picks both the content colour and a faint primary background, while the
 * caller's click handler and modifier go straight to the Surface.
 */
package history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.textSecondary

/** One choice of the list's sort: [icon] and [label], tinted while [selected]; a tap runs [onClick]. */
@Composable
fun SortOption(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Icon and label share this one colour, so selection switches both at once.
    val color = if (selected) MaterialTheme.colorScheme.primary else textSecondary
    // The Surface takes the click, so its whole rounded area is the tap target; when unselected it
    // is transparent.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else Color.Transparent,
    ) {
        // spacedBy with CenterHorizontally keeps a 6dp gap and centres icon and label when the
        // caller's modifier makes the surface wider.
        Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            // No content description is given, so the label beside the icon names the option.
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
            Text(label, color = color, style = MaterialTheme.typography.labelLarge)
        }
    }
}
