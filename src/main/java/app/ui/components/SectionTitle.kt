/*
 * Draws a section heading: a coloured dot, then the title in that colour above a subtitle in the
 * secondary text colour.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.secondaryTextColor

/** A section's title in [color] behind a dot of the same colour, with a [subtitle] under it. */
@Composable
fun SectionTitle(title: String, subtitle: String, color: Color) {
    // Alignment.Top pins the dot and the text column to the top of the row, so the dot stays
    // beside the title even when the subtitle wraps onto several lines.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        // The 6 dp top padding moves the 8 dp dot down beside the title's first line; the
        // background comes after the padding and size in the chain, so only the 8 dp circle is
        // painted.
        Spacer(Modifier.padding(top = 6.dp).size(8.dp).background(color, CircleShape))
        Spacer(Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = color, style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold))
            Text(subtitle, color = secondaryTextColor(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
