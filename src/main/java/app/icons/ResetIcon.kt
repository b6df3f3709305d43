package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The reset glyph beside "Your free AI actions reset tomorrow" (Material Rounded.Refresh). */
fun resetIcon(): ImageVector = Icons.Rounded.Refresh
