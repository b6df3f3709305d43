/*
 * Holds one legal topic: icon, heading, body text and bullet list.
 */
package app.expense.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class LegalSection(
    val icon: ImageVector,
    val title: String,
    val body: String,
    val bullets: List<String>,
)
