// Stand-in: text.TextStyle is the R8-trimmed androidx.compose.ui.text.TextStyle.copy(...)$default, as Q0.J_2.a
// (bit 0 color, bit 1 fontSize, bit 2 fontWeight, bit 17 lineHeight); handed on through Q0.TextStyleCopy.
package text

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle as RealTextStyle

/**
 * p4 to p9 are ignored here and never passed on.
 */
object TextStyle {
    /** style.copy(color, fontSize, fontWeight, lineHeight) with the real default mask; p4..p9 are defaulted in every call */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun copyWith(
        style: RealTextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, p4: Any?, p5: Any?, p6: Long,
        lineHeight: Long, p8: Any?, p9: Any?, mask: Int,
    ): RealTextStyle = Q0.TextStyleCopy.copy(style, color, fontSize, fontWeight, lineHeight, mask)
}
