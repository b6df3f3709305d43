// Stand-in: appearance.AppAppearance holds the cache field of material-icons' Icons.AutoMirrored.Rounded.KeyboardArrowLeft
// getter (R8 inlined the getter into its caller; the library keeps the field private): the ImageVector, built once.
package appearance

import androidx.compose.ui.graphics.vector.ImageVector

object AppAppearance {
    @JvmField
    var keyboardArrowLeft: ImageVector? = null
}
