package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (x) icon of sheets, dialogs and search fields. */
fun getCloseIcon(): ImageVector = Icons.Rounded.Close
