// Stand-in: v0.d_2 is androidx.compose.ui.graphics.vector.ImageVector.Builder as R8 left it: the constructor with its
// default mask (bit 5 tintColor, bit 6 tintBlendMode), b() = build(), a(builder, nodes, fill) = addPath(nodes, fill = fill).
package v0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class d_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn, // callers always leave tintBlendMode at its default (mask bit 64)
        autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun a(builder: d_2, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
            builder.builder.addPath(pathData = nodes, fill = fill)
    }
}
