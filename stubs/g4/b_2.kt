// Stand-in: g4.b_2 (R8-merged statics) holds an icon getter C: the rounded AutoAwesome icon, beside InsightsBlock's
// heading (which icon is guessed).
package g4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun C(): ImageVector = Icons.Rounded.AutoAwesome
}
