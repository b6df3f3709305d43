// Stand-in: app.glyphs.IconDarkDefault is a material-icons-extended glyph; which one can't be told from its use
// (the dark card's default header icon), so it is the glyph its name points at: Icons.Rounded.DarkMode.
package app.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.ui.graphics.vector.ImageVector

val IconDarkDefault: ImageVector get() = Icons.Rounded.DarkMode
