// Stand-in: UiComponents.cloudDoneIcon is androidx.compose.material.icons.Icons.Rounded.CloudDone.
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloudDone
import androidx.compose.ui.graphics.vector.ImageVector

fun UiComponents.cloudDoneIcon(): ImageVector = Icons.Rounded.CloudDone
