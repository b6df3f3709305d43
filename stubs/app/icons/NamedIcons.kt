// Stand-in: app.icons.PhotoCamera is androidx.compose.material.icons.Icons.Rounded.PhotoCamera; app.icons.IconClose
// is Icons.Rounded.Close (material-icons-extended).
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

val PhotoCamera: ImageVector get() = Icons.Rounded.PhotoCamera
val IconClose: ImageVector get() = Icons.Rounded.Close
