// Stand-in: v0.G_2 is androidx.compose.ui.graphics.vector.VectorKt (a = DefaultFillType).
package v0

import androidx.compose.ui.graphics.vector.DefaultFillType

object G_2 {
    val a = DefaultFillType
}
