package app.expense.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The segmented selector in the compiled form (arguments, composer, changed, defaults) the budget-period row calls. */
object SegmentedSelector {
    /**
     * One segment per label, [selectedIndex] marked, [height] dp high in [modifier]; a picked segment hands its
     * index to [onIndexSelected]. The sixth argument is left to its default by the one caller and is not used.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun selector(labels: List<String>, selectedIndex: Int, onIndexSelected: Function1<*, *>, modifier: Modifier, height: Float, unused: Float, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier.height(height.dp), contentAlignment = Alignment.Center) {
                app.ui.common.SegmentedSelector(labels.indices.toList(), selectedIndex, { labels[it] }) { (onIndexSelected as (Int) -> Any?)(it) }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
