package app.ui.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/** The square around a circle of [radius] at the draw area's centre: its top-left corner and its size. */
fun computeCircleBounds(drawScope: DrawScope, radius: Float): Pair<Offset, Size> =
    Pair(drawScope.center - Offset(radius, radius), Size(radius * 2, radius * 2))

/** A filled dot on the circle of [radius] around the centre, at [angle] degrees (0 = right, clockwise). */
fun drawOrbitDot(drawScope: DrawScope, radius: Float, angle: Float, color: Color) {
    val rad = Math.toRadians(angle.toDouble())
    val dot = Offset(drawScope.center.x + radius * cos(rad).toFloat(), drawScope.center.y + radius * sin(rad).toFloat())
    // The dot's size can't be told from the callers; 4 dp radius, a little wider than the 4 dp arcs it ends.
    with(drawScope) { drawCircle(color = color, radius = 4.dp.toPx(), center = dot) }
}
