// Stand-in: androidx.compose.foundation.layout.d_2 is SizeKt (c FillWholeMaxSize = Modifier.fillMaxSize(), c(modifier, fraction) fillMaxHeight, j size, d fillMaxWidth(fraction), e height, n width; sizes in dp; g = PaddingKt's padding(horizontal, vertical)).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size arguments here accept any Number and are turned to Float, where the real methods take a
 * float dp value.
 */
object d_2 {
    /** FillWholeMaxSize: Modifier.fillMaxSize() */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxHeight(fraction): which fill c(modifier, fraction) is can't be told; its caller fills the width first, and the height is the usual pair */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** Modifier.size(size.dp) */
    @JvmStatic fun j(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** Modifier.height(height.dp) */
    @JvmStatic fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    /** Modifier.width(width.dp) */
    @JvmStatic fun n(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    /** Modifier.padding(horizontal, vertical) with the $default mask (R8 merged it here; the callers say "vertical padding") */
    @JvmStatic fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )
}
