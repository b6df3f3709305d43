// Stand-in: V.a_2 is androidx.compose.material3.tokens.ColorDarkTokens (internal in material3); R8 field names in
// alphabetical order of the tokens the app reads, as packed color longs, taken from the real darkColorScheme() defaults.
package V

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object a_2 {
    private val s = darkColorScheme()
    private fun pk(c: Color): Long = c.value.toLong()
    @JvmField val a: Long = pk(s.errorContainer)
    @JvmField val b: Long = pk(s.inverseOnSurface)
    @JvmField val c: Long = pk(s.inversePrimary)
    @JvmField val d: Long = pk(s.inverseSurface)
    @JvmField val e: Long = pk(s.onErrorContainer)
    @JvmField val f: Long = pk(s.onSecondaryContainer)
    @JvmField val g: Long = pk(s.onTertiaryContainer)
    @JvmField val h: Long = pk(s.outlineVariant)
    @JvmField val i: Long = pk(s.scrim)
    @JvmField val j: Long = pk(s.secondaryContainer)
    @JvmField val k: Long = pk(s.surfaceBright)
    @JvmField val l: Long = pk(s.surfaceContainerHigh)
    @JvmField val m: Long = pk(s.surfaceContainerHighest)
    @JvmField val n: Long = pk(s.surfaceContainerLow)
    @JvmField val o: Long = pk(s.surfaceContainerLowest)
    @JvmField val p: Long = pk(s.surfaceDim)
    @JvmField val q: Long = pk(s.surfaceContainer)
    @JvmField val r: Long = pk(s.tertiaryContainer)
}
