package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon SettingsContent shows as its loading indicator. */
object ExpenseContent {
    // Which glyph the first commit drew can't be told from the code; Refresh is the plainest fit for a loading icon.
    fun getIcon(): ImageVector = Icons.Rounded.Refresh
}
