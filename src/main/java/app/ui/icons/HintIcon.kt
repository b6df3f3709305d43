package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lightbulb
import androidx.compose.ui.graphics.vector.ImageVector

/** The glyph of a hint line (a light bulb: which glyph is meant cannot be told). */
val hintIcon: ImageVector get() = Icons.Rounded.Lightbulb
