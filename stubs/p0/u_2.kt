// Stand-in: p0.u_2 is androidx.compose.ui.graphics.Color as R8 left it (packed long): u_2(value) boxes a packed value,
// field b = Color.Black, b(alpha, color) = copy(alpha). The other merged fields (d, g, h, i) are not written: which
// Color constant each is could not be told.
package p0

import androidx.compose.ui.graphics.Color

object u_2 {
    /** Color.Black */
    val b: Color = Color.Black

    /** Color(packed value) (box) */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** Color(color).copy(alpha = alpha) as packed value */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color(packed value) as a boxed object (what `new u_2(value)` makes in R8 output) */
    @JvmStatic fun box(value: Long): Any = Color(value.toULong())
}
