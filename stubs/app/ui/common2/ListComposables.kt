// Stand-in: app.ui.common2.ListComposables (a merged statics class) is androidx.compose.material.icons.Icons.Rounded
// (getLightbulbIcon = Icons.Rounded.Lightbulb).
package app.ui.common2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lightbulb
import androidx.compose.ui.graphics.vector.ImageVector

object ListComposables {
    @JvmStatic fun getLightbulbIcon(): ImageVector = Icons.Rounded.Lightbulb
}
