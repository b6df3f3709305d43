// Stand-in: border.BorderStrokeKt is androidx.compose.foundation.BorderStrokeKt (borderStroke(width, color) =
// BorderStroke(width.dp, Color(color)) on the packed color long).
package border

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object BorderStrokeKt {
    /** BorderStroke(width.dp, Color(color)) */
    @JvmStatic fun borderStroke(width: Number, color: Long): BorderStroke = BorderStroke(width.toFloat().dp, Color(color.toULong()))
}
