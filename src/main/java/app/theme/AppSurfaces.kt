package app.theme

import androidx.compose.runtime.Composer

/** The current theme's surfaces (its gradients), in the form the decompiled screens read them. */
object AppSurfaces {
    /** The GradientSet the nearest AppTheme provides. */
    @JvmStatic fun current(composer: Composer): GradientSet = AppThemeKt.currentAppearance(composer)
}
