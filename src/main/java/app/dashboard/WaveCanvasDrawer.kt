/*
 * Draws a concentric halo around the canvas centre: two faint filled discs, three outline rings
 * and an animated pulse ring whose size and fade follow progress.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class WaveCanvasDrawer(
    val compact: Boolean,
    val primaryColor: Color,
    val secondaryColor: Color,
    val progress: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Every radius is this base plus an offset, so compact mode shrinks the whole halo by
            // 4dp.
            val baseRadius = (if (compact) 44.dp else 48.dp).toPx()
            drawCircle(
                primaryColor.copy(alpha = 0.06f),
                32.dp.toPx() + baseRadius
            )
            drawCircle(
                secondaryColor.copy(alpha = 0.07f),
                20.dp.toPx() + baseRadius
            )
            var i = 0
            while (i < 3) {
                // i=0 gives alpha 0.13, i=1 uses primary at 0.16, and i=2 gives 0.13 − 0.044 =
                // 0.086.
                val ringColor = if (i == 1) primaryColor.copy(alpha = 0.16f) else secondaryColor.copy(alpha = 0.13f - i * 0.022f)
                // Incrementing before drawing makes the rings sit at 11, 22 and 33dp beyond the
                // base (59, 70 and 81dp when not compact), not at the base itself.
                i++
                drawCircle(
                    ringColor,
                    11.dp.toPx() * i.toFloat() + baseRadius,
                    style = Stroke(width = 1.2.dp.toPx())
                )
            }
            // The outer pulse ring fades out as it grows.
            val pulseColor = secondaryColor.copy(alpha = ((1.0f - progress.value) * 0.22f).coerceAtLeast(0.0f))
            // Progress 0 gives base + 10dp at alpha 0.22, and progress 1 gives base + 36dp at
            // alpha 0; coerceAtLeast keeps alpha from going negative past 1.
            drawCircle(
                pulseColor,
                26.dp.toPx() * progress.value + 10.dp.toPx() + baseRadius,
                style = Stroke(width = 2.dp.toPx())
            )
        }
    }
}
