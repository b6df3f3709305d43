// Stand-in: material.IconKt is androidx.compose.material3.IconKt (icon = Icon(ImageVector, ...), iconPainter =
// Icon(Painter, ...)), handed on through S.X_2 which calls the real "Icon-ww6aTOc".
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        S.X_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(painter, contentDescription, modifier, tint) */
    @JvmStatic fun iconPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        S.X_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
