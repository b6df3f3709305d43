// Stand-in: app.dashboard.ComposerIcons is androidx.compose.material.icons.Icons.Filled (mic = Icons.Filled.Mic,
// micOff = Icons.Filled.MicOff; the listening / not-listening icons of the speech prompt).
// contentModifier (used by TransactionEditContent) is not written: which library call it stands for is not known.
package app.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.ui.graphics.vector.ImageVector

object ComposerIcons {
    fun mic(): ImageVector = Icons.Filled.Mic
    fun micOff(): ImageVector = Icons.Filled.MicOff
}
