// Stand-in: iconsextra.MoreIcons is androidx.compose.material.icons.Icons.Filled (getDelete = Icons.Filled.Delete).
package iconsextra

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object MoreIcons {
    /** Icons.Filled.Delete */
    @JvmStatic fun getDelete(): ImageVector = Icons.Filled.Delete
}
