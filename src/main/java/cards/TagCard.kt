package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.secondaryTextColor

/** One card of TagFilterContent's card row: [key] is what the row's selection is compared with. */
class TagCardItem(val key: String, val label: String, val icon: ImageVector)

/** A card of the row: icon over label, in the accent while selected; a tap calls [onClick]. */
@Composable
fun TagCard(item: TagCardItem, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val tint = if (selected) MaterialTheme.colorScheme.primary else secondaryTextColor()
    Column(
        modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Icon(item.icon, contentDescription = null, tint = tint)
        Text(item.label, color = tint, style = MaterialTheme.typography.labelSmall, maxLines = 1)
    }
}
