/*
 * Holds one info item's icon, title, body text and an optional colour, which may be null.
 */
package app.expense.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class InfoPoint(
    val icon: ImageVector,
    val title: String,
    val body: String,
    val color: Color?,
)
