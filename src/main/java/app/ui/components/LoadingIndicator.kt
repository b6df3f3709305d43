/*
 * Draws a busy state: a primary-coloured spinner stacked above a caption, both centred across the
 * full width.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.textSecondary

/** A centred spinner of [size] dp with [text] under it. */
@Composable
fun LoadingIndicator(text: String, size: Int) {
    // The Column spans the whole width so that CenterHorizontally centres the pair in the parent,
    // with 10 dp between the spinner and the caption.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // size is a plain Int turned into dp here, so a caller passes 24 for a 24 dp spinner; the
        // 3 dp stroke stays the same at any size.
        CircularProgressIndicator(Modifier.size(size.dp), color = AppTheme.colors.primary, strokeWidth = 3.dp)
        Text(text, style = MaterialTheme.typography.bodyMedium, color = textSecondary())
    }
}
