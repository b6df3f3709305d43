// Stand-in: Q0.J_2 is androidx.compose.ui.text.TextStyle; J_2.a(...) is the R8-trimmed TextStyle.copy(...)$default
// (bit 0 color, bit 1 fontSize, bit 2 fontWeight, bit 17 lineHeight of the real copy's default mask).
package Q0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

typealias J_2 = TextStyle

/**
 * TextStyle.copy(color, fontSize, fontWeight, lineHeight) through the real copy$default with the caller's mask.
 * The other five parameters are kept by R8's trimmed signature; every call in the tree leaves their mask bits set
 * (defaulted), so they are not handed on.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, p4: Any?, p5: Any?, p6: Long,
    lineHeight: Long, p8: Any?, p9: Any?, mask: Int,
): TextStyle = Q0.TextStyleCopy.copy(style, color, fontSize, fontWeight, lineHeight, mask)

/** The same copy where the caller hands fontSize and lineHeight as TextUnits (11.sp) rather than packed longs. */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: FontWeight?, p4: Any?, p5: Any?,
    p6: Long, lineHeight: androidx.compose.ui.unit.TextUnit, p8: Any?, p9: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else androidx.compose.ui.graphics.Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    lineHeight = if (mask and 0x20000 != 0) style.lineHeight else lineHeight,
)
