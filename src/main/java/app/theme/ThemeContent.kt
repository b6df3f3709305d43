package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.ThemeMode

/** The body AppTheme wraps around its content: MaterialTheme with the app's colour scheme, shapes and type scale. */
@Suppress("UNCHECKED_CAST")
fun materialThemeContent(colorScheme: ColorScheme, content: ComposableLambda): @Composable () -> Unit {
    val body = content as @Composable () -> Unit
    return {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = SpacingDefaults.spacing,
            typography = TypographyDefaults.typography,
            content = body,
        )
    }
}

/** The restart block of AppTheme: composes it again with the same arguments. */
fun appThemeRestart(
    themeMode: ThemeMode,
    appearanceProfile: AppearanceProfile,
    content: ComposableLambda,
    changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    AppThemeKt.AppTheme(themeMode, appearanceProfile, content, composer, W.d_2.a0(changed or 1))
}
