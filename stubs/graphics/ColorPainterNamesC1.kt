// Stand-in: graphics.ColorPainter(color) is androidx.compose.ui.graphics.SolidColor(Color(color)) on the packed color
// long: its callers hand it to ImageVector.Builder.addPath as the path's fill Brush, which a Painter could not be.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(Color(color)) */
fun ColorPainter(color: Long): SolidColor = SolidColor(Color(color.toULong()))
