// Stand-in: graphics.Color2 is androidx.compose.ui.graphics.Color on its packed long (Black, copy(alpha)).
package graphics

import androidx.compose.ui.graphics.Color

object Color2 {
    /** Color.Black */
    @JvmField val black: Long = Color.Black.value.toLong()

    /** Color(value).copy(alpha = alpha) */
    @JvmStatic fun withAlpha(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}
