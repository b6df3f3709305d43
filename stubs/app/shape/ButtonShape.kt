// Stand-in: app.shape.ButtonShape is androidx.compose.foundation.shape (circle = CircleShape, rounded(size) =
// RoundedCornerShape(size.dp)).
package app.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ButtonShape {
    @JvmField val circle: RoundedCornerShape = CircleShape
    /** RoundedCornerShape(size.dp) */
    @JvmStatic fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
