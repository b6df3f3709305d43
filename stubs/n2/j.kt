// Stand-in: n2.j is androidx.compose.ui.graphics.Brush.Companion (j = verticalGradient(colors, startY, endY) with its
// default mask: bit 1 startY (0f), bit 2 endY (Float.POSITIVE_INFINITY), bit 3 tileMode (Clamp)).
package n2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object j {
    /** Brush.verticalGradient(colors, startY, endY) */
    @JvmStatic fun j(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            colors,
            startY = if (mask and 2 != 0) 0f else startY,
            endY = if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
        )
}
