// Stand-in: l3.d_2 is androidx.compose.foundation.BorderStrokeKt (c = BorderStroke(width.dp, color) on the packed color long).
package l3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object d_2 {
    /** BorderStroke(width.dp, Color(color)) */
    @JvmStatic fun c(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
