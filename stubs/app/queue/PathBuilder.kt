// Stand-in: app.queue.PathBuilder is an R8-merged helper class: StringBuilder concatenation and the default members of
// Compose's Density (androidx.compose.ui.unit.Density), which app/units/DensityImpl hands to it; they run on a real
// Density made from the given density and font scale. DensityImpl's four long-valued members (toRoundedPxSize,
// toRoundedPxFromSp, toDpFromSize, toSpFromTextUnit) are not written: which of DpSize.toSize / Size.toDpSize and
// TextUnit.toPx / TextUnit.toDp each one is cannot be told from the code.
package app.queue

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object PathBuilder {
    /** sb.append(i).append(c).toString() */
    @JvmStatic fun appendIntAndClose(sb: StringBuilder, i: Int, c: Char): String = sb.append(i).append(c).toString()

    /** Density.roundToPx(Dp) */
    @JvmStatic fun roundToPx(dp: Float, d: app.units.Density): Int = with(Density(d.density, d.fontScale)) { dp.dp.roundToPx() }

    /** Density.toSp(Dp); the TextUnit reaches Java as its packed long */
    @JvmStatic @JvmName("toLongPx")
    fun toLongPx(dp: Float, d: app.units.Density): TextUnit = with(Density(d.density, d.fontScale)) { dp.dp.toSp() }
}
