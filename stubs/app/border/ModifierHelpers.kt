// Stand-in: app.border.ModifierHelpers is androidx.compose.foundation.BorderStrokeKt (borderStroke(width, color) =
// BorderStroke(width.dp, Color(color)) on the packed color long), handed on through border.BorderStrokeKt.
package app.border

import androidx.compose.foundation.BorderStroke

object ModifierHelpers {
    /** BorderStroke(width.dp, Color(color)) */
    @JvmStatic fun borderStroke(width: Float, color: Long): BorderStroke = border.BorderStrokeKt.borderStroke(width, color)
}
