/*
 * Draws a small line chart across the whole draw area: a fading gradient fill under the line, the
 * line itself, and a dot on the last point.
 */
package app.expense.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.drawSparkline(data: List<Double>, color: Color, minV: Double, range: Double) {
    val w = size.width; val h = size.height
    val step = w / (data.size - 1)
    val line = androidx.compose.ui.graphics.Path()
    val area = androidx.compose.ui.graphics.Path()
    data.forEachIndexed { i, v ->
        val x = i * step
        // Values map into a band 4px from the top and bottom: h=40, minV=10, range=20, v=20 gives
        // y=40-4-0.5*32=20.
        val y = h - 4f - ((v - minV) / range).toFloat() * (h - 8f)
        if (i == 0) { line.moveTo(x, y); area.moveTo(x, h) }
        else line.lineTo(x, y)
        area.lineTo(x, y)
    }
    // The area path starts and ends on the bottom edge, so closing it fills the space under the
    // line.
    area.lineTo(w, h); area.close()
    drawPath(area, Brush.verticalGradient(listOf(color.copy(alpha = 0.22f),
        color.copy(alpha = 0f))))
    drawPath(line, color,
        style = androidx.compose.ui.graphics.drawscope.Stroke(width = 2.5f, cap = StrokeCap.Round))
    val lastY = h - 4f - ((data.last() - minV) / range).toFloat() * (h - 8f)
    drawCircle(color, radius = 3.2f,
        center = androidx.compose.ui.geometry.Offset((data.size - 1) * step, lastY))
}
