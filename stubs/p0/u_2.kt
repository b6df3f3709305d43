// Stand-in: p0.u_2 is androidx.compose.ui.graphics.Color as R8 left it (packed long): u_2(value) boxes a packed value,
// field b = Color.Black, b(alpha, color) = copy(alpha). h = Color.Unspecified, d = Color.White (packed; callers draw a white glyph with it). g = Color.Transparent (packed; the fill of a bordered chip in PaywallContent);
// i is taken as Color.Unspecified: which Color constant it is could not be told.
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

    /** Color.Transparent as packed value (g: PaywallContent's bordered surface has a transparent fill) */
    val g: Long = Color.Transparent.value.toLong()
}
