/*
 * Draws the splash logo into a DrawScope as a plain function object: one wide gradient arc, four
 * short coloured arcs each ending in an orbit dot, and a fan of fourteen ticks. Every angle is
 * offset by progress times a small per-ring factor, so the rings drift at slightly different rates
 * as progress changes. computeCircleBounds returns a pair used as an arc's top-left and size. All
 * arcs on centerRadius share one pair.
 */
package app.splash

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.accent
import app.theme.highlight
import app.theme.packedColor
import app.ui.common.computeCircleBounds
import app.ui.common.drawOrbitDot
import kotlin.math.cos
import kotlin.math.sin

class LogoDrawer(
    private val palette: AppColors,
    private val progress: Float,
    private val dotColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Radii are in dp and converted to pixels on each draw, so the logo keeps its physical
            // size across screen densities.
            val outerRadius = 82.dp.toPx()
            val centerRadius = 112.dp.toPx()
            val routeRadius = 98.dp.toPx()

            val outerPair = computeCircleBounds(this, outerRadius)
            val outerCenter = outerPair.first
            val outerSize = outerPair.second

            val centerPair = computeCircleBounds(this, centerRadius)
            val centerCenter = centerPair.first
            val centerSize = centerPair.second

            val mValue = packedColor(palette.primary)
            // The gradient runs diagonally across the outer circle's bounding square, from
            // top-left to bottom-right.
            val mainBrush = Brush.linearGradient(
                colors = listOf(mValue.copy(alpha = 0.45f), mValue, palette.highlight),
                start = Offset(center.x - outerRadius, center.y - outerRadius),
                end = Offset(center.x + outerRadius, center.y + outerRadius),
            )
            // Shared by the main arc and the ticks so both turn together; progress 100 rotates
            // them by 8 degrees.
            val routeFactorProduct = progress * 0.08f

            // Compose measures angles in degrees clockwise from the 3 o'clock position. So -92
            // starts just left of straight up, and the 245-degree sweep ends at 153 degrees, in
            // the lower left.
            drawArc(
                brush = mainBrush,
                startAngle = routeFactorProduct + -92f,
                sweepAngle = 245f,
                useCenter = false,
                topLeft = outerCenter,
                size = outerSize,
                style = Stroke(width = 5.dp.toPx(), cap = StrokeCap.Round),
            )

            val nColor = packedColor(palette.secondary)
            val secondBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, nColor.copy(alpha = 0.45f), nColor),
                start = Offset(center.x - centerRadius, center.y),
                end = Offset(center.x + centerRadius, center.y),
            )
            val shift1 = 0.15f * progress
            drawArc(
                brush = secondBrush,
                startAngle = shift1 + -108f,
                sweepAngle = 72f,
                useCenter = false,
                topLeft = centerCenter,
                size = centerSize,
                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
            )
            // The dot sits at the arc's end: start -108 plus sweep 72 gives -36, with the same
            // shift added.
            val orbitAngle1 = shift1 + -36f
            drawOrbitDot(this, centerRadius, orbitAngle1, nColor)

            val pColor = palette.highlight
            // With no start and end, the gradient spans the whole draw area from its top-left
            // corner to its bottom-right corner.
            val thirdBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, pColor.copy(alpha = 0.35f), pColor),
            )
            val shift2 = progress * 0.11f
            drawArc(
                brush = thirdBrush,
                startAngle = shift2 + 12f,
                sweepAngle = 58f,
                useCenter = false,
                topLeft = centerCenter,
                size = centerSize,
                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
            )
            // 12 plus 58 gives 70, the end of this arc.
            val orbitAngle2 = shift2 + 70f
            drawOrbitDot(this, centerRadius, orbitAngle2, pColor)

            val oColor = packedColor(palette.tertiary)
            val fourthBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, oColor.copy(alpha = 0.35f), oColor),
            )
            val shift3 = progress * 0.12f
            drawArc(
                brush = fourthBrush,
                startAngle = shift3 + 105f,
                sweepAngle = 48f,
                useCenter = false,
                topLeft = centerCenter,
                size = centerSize,
                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
            )
            // Again the arc's end: 105 plus 48.
            val orbitAngle3 = shift3 + 153f
            drawOrbitDot(this, centerRadius, orbitAngle3, oColor)

            val qColor = palette.accent
            val fifthBrush = Brush.linearGradient(
                colors = listOf(Color.Transparent, qColor.copy(alpha = 0.35f), qColor),
            )
            val shift4 = progress * 0.1f
            drawArc(
                brush = fifthBrush,
                startAngle = shift4 + 192f,
                sweepAngle = 42f,
                useCenter = false,
                topLeft = centerCenter,
                size = centerSize,
                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
            )
            // The arc's end: 192 plus 42.
            val orbitAngle4 = shift4 + 234f
            drawOrbitDot(this, centerRadius, orbitAngle4, qColor)

            // Short radial ticks around the route ring, shifted with the progress.
            for (i in 0 until 14) {
                // Fourteen ticks 5.2 degrees apart cover 128 to 195.6 degrees before the shift,
                // running from below left round to just above the left side.
                val dotAngle = i * 5.2f + 128f + routeFactorProduct
                val dotAngleRad = Math.toRadians(dotAngle.toDouble())
                val cosAngle = cos(dotAngleRad).toFloat()
                // Because y grows downward, cos and sin of the same angle follow drawArc's
                // clockwise convention, so the ticks line up with the arcs.
                val sinAngle = sin(dotAngleRad).toFloat()

                // Each tick runs from 4 dp inside routeRadius to 2 dp outside it, 6 dp in all.
                val startLength = routeRadius - 4.dp.toPx()
                val startX = startLength * cosAngle + center.x
                val startY = startLength * sinAngle + center.y

                val endLength = 2.dp.toPx() + routeRadius
                val endX = endLength * cosAngle + center.x
                val endY = endLength * sinAngle + center.y

                drawLine(
                    color = dotColor.copy(alpha = 0.28f),
                    start = Offset(startX, startY),
                    end = Offset(endX, endY),
                    strokeWidth = 1.5.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}
