package app.fund.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import kotlin.math.roundToInt

/** The status colours the fund cards read as ThemeColors.semantic. */
object FundSemanticColors {
    val success: Color
        @Composable @ReadOnlyComposable get() = ThemeColors.successColor
}

val ThemeColors.semantic: FundSemanticColors get() = FundSemanticColors

/** The percentage inside the overview ring. */
@Composable
fun ProgressRingLabel(progress: Float) {
    Text(
        "${(progress.coerceIn(0f, 1f) * 100).roundToInt()}%",
        color = ThemeColors.onSurface,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
    )
}

/** A small capitals label over a section of a card. */
@Composable
fun SectionLabel(text: String, color: Color) {
    Text(text, color = color, style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp, letterSpacing = 0.8.sp))
}

/** One bar per month, scaled to the largest amount; negative months draw nothing. */
@Composable
fun MonthlyBarChart(values: List<Double>, color: Color) {
    val max = values.maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
    Canvas(Modifier.fillMaxWidth().height(56.dp)) {
        if (values.isEmpty()) return@Canvas
        val slot = size.width / values.size
        val barWidth = slot * 0.6f
        values.forEachIndexed { index, value ->
            val barHeight = (value.coerceAtLeast(0.0) / max).toFloat() * size.height
            drawRoundRect(
                color,
                topLeft = Offset(index * slot + (slot - barWidth) / 2f, size.height - barHeight),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(3.dp.toPx()),
            )
        }
    }
}
