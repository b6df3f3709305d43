// Stand-in: Q4.v0_2 (R8-merged statics) holds an icon getter's cache field b (ImageVector built once) and
// c = androidx.compose.ui.text.font.Font(resId, weight, variationSettings = settings) with the default style
// and loading strategy. Its ExpenseContent member (an app class under this name) is not written here.
package Q4

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

object v0_2 {
    @JvmField
    var b: ImageVector? = null

    /** Font(resId, weight, variationSettings = settings) */
    @OptIn(ExperimentalTextApi::class)
    @JvmStatic
    fun c(resId: Int, weight: FontWeight, settings: FontVariation.Settings): Font =
        Font(resId, weight, variationSettings = settings)
}
