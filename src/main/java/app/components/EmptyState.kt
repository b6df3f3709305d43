/*
 * Draws what a list shows when it has no entries: a title above a muted hint. One overload builds
 * a text column in a composable lambda and runs it with the caller's Composer. The other is a
 * plain composable that adds a drawable icon on top and centres all three parts.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.mutedTextColor
import app.theme.secondaryTextColor

/** A title and a hint where a list has nothing yet; [tint] (a packed colour) colours the title. */
fun EmptyState(title: String, message: String, tint: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // The column fills the width with 12 dp above and below. The title and hint are left-aligned
    // with no gap between them.
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            // The Long is reinterpreted bit for bit as the ULong that Color's value constructor
            // takes. tint must therefore already be a packed Compose colour.
            Text(title, color = Color(tint.toULong()), style = MaterialTheme.typography.titleSmall)
            Text(message, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}

/** The same under the drawable [icon], centred, in the form the tags screen calls. */
@Composable
fun EmptyState(title: String, message: String, modifier: Modifier, icon: Int) {
    // spacedBy puts 6 dp between the icon, title and hint. The caller's modifier controls size and
    // outer padding.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // With a null contentDescription, screen readers skip the icon and read only the two
        // texts.
        Icon(painterResource(icon), contentDescription = null, Modifier.size(40.dp), tint = mutedTextColor())
        // Unlike the other overload, the title colour here is fixed to the theme's onSurface.
        Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
        Text(message, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
    }
}
