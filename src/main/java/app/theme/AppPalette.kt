/*
 * Builds the plan and paywall accents from the AppColors of the nearest theme and converts its
 * packed values into Colors; gradientStart is the same colour as accent.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The plan and paywall accents of the current theme. */
data class AppPalette(
    val accent: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
)

/** The current theme's palette: its primary accent, and a primary-to-secondary gradient. */
@Composable
@ReadOnlyComposable
fun appPalette(): AppPalette = appColors().let {
    AppPalette(accent = packedColor(it.primary), gradientStart = packedColor(it.primary), gradientEnd = packedColor(it.secondary))
}
