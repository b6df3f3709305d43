// Stand-in: app.ui.common.PercentFormatter (a merged statics class) is androidx.compose.material.icons.Icons.Rounded
// (micIcon = Icons.Rounded.Mic).
package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.ui.graphics.vector.ImageVector

object PercentFormatter {
    fun micIcon(): ImageVector = Icons.Rounded.Mic
}
