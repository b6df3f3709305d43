// Stand-in: Q4.v0_2 (R8-merged statics) holds androidx.compose.ui.text.font.FontKt.Font(resId, weight, style, loadingStrategy,
// variationSettings) as c(resId, weight, variationSettings), style and loading strategy at their defaults.
package Q4

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

object v0_2 {
    /** Font(resId, weight, variationSettings = settings) */
    @OptIn(ExperimentalTextApi::class)
    @JvmStatic fun c(resId: Int, weight: FontWeight, settings: FontVariation.Settings): Font =
        Font(resId, weight, variationSettings = settings)
}
