// Stand-in: p0.u_2 is androidx.compose.ui.graphics.Color as R8 left it (packed long): u_2(value) boxes a packed value,
// field b = Color.Black, b(alpha, color) = copy(alpha). h = Color.Unspecified, d = Color.White (packed; callers draw a white glyph with it). The other merged field (g) is not written; i is taken as Color.Unspecified: which
// Color constant each is could not be told.
package p0

import androidx.compose.ui.graphics.Color

object u_2 {
    /** Color.Black */
    val b: Color = Color.Black

    /** Color.Unspecified as packed value (no tint: the Google mark keeps its own colours) */
    val h: Long = Color.Unspecified.value.toLong()

    /** Color(packed value) (box) */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** Color(color).copy(alpha = alpha) as packed value */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color(packed value) as a boxed object (what `new u_2(value)` makes in R8 output) */
    @JvmStatic fun box(value: Long): Any = Color(value.toULong())

    /** Color.Unspecified: which Color constant i is can't be told; its one caller (InsightCard) reads it into an unused value */
    val i: Color = Color.Unspecified

    /** Color.White as packed value */
    val d: Long = Color.White.value.toLong()
}
