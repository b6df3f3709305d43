// Stand-in: ui.Alignment is androidx.compose.ui.Alignment.Companion (lower-case member names).
package ui

import androidx.compose.ui.Alignment as RealAlignment

/**
 * Exposes only five of the Alignment.Companion values, not the library's full set.
 */
object Alignment {
    @JvmField val topStart: RealAlignment = RealAlignment.TopStart
    @JvmField val center: RealAlignment = RealAlignment.Center
    @JvmField val top: RealAlignment.Vertical = RealAlignment.Top
    @JvmField val centerVertically: RealAlignment.Vertical = RealAlignment.CenterVertically
    @JvmField val start: RealAlignment.Horizontal = RealAlignment.Start
}
