/*
 * Hands out the rounded Material access-time icon as a Compose ImageVector.
 */
package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccessTime
import androidx.compose.ui.graphics.vector.ImageVector

object AccessTimeIconCache {
    fun accessTimeIcon(): ImageVector = Icons.Rounded.AccessTime
}
