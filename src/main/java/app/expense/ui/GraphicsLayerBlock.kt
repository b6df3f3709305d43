/*
 * A graphicsLayer block that reads the scale state on each invoke and applies it equally to both
 * axes.
 */
package app.expense.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock(
    private val scale: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale.value
        graphicsLayer.scaleY = scale.value
    }
}
