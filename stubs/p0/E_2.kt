// Stand-in: p0.E_2 is androidx.compose.ui.graphics.LinearGradient as R8 left its construction:
// E_2(colors, start, end, tileMode) = Brush.linearGradient(colors, start, end, tileMode) with start/end the packed
// Offset longs and tileMode the packed TileMode int (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal).
package p0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Brush.linearGradient(colors, start, end, tileMode) */
fun E_2(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush = Brush.linearGradient(
    colors, offset(start), offset(end),
    when (tileMode) { 0 -> TileMode.Clamp; 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> error("tileMode $tileMode") },
)

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
