/*
 * Draws a circular progress ring. A full 360-degree track arc is drawn first, then a progress arc
 * on top of it. Both arcs start at the top (-90 degrees), share one inset size and have round
 * caps.
 */
package app.fund.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ProgressRingDrawer(
    private val strokeWidth: Int,
    private val trackColor: Color,
    private val progressColor: Color,
    private val progressState: State<Float>
) : ((DrawScope) -> Unit) {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The Int width is already in pixels and is used directly as the stroke width.
            val stroke = strokeWidth.toFloat()
            // Offsetting the top-left by half the stroke centres the stroke on the inset bounds,
            // so neither edge of the stroke falls outside the canvas.
            val half = stroke / 2
            // Inset the arc by the stroke so it stays inside the canvas
            val arcSize = Size(size.width - stroke, size.height - stroke)
            drawArc(
                color = trackColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(half, half),
                size = arcSize,
                style = Stroke(width = stroke, cap = StrokeCap.Round)
            )
            // The sweep is the state's fraction of a full turn. For example, 0.25 gives 90
            // degrees, a quarter ring clockwise from the top. The value is read at draw time and
            // is not clamped here.
            val sweep = progressState.value * 360f
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = Offset(half, half),
                size = arcSize,
                style = Stroke(width = stroke, cap = StrokeCap.Round)
            )
        }
    }
}
