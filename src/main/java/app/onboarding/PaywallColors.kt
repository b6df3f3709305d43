package app.onboarding

import app.theme.AppColors

// The palette slots PaywallContent reads off AppColors, as the packed colour longs its calls take.

/** The theme's accent: its primary colour. */
internal val AppColors.accent: Long get() = primary

/** The colour of a positive state ("Active", "Best value"): the theme's emerald, as successColor(). */
internal val AppColors.positive: Long get() = emerald

/** The warning colour (the offline notice): the theme's saffron, as warningColor(). */
internal val AppColors.warning: Long get() = saffron

/** Start of the Play tile's gradient: the primary colour, as appPalette's gradientStart. */
internal val AppColors.gradientStart: Long get() = primary

/** End of the Play tile's gradient: the secondary colour, as appPalette's gradientEnd. */
internal val AppColors.gradientEnd: Long get() = secondary
