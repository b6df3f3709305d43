/*
 * Small notice building blocks: a tinted round icon badge, a tinted one-line notice, and a
 * title-over-message row for notifications. NoticeRow treats the hint glyph as a special case and
 * hands that notice to tipCardContent instead of laying it out itself.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dashboard.HomeNotification
import app.expense.ui.tipCardContent
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.icons.hintIcon

/** The glyph of the "saved on your device" notice. */
val savedIcon: ImageVector get() = Icons.Rounded.CheckCircle

/** [icon] in [color] on a round badge tinted with it; a [highlighted] badge is tinted more strongly. */
@Composable
fun IconBadge(icon: ImageVector, color: Color, highlighted: Boolean) {
    // The badge is fixed at 56 dp with a 28 dp glyph; the background uses the same colour at 24%
    // or 14% alpha, so the glyph itself stays at full strength.
    Box(
        Modifier.size(56.dp).background(color.copy(alpha = if (highlighted) 0.24f else 0.14f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = color)
    }
}

/** One notice line: [icon] in [color] and [text], on a light tint of [color]; the hint is the first commit's tipCardContent. */
@Composable
fun NoticeRow(icon: ImageVector, text: String, color: Color) {
    // When the icon equals hintIcon, tipCardContent's own layout goes in a box with the same 0.1
    // tint and 14 dp corners but no padding, and the early return skips the Row below.
    if (icon == hintIcon) {
        Box(Modifier.fillMaxWidth().background(color.copy(alpha = 0.1f), RoundedCornerShape(14.dp))) { tipCardContent(text, color)() }
        return
    }
    // Every other notice is an 18 dp icon and the text on one padded row; the text uses the
    // primary text colour, not color.
    Row(
        Modifier.fillMaxWidth().background(color.copy(alpha = 0.1f), RoundedCornerShape(14.dp)).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        Text(text, color = primaryTextColor(), style = MaterialTheme.typography.bodySmall)
    }
}

/** One notification of the notifications menu: its title over its message. */
@Composable
fun MetricRow(notification: HomeNotification) {
    // The title is SemiBold body text and the message is smaller, in the secondary colour; 4 dp of
    // vertical padding separates consecutive notifications.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(notification.title, color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold))
        Text(notification.message, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
    }
}
