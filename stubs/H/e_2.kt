// Stand-in: H.e_2 is androidx.compose.foundation.shape.RoundedCornerShapeKt: field a = CircleShape, a(size) =
// RoundedCornerShape(size.dp), b = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) with default mask (0.dp).
package H

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape */
    @JvmField val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size.dp) */
    @JvmStatic fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp; mask bits 1/2/4/8 mark defaulted corners */
    @JvmStatic fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (mask and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd.dp,
            bottomStart = if (mask and 8 != 0) 0.dp else bottomStart.dp,
        )
}
