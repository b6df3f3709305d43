/*
 * Draws a circular spinner into a Compose DrawScope: a faint disc, then two thin outline rings,
 * then 48 radial ticks. Tick length follows a sine wave offset by phaseState. pulseState further
 * scales tick length and alpha only when animated is false.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class SpinnerCanvasDraw(
    private val compact: Boolean,
    private val trackColor: Color,
    private val highlightColor: Color,
    private val animated: Boolean,
    private val phaseState: State<Float>,
    private val pulseState: State<Float>,
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope): Unit = with(canvas) {
        val center = canvas.center
        val radius = (if (compact) 54.dp else 63.dp).toPx()
        drawCircle(trackColor.copy(alpha = 0.06f), (if (compact) 80.dp else 92.dp).toPx(), center)
        drawCircle(
            highlightColor.copy(alpha = 0.10f),
            (if (compact) 70.dp else 81.dp).toPx(),
            center,
            style = Stroke(width = 1.dp.toPx()),
        )
        drawCircle(
            trackColor.copy(alpha = 0.15f),
            (if (compact) 61.dp else 70.dp).toPx(),
            center,
            style = Stroke(width = 1.dp.toPx()),
        )
        // 48 ticks around the ring, starting at the top
        repeat(48) { index ->
            val progress = index / 48f
            // Subtracting π/2 puts index 0 at the top. Index 12 gives 0 rad, the right side, so
            // the ticks run clockwise.
            val angle = progress * (2 * Math.PI) - Math.PI / 2
            // Maps the sine into 0..1. Each index adds 0.57 rad, so changing phaseState moves the
            // wave around the ring.
            val wave = (sin(index * 0.57f + phaseState.value) + 1f) / 2f
            // When animated, the length is 6·wave+4, so 4 to 10 dp. Otherwise it is (14p+6)·wave+4
            // for pulse p; for example, p=1 and wave=1 give 24 dp.
            val tickHeight = (((if (animated) 0f else pulseState.value) * 14f + 6f) * wave + 4f).dp.toPx()
            val outer = Offset(
                center.x + cos(angle).toFloat() * radius,
                center.y + sin(angle).toFloat() * radius,
            )
            val inner = Offset(
                center.x + cos(angle).toFloat() * (radius + tickHeight),
                center.y + sin(angle).toFloat() * (radius + tickHeight),
            )
            val tickColor = when {
                // Indices 0, 12, 24 and 36 mark the quarter points in highlightColor.
                index % 12 == 0 -> highlightColor
                else -> trackColor.copy(alpha = if (animated) 0.26f else 0.55f + pulseState.value * 0.45f)
            }
            drawLine(
                tickColor,
                outer,
                inner,
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
