// Stand-in: graphics.Colors is androidx.compose.ui.graphics.Color on its packed long (Transparent, copy(alpha)).
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    /** Color.Transparent */
    @JvmField val transparent: Long = Color.Transparent.value.toLong()

    /** Color(value).copy(alpha = alpha) */
    @JvmStatic fun copy(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}
