/*
 * Returns a DrawScope lambda that paints an area chart: four labelled horizontal grid lines from 0
 * up to maxValue, then the values as evenly spaced points with a gradient fill under them, a curve
 * from addChartCurve through them, and a dot on each one. Up to five X labels come from
 * uiState.chartEntries. The points are computed once and reused by the fill, line, dots and
 * labels, and the single Paint's textAlign is set before each group of text.
 */
package app.dashboard

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.roundToInt
import app.theme.AppColors

/** Canvas do gráfico de área com pontos marcados e eixo Y de 4 divisões. */
fun ChartCanvas(
    values: List<Double>,
    lineColor: Color,
    textColor: Color,
    maxValue: Double,
    colors: AppColors,
    gridColor: Color,
    uiState: DashboardUiState,
): DrawScope.() -> Unit = {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor.toArgb()
        textSize = 9.sp.toPx()
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
    val leftPad = 27.dp.toPx()
    val rightPad = size.width - 5.dp.toPx()
    val topPad = 7.dp.toPx()
    val bottomPad = size.height - 17.dp.toPx()
    val chartHeight = bottomPad - topPad

    // Draw 4 horizontal grid lines with Y-axis labels; the top one is dashed
    val ySteps = 3
    for (i in 0..ySteps) {
        // i = 0 lands on the baseline and i = 3 on topPad; with chartHeight 120 px, i = 1 sits 40
        // px above bottomPad.
        val y = bottomPad - (chartHeight * i / ySteps.toFloat())
        val yValue = maxValue * i / ySteps
        paint.textAlign = Paint.Align.RIGHT
        val label = when {
            // Thousands round to whole K: maxValue 4500 gives steps 0, 1500, 3000, 4500 and labels
            // 0, 2K, 3K, 5K.
            yValue >= 1000 -> "${(yValue / 1000).roundToInt()}K"
            else -> yValue.roundToInt().toString()
        }
        // Right-aligned text ends 6 dp left of the plot, and the 3 dp drop roughly centres it on
        // its line.
        drawContext.canvas.nativeCanvas.drawText(label, leftPad - 6.dp.toPx(), y + 3.dp.toPx(), paint)

        val gridLineColor = if (i == ySteps) colors.gridAccent
            else gridColor
        // Only the top line, at maxValue, gets the accent colour and a 6 dp dash, 5 dp gap
        // pattern.
        val dashEffect = if (i == ySteps) PathEffect.dashPathEffect(floatArrayOf(6.dp.toPx(), 5.dp.toPx()), 0f) else null
        drawLine(
            color = gridLineColor,
            start = Offset(leftPad, y),
            end = Offset(rightPad, y),
            strokeWidth = 1.dp.toPx(),
            pathEffect = dashEffect,
        )
    }

    // Points spread evenly across the width, height clamped to the 0..maxValue range
    val points = values.mapIndexed { index, value ->
        Offset(
            (rightPad - leftPad) * index / max(values.lastIndex, 1) + leftPad,
            bottomPad - (value / maxValue).toFloat().coerceIn(0f, 1f) * chartHeight,
        )
    }

    if (points.size > 1) {
        // Gradient-filled area under the curve
        val fillPath = Path().apply {
            // The fill starts on the baseline under the first point, rises to it, follows the
            // curve, drops to the baseline under the last point and closes.
            moveTo(points.first().x, bottomPad)
            lineTo(points.first().x, points.first().y)
            addChartCurve(this, points)
            lineTo(points.last().x, bottomPad)
            close()
        }
        drawPath(
            fillPath,
            Brush.verticalGradient(
                listOf(lineColor.copy(alpha = 0.24f), lineColor.copy(alpha = 0.02f)),
                startY = topPad,
                endY = bottomPad,
            ),
        )

        // A separate open path keeps the stroke off the fill's vertical edges and baseline.
        val linePath = Path().apply {
            moveTo(points.first().x, points.first().y)
            addChartCurve(this, points)
        }
        drawPath(linePath, lineColor, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
    }

    points.forEach { point ->
        drawCircle(lineColor, radius = 3.dp.toPx(), center = point)
    }

    // X-axis labels at the first, quarter, middle, three-quarter and last points
    if (points.isNotEmpty()) listOf(0, points.lastIndex / 4, points.lastIndex / 2, points.lastIndex * 3 / 4, points.lastIndex).distinct().forEach { index ->
        paint.textAlign = Paint.Align.CENTER
        // The label for each index comes from chartEntries, and a missing entry draws empty text.
        // With lastIndex 6 the indices are 0, 1, 3, 4, 6, and distinct drops repeats when there
        // are few points.
        val labelText = uiState.chartEntries.getOrNull(index)?.label ?: ""
        drawContext.canvas.nativeCanvas.drawText(labelText, points[index].x, size.height - 2.dp.toPx(), paint)
    }
}
