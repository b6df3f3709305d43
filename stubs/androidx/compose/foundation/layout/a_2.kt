// Stand-in: androidx.compose.foundation.layout.a_2 is PaddingKt (j padding(horizontal, vertical),
// k padding(horizontal, vertical) with default mask, c PaddingValues(start, top, end, bottom) with default mask, i padding(all), h padding(paddingValues), l padding(start, top, end, bottom), m padding(start, top, end, bottom) with default mask; dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Sizes here accept any Number and are turned to Float, where the real methods take float dp
 * values; c takes only start and bottom, so top and end are always 0.dp, unlike the real
 * PaddingValues(start, top, end, bottom), which takes all four sides.
 */
object a_2 {
    /** Modifier.padding(horizontal.dp, vertical.dp) */
    @JvmStatic fun j(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal = horizontal.toFloat().dp, vertical = vertical.toFloat().dp)

    /** Modifier.padding(horizontal, vertical) where mask bit 1 = horizontal defaulted, bit 2 = vertical defaulted (0.dp). */
    @JvmStatic fun k(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.toFloat().dp,
        )

    /** Modifier.padding(start, top, end, bottom) where mask bits 1/2/4/8 mark defaulted (0.dp) sides. */
    @JvmStatic fun m(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            top = if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            end = if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.toFloat().dp,
        )

    /** Modifier.padding(all.dp) */
    @JvmStatic fun i(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** Modifier.padding(paddingValues) */
    @JvmStatic fun h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** Modifier.padding(start.dp, top.dp, end.dp, bottom.dp) */
    @JvmStatic fun l(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    /**
     * PaddingValues(start, top, end, bottom) with its default mask (bits 1/2/4/8 mark defaulted, 0.dp sides); R8 left two
     * float arguments, and the mask (7 where it is called) leaves only bottom given, so they read as start and bottom.
     */
    @JvmStatic fun c(start: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(start = if (mask and 1 != 0) 0.dp else start.dp, bottom = if (mask and 8 != 0) 0.dp else bottom.dp)
}
