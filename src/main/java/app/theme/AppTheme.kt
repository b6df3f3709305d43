/*
 * Maps the current theme's packed AppColors values to Compose Colors, under the role names the
 * screens use. Every getter reads the composition local again and builds a fresh result, so
 * nothing is cached and values follow a theme change on the next recomposition.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The current theme's colours as Compose Colors (read from the AppColors that AppTheme provides),
 * under the names the screens use: AppTheme.colors.primary, AppTheme.onBackground ...
 */
object AppTheme {

    /** The accent roles of the current theme. */
    class Colors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val success: Color,
    )

    /**
     * success takes the palette's emerald, the same value that successColor() gives.
     */
    val colors: Colors
        @Composable @ReadOnlyComposable get() = appColors().let {
            Colors(
                primary = packedColor(it.primary),
                secondary = packedColor(it.secondary),
                tertiary = packedColor(it.tertiary),
                success = packedColor(it.emerald),
            )
        }

    /** The text roles as the edit form reads them (AppTheme.colorScheme.textPrimary). */
    class TextColors(val textPrimary: Color)

    val colorScheme: TextColors
        @Composable @ReadOnlyComposable get() = TextColors(packedColor(appColors().textPrimary))

    /**
     * onBackground and colorScheme.textPrimary are the same value.
     */
    val onBackground: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textPrimary)

    val onSurfaceVariant: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textSecondary)

    val muted: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().textMuted)

    val cardBackground: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().surface)

    val cardBorder: Color
        @Composable @ReadOnlyComposable get() = packedColor(appColors().border)
}
