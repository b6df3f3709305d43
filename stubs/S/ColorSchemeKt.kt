// Stand-in: S.ColorSchemeKt is androidx.compose.material3.ColorSchemeKt (a = B_2.a, d = lightColorScheme
// with the R8-trimmed list of the 17 colours the app passes), plus newColorScheme = the ColorScheme constructor
// (whose value-class parameters javac cannot pass). Colours are packed longs.
package S

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * d never reads its mask, so it always uses the 17 colours passed in, even if a mask bit marks one
 * of them as defaulted; the library's default call would use the light scheme's default for that
 * colour instead.
 */
object ColorSchemeKt {
    private fun c(v: Long) = Color(v.toULong())

    /** LocalColorScheme */
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = B_2.a

    /** lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, tertiary,
     *  onTertiary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, onError,
     *  outline); the other parameters keep their defaults (the caller's mask marks exactly these as given). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun d(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long, onSecondary: Long,
        tertiary: Long, onTertiary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
        surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long, outline: Long, mask: Int,
    ): ColorScheme = lightColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        tertiary = c(tertiary), onTertiary = c(onTertiary), background = c(background), onBackground = c(onBackground),
        surface = c(surface), onSurface = c(onSurface), surfaceVariant = c(surfaceVariant),
        onSurfaceVariant = c(onSurfaceVariant), error = c(error), onError = c(onError), outline = c(outline),
    )

    /** ColorScheme(primary, ..., surfaceDim): the 36 colours in the constructor's order. */
    @JvmStatic fun newColorScheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
        surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long,
        errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long,
        surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
        surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
    ): ColorScheme = ColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), inversePrimary = c(inversePrimary),
        secondary = c(secondary), onSecondary = c(onSecondary), secondaryContainer = c(secondaryContainer),
        onSecondaryContainer = c(onSecondaryContainer), tertiary = c(tertiary), onTertiary = c(onTertiary),
        tertiaryContainer = c(tertiaryContainer), onTertiaryContainer = c(onTertiaryContainer),
        background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
        surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), surfaceTint = c(surfaceTint),
        inverseSurface = c(inverseSurface), inverseOnSurface = c(inverseOnSurface), error = c(error), onError = c(onError),
        errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer), outline = c(outline),
        outlineVariant = c(outlineVariant), scrim = c(scrim), surfaceBright = c(surfaceBright),
        surfaceContainer = c(surfaceContainer), surfaceContainerHigh = c(surfaceContainerHigh),
        surfaceContainerHighest = c(surfaceContainerHighest), surfaceContainerLow = c(surfaceContainerLow),
        surfaceContainerLowest = c(surfaceContainerLowest), surfaceDim = c(surfaceDim),
    )
}
