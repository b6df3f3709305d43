// Stand-in: icons.FilledIcons is androidx.compose.material.icons.Icons.Filled (getEdit = Icons.Filled.Edit).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object FilledIcons {
    /** Icons.Filled.Edit */
    @JvmStatic fun getEdit(): ImageVector = Icons.Filled.Edit
}
