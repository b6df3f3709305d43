/*
 * Draws one info point as a row: an icon beside a column holding the title and the body. The
 * content runs on the composer it is given.
 */
package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.ui.InfoPoint
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/** One point of an info card: its icon (in the point's colour, else [accent]), title and body. */
fun ClickableRow(point: InfoPoint, accent: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val content: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // A null point colour falls back to [accent], which is read as a packed Compose Color
            // value rather than an ARGB int.
            Icon(point.icon, contentDescription = null, Modifier.size(20.dp), tint = point.color ?: Color(accent.toULong()))
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(point.title, color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
                Text(point.body, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // The composable lambda is called as a function of Composer and Int. The caller's changed
    // flags are dropped and 0 is passed instead.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
