/*
 * Draws a bold section title with a text button on the right, inside a composable lambda run
 * against the caller's Composer.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.sectionTitleColor

/** A section's title with a link on the right ("Recent" and "History"), in the form the decompiled content calls. */
fun SectionHeader(title: String, action: String, onAction: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title whatever width the button does not use, so the button
            // stays at the end however long the title is.
            Text(title, Modifier.weight(1f), color = sectionTitleColor(), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
            TextButton(onClick = onAction) { Text(action) }
        }
    }
    // The incoming changed value is not passed on; the lambda always runs with 0.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}
