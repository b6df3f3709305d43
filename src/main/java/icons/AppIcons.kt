package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's glyphs the category totals name. */
object AppIcons {
    /** The selected row's mark: the rounded check glyph. */
    fun check(): ImageVector = Icons.Rounded.Check
}
