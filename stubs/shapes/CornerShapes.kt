// Stand-in: shapes.CornerShapes is androidx.compose.foundation.shape.RoundedCornerShapeKt (rounded(size) = RoundedCornerShape(size.dp)).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Int gives dp here, not percent.
 */
object CornerShapes {
    /** RoundedCornerShape(size.dp) */
    @JvmStatic fun rounded(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
