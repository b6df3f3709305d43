// Stand-in: n2.j is androidx.compose.ui.graphics.Brush.Companion as the decompiled code names it; j(colors, startY, endY,
// mask) is its verticalGradient with the $default mask (bit 1: startY, bit 2: endY, bit 3: tileMode take their defaults).
// Vertical or horizontal can't be told from the callers: vertical, as the screen backgrounds they draw run top to bottom.
package n2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object j {
    @JvmStatic
    fun j(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)
}
