// Stand-in: O3.h_2 is Tink's Hex helper (C = Hex.encode: lower-case hex of a byte array), handed on to Kotlin's toHexString,
// R8-merged with an icon getter J: AutoMirrored TrendingDown, beside InsightCard's "reducible_spend" (which icon is guessed).
package O3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingDown
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun C(bytes: ByteArray): String = bytes.toHexString()

    @JvmStatic
    fun J(): ImageVector = Icons.AutoMirrored.Rounded.TrendingDown
}
