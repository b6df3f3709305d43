/*
 * Maps the voice-entry colour roles onto the current app theme's colours.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** Colour roles of the voice entry surfaces, read from the current app theme. */
object ColorTokens {
    /**
     * Each role rebuilds a Color from the theme's packed value through toULong. Reading
     * appColors() confines these getters to composition, and ReadOnlyComposable marks them as only
     * reading it.
     */
    val accent: Color @Composable @ReadOnlyComposable get() = Color(appColors().primary.toULong())
    val border: Color @Composable @ReadOnlyComposable get() = Color(appColors().border.toULong())
    val success: Color @Composable @ReadOnlyComposable get() = Color(appColors().emerald.toULong())
    val surface: Color @Composable @ReadOnlyComposable get() = Color(appColors().surface.toULong())
    val text: Color @Composable @ReadOnlyComposable get() = Color(appColors().textPrimary.toULong())
    val textMuted: Color @Composable @ReadOnlyComposable get() = Color(appColors().textMuted.toULong())
    val textSecondary: Color @Composable @ReadOnlyComposable get() = Color(appColors().textSecondary.toULong())
}
