/*
 * Static accessors that read the current theme colours from appColors with the caller's composer,
 * reading them afresh on every call. onAccentColor is different: it is copied once from
 * AppColors.onPrimary when the object is first used. The amber extension returns the palette's
 * saffron.
 */
package theme

import androidx.compose.runtime.Composer
import app.theme.AppColors
import app.theme.appColors

/**
 * The current theme's colours as packed values, as the sign-in and insight composables
 * (app/app/instance/AuthUi.kt) read them: the palette, card and border colours, title and
 * subtitle text, and the colour drawn on the accent.
 */
object AppTheme {
    @JvmStatic fun colors(composer: Composer): AppColors = appColors(composer)

    @JvmStatic fun cardColor(composer: Composer): Long = appColors(composer).surface

    @JvmStatic fun borderColor(composer: Composer): Long = appColors(composer).border

    @JvmStatic fun titleColor(composer: Composer): Long = appColors(composer).textPrimary

    @JvmStatic fun subtitleColor(composer: Composer): Long = appColors(composer).textSecondary

    /** The text colour on the primary (accent) colour. */
    val onAccentColor: Long = AppColors.onPrimary
}

/** The palette's amber: AppColors names it saffron (the nearest of its colours). */
val AppColors.amber: Long get() = saffron
