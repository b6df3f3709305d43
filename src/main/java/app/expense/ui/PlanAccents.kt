package app.expense.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.packedColor

// The feature accents PlusPlanContent reads off AppColors.

/** Voice's accent: the secondary colour, as the onboarding's voice page has it. */
internal val AppColors.voiceAccent: Color get() = packedColor(secondary)

/** Insights' accent: the theme's violet. */
internal val AppColors.insightAccent: Color get() = packedColor(violet)

/** The AI's accent: the theme's blue (its highlight). */
internal val AppColors.aiAccent: Color get() = packedColor(blue)

/** The free-plan card's perks: the "WITH RAAS PLUS" feature list. */
@Composable
internal fun PlanFeatureList(color: Color, colors: AppColors) = PlusPlanContent(color, colors)
