package entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.textSecondary

/** A person a split is shared with, as the avatar row reads them (their photo). */
data class Participant(val photoUrl: String?)

/** The inside of one entry-mode tab: the drawable [iconRes] and [label], in the primary colour while [selected]. */
@Composable
fun EntryModeTab(iconRes: Int, label: String, selected: Boolean) {
    val color = if (selected) MaterialTheme.colorScheme.primary else textSecondary
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Text(label, color = color, style = MaterialTheme.typography.labelLarge)
    }
}
