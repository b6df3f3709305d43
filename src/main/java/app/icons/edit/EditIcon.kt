package app.icons.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The edit glyph (Material Rounded.Edit). */
fun editIcon(): ImageVector = Icons.Rounded.Edit
