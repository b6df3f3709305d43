package app.icons.delete

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The delete glyph (Material Rounded.Delete). */
fun deleteIcon(): ImageVector = Icons.Rounded.Delete
