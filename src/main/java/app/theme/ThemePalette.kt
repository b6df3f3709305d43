package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.ThemeMode

/**
 * Named colours of the app palette (AppThemeKt reads them by name). They are the swatches of [ColorScheme]:
 * light base, dark base, then each accent as a light/dark pair (saffron, sky = teal, alert = coral,
 * accent = emerald, lavender = violet, highlight = blue, mint = lime, peach = amber).
 */
object ThemePalette {
    @JvmField val lightBackground: Long = ColorScheme.swatch01
    @JvmField val lightSurface: Long = ColorScheme.swatch02
    @JvmField val lightBackgroundAlt: Long = ColorScheme.swatch03
    @JvmField val lightText: Long = ColorScheme.swatch04
    @JvmField val lightTextSecondary: Long = ColorScheme.swatch05
    @JvmField val lightTextTertiary: Long = ColorScheme.swatch06
    @JvmField val lightOutline: Long = ColorScheme.swatch07
    @JvmField val darkBackground: Long = ColorScheme.swatch08
    @JvmField val darkSurface: Long = ColorScheme.swatch09
    @JvmField val darkSurfaceVariant: Long = ColorScheme.swatch10
    @JvmField val darkOutline: Long = ColorScheme.swatch11
    @JvmField val darkText: Long = ColorScheme.swatch12
    @JvmField val darkTextSecondary: Long = ColorScheme.swatch13
    @JvmField val darkTextTertiary: Long = ColorScheme.swatch14
    @JvmField val saffronLight: Long = ColorScheme.swatch15
    @JvmField val saffronDark: Long = ColorScheme.swatch16
    @JvmField val skyLight: Long = ColorScheme.swatch17
    @JvmField val skyDark: Long = ColorScheme.swatch18
    @JvmField val alertLight: Long = ColorScheme.swatch19
    @JvmField val alertDark: Long = ColorScheme.swatch20
    @JvmField val accentLight: Long = ColorScheme.swatch21
    @JvmField val accentDark: Long = ColorScheme.swatch22
    @JvmField val lavenderLight: Long = ColorScheme.swatch23
    @JvmField val lavenderDark: Long = ColorScheme.swatch24
    @JvmField val highlightLight: Long = ColorScheme.swatch25
    @JvmField val highlightDark: Long = ColorScheme.swatch26
    @JvmField val mintLight: Long = ColorScheme.swatch27
    @JvmField val mintDark: Long = ColorScheme.swatch28
    @JvmField val peachLight: Long = ColorScheme.swatch29
    @JvmField val peachDark: Long = ColorScheme.swatch30

    /** The local that carries the current [AppColors] (one local, also read through [ColorScheme.LocalAppColors]). */
    @JvmField val LocalThemeColors: ProvidableCompositionLocal<AppColors> = ColorScheme.LocalAppColors

    /**
     * The colour set used outside any AppTheme (default of the local): the light RAAS_SAFFRON set, built the way
     * AppTheme builds the light branch.
     */
    @JvmStatic fun defaultColors(): AppColors = AppColors(
        false, lightBackground, lightBackgroundAlt, packed(0xFFFFF7E2), lightSurface, lightBackgroundAlt,
        lightSurface, lightOutline, packed(0xFFECE7DE), saffronLight, skyLight, alertLight,
        saffronLight, skyLight, alertLight, accentLight, lavenderLight, highlightLight,
        lightText, lightTextSecondary, lightTextTertiary, packed(0xFF727D83), packed(0x1A172B35),
    )

    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    /** The gradients used outside any AppTheme, from [defaultColors] as AppTheme builds them. */
    @JvmStatic fun defaultGradients(): GradientSet {
        val c = defaultColors()
        return GradientSet(
            listOf(Color(c.primary.toULong()).copy(alpha = 0.13f), Color(c.surface.toULong()), Color(c.backgroundSoft.toULong())),
            listOf(Color(c.background.toULong()), Color(c.backgroundSoft.toULong())),
            listOf(c.coral, c.teal, c.saffron, c.violet, c.emerald).map { Color(it.toULong()) },
            c.primary, c.secondary, c.tertiary,
        )
    }
}

/** Theme mode and appearance profile as stored in the settings. */
data class AppearanceState(
    @JvmField val themeMode: ThemeMode,
    @JvmField val appearanceProfile: AppearanceProfile,
)

/** Gradients and chart colours of the current theme (provided by AppTheme through AppThemeKt.LocalThemeProvider). */
class GradientSet(
    @JvmField val backgroundGradient: List<*>,
    @JvmField val surfaceGradient: List<*>,
    @JvmField val chartColors: List<*>,
    @JvmField val primary: Long,
    @JvmField val secondary: Long,
    @JvmField val tertiary: Long,
) {
    @Suppress("UNCHECKED_CAST") private fun List<*>.colors() = this as List<Color>

    /** Screen background gradient colours (top to bottom); the screens draw them as a vertical gradient. */
    val screenBackground: List<Color> get() = backgroundGradient.colors()

    /** Surface background brush. */
    val surfaceBackground: Brush get() = Brush.verticalGradient(surfaceGradient.colors())

    /** Chart series colours in their fixed order. */
    val chartSeries: List<Color> get() = chartColors.colors()

    /** The profile's accent gradient: primary, secondary, tertiary. */
    val colors: List<Color> get() = listOf(primary, secondary, tertiary).map { Color(it.toULong()) }

    /** The profile's primary colour. */
    val accentColor: Color get() = Color(primary.toULong())
}

/** Shape sizes (dp) of the spacing scale that SpacingDefaults turns into the Material shape set. */
object SpacingValues {
    @JvmField val extraSmall: Float = 4f
    @JvmField val small: Float = 8f
    @JvmField val medium: Float = 12f
    @JvmField val large: Float = 16f
    @JvmField val extraLarge: Float = 24f
}
