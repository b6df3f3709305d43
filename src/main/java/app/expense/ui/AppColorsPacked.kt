package app.expense.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.packedColor

/** The theme's accent (its primary colour) as the packed colour long that this package's composer-form code reads. */
internal val AppColors.accent: Long get() = primary

/** Text and icons on a surface (the palette's primary text colour), packed, as ContentLambda reads it. */
internal val AppColors.onSurface: Long get() = textPrimary

/** The highlight colour (the palette's blue), packed, as ContentLambda reads it. */
internal val AppColors.highlight: Long get() = blue

/** The warning colour of the offline banner (saffron, as the theme's warningColor()). */
internal val AppColors.warning: Color get() = packedColor(saffron)
