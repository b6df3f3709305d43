// Stand-in: app.text.TextStyle is androidx.compose.ui.text.TextStyle; copyOf is the compiled TextStyle.copy$default,
// handed on through Q0.TextStyleCopy. The callers' trimmed argument list carries color, fontSize and fontWeight in
// their real places and the real $default mask; the remaining arguments stand in masked places, which copy ignores.
package app.text

import androidx.compose.ui.text.font.FontWeight

typealias TextStyle = androidx.compose.ui.text.TextStyle

/** style.copy(color, fontSize, fontWeight) with the real $default mask; the arguments after fontWeight must be masked */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.text.TextStyle.Companion.copyOf(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a3: Any?, a4: Any?, l5: Long, l6: Long, a7: Any?, a8: Any?, mask: Int,
): TextStyle {
    // Throws unless mask bits 3 to 23 are all set (0xFFFFF8 passes, 0xFFFFF7 fails), unlike the
    // compiled TextStyle.copy$default, which accepts any mask and uses every unmasked argument.
    require(mask or 7 == 0xFFFFFF) { "copyOf: arguments after fontWeight are not masked ($mask)" }
    return Q0.TextStyleCopy.copy(style, color, fontSize, fontWeight, 0L, mask)
}
