// Stand-in: app.util.Utils is an R8-merged statics class: closeIcon = Icons.Filled.Close (material-icons) and
// coerceAtMost = kotlin.ranges.coerceAtMost.
package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object Utils {
    /** Icons.Filled.Close */
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
    /** value.coerceAtMost(max) */
    @JvmStatic fun coerceAtMost(value: Float, max: Float): Float = value.coerceAtMost(max)
}
