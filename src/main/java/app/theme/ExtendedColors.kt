package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Status colours beyond the palette's roles, as composables read them. */
class ExtendedColors(val warning: Color)

/** The current theme's status colours (warning: saffron). */
@Composable @ReadOnlyComposable
fun extendedColors(): ExtendedColors = ExtendedColors(packedColor(appColors().saffron))
