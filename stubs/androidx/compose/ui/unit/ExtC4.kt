// Stand-in: Density's member extension Int.toDp() (compiled Density.toDp-u2uoSUM(int)), called on the Density as
// decompiled code names it.
@file:JvmName("UnitExtC4")
package androidx.compose.ui.unit

/** with(density) { px.toDp() } */
fun Density.toDp(px: Int): Dp = px.toDp()
