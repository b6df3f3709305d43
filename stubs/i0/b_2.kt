// Stand-in: i0.b_2 is androidx.compose.ui.Alignment.Companion; fields in declaration order v..J
// (TopStart, TopCenter, TopEnd, CenterStart, Center, CenterEnd, BottomStart, BottomCenter, BottomEnd,
// Top, CenterVertically, Bottom, Start, CenterHorizontally, End).
package i0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val v: Alignment = Alignment.TopStart
    @JvmField val w: Alignment = Alignment.TopCenter
    @JvmField val x: Alignment = Alignment.TopEnd
    @JvmField val y: Alignment = Alignment.CenterStart
    @JvmField val z: Alignment = Alignment.Center
    @JvmField val A: Alignment = Alignment.CenterEnd
    @JvmField val B: Alignment = Alignment.BottomStart
    @JvmField val C: Alignment = Alignment.BottomCenter
    @JvmField val D: Alignment = Alignment.BottomEnd
    @JvmField val E: Alignment.Vertical = Alignment.Top
    @JvmField val F: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val G: Alignment.Vertical = Alignment.Bottom
    @JvmField val H: Alignment.Horizontal = Alignment.Start
    @JvmField val I: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val J: Alignment.Horizontal = Alignment.End
}
