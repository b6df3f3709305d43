// Stand-in: androidx.compose.foundation.a_2 is BackgroundKt / ClickableKt: a = background(brush, shape) with default mask
// (bit 1 shape, bit 2 alpha), b = background(color, shape), d = clickable(enabled, onClick) with default mask (bit 0 enabled;
// bits 1-2, label and role, are defaulted in every call).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(brush, shape) */
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape!!)

    /** Modifier.background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClick = onClick) */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)
}
