// Stand-in: vector.ImageVectorBuilder is androidx.compose.ui.graphics.vector.ImageVector.Builder as R8 left it (the
// constructor with its default mask, build(), addPath(builder, nodes, fill)), handed on through v0.d_2.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = v0.d_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    /** build() */
    fun build(): androidx.compose.ui.graphics.vector.ImageVector = builder.b()

    /**
     * addPath here returns nothing, unlike the library's, which returns the builder for chaining.
     */
    companion object {
        /** builder.addPath(nodes, fill = fill) */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: Brush) { v0.d_2.a(builder.builder, nodes, fill) }
    }
}
