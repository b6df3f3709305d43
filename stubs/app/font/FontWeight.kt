// Stand-in: app.font.FontWeight is androidx.compose.ui.text.font.FontWeight.Companion (lower-case member names).
package app.font

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

/**
 * Only three of the real companion's weights.
 */
object FontWeight {
    @JvmField val medium: RealFontWeight = RealFontWeight.Medium
    @JvmField val semiBold: RealFontWeight = RealFontWeight.SemiBold
    @JvmField val bold: RealFontWeight = RealFontWeight.Bold
}
