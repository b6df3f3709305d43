/*
 * Draws a circular level indicator into a DrawScope: a faint filled disc, a thin ring, and, when
 * enabled, a band of animated ticks. The phase and amplitude are State objects read on every
 * invoke, so each draw uses their current values.
 */
package app.expense.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos

class WaveCanvas(
    private val color: Color,
    private val enabled: Boolean,
    private val phase: androidx.compose.runtime.State<Float>,
    private val amplitude: androidx.compose.runtime.State<Float>,
) : (DrawScope) -> Unit {
    /**
     * r is the inner radius in pixels where every tick starts, just inside the 58dp ring.
     */
    override fun invoke(canvas: DrawScope) { val r = canvas.run { 46.dp.toPx() }

    canvas.drawCircle(color.copy(alpha = 0.06f), radius = canvas.run { 70.dp.toPx() })
    canvas.drawCircle(color.copy(alpha = 0.12f), radius = canvas.run { 58.dp.toPx() }, style = Stroke(width = canvas.run { 1.dp.toPx() }))
    // 44 radial ticks around the circle, their length following a sine wave scaled by the amplitude
    if (enabled) repeat(44) { i ->
        val angle = i / 44f * PI * 2 - PI / 2
        // The sine is shifted and halved into the range 0 to 1. Adjacent ticks sit 0.55 radians
        // apart on the wave, and changing the phase slides the pattern around the circle.
        val wave = (kotlin.math.sin(i * 0.55f + phase.value) + 1f) / 2f
        // With amplitude 0 a tick is 3dp to 8dp long. With amplitude 1 it is 3dp to 24dp long,
        // where the top value is (5 + 16) × 1 + 3.
        val len = canvas.run { ((5f + amplitude.value * 16f) * wave + 3f).dp.toPx() }
        // The angle starts at -π/2, so tick 0 points straight up in y-down screen coordinates.
        val start = Offset(canvas.run { center.x } + cos(angle).toFloat() * r, canvas.run { center.y } + kotlin.math.sin(angle).toFloat() * r)
        val end = Offset(canvas.run { center.x } + cos(angle).toFloat() * (r + len), canvas.run { center.y } + kotlin.math.sin(angle).toFloat() * (r + len))
        // Alpha climbs from 0.55 at amplitude 0 to 1.0 at amplitude 1.
        canvas.drawLine(color.copy(alpha = 0.55f + amplitude.value * 0.45f), start, end, strokeWidth = canvas.run { 3.dp.toPx() }, cap = StrokeCap.Round)
    }
}
}
