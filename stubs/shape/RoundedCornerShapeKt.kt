// Stand-in: shape.RoundedCornerShapeKt is androidx.compose.foundation.shape.RoundedCornerShapeKt
// (roundedCornerShape(size) = RoundedCornerShape(size.dp), circleShape = CircleShape).
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Always dp; library's Int overload means percent, Float pixels.
 */
object RoundedCornerShapeKt {
    @JvmField val circleShape: RoundedCornerShape = CircleShape
    /** RoundedCornerShape(size.dp) */
    @JvmStatic fun roundedCornerShape(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
