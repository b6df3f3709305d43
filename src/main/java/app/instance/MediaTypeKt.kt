/*
 * Holds one accessor that returns the Material Rounded PublicOff icon.
 */
package app.instance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PublicOff
import androidx.compose.ui.graphics.vector.ImageVector

object MediaTypeKt {
    fun noSharingIcon(): ImageVector = Icons.Rounded.PublicOff
}
