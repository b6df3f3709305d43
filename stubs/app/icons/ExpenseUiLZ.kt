// Stand-in: app.icons.arrowUpwardIcon is androidx.compose.material.icons.Icons.Rounded.ArrowUpward; app.icons.saveIcon
// is Icons.Rounded.Save.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.Save
import androidx.compose.ui.graphics.vector.ImageVector

fun arrowUpwardIcon(): ImageVector = Icons.Rounded.ArrowUpward
fun saveIcon(): ImageVector = Icons.Rounded.Save
