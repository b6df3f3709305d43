package app.theme

import androidx.compose.ui.graphics.Color

/** The theme's accent (its primary colour) read off an AppColors, as Kotlin callers name it. */
val AppColors.accent: Color get() = packedColor(primary)

/** The theme's highlight (its blue) read off an AppColors, as Kotlin callers name it. */
val AppColors.highlight: Color get() = packedColor(blue)

/** The theme's success colour (its emerald, as successColor()) read off an AppColors. */
val AppColors.success: Color get() = packedColor(emerald)
