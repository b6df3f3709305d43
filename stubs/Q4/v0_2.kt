// Stand-in: Q4.v0_2 (R8-merged statics) holds icon getters' cache fields b and i (ImageVector built once) and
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

    /** cache field of the rounded Warning icon (built once by InsightCard) */
    @JvmField
    var i: ImageVector? = null

    /** Font(resId, weight, variationSettings = settings) */
    @OptIn(ExperimentalTextApi::class)
    @JvmStatic
    fun c(resId: Int, weight: FontWeight, settings: FontVariation.Settings): Font =
        Font(resId, weight, variationSettings = settings)
}
