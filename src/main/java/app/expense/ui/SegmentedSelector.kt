/*
 * Exposes the segmented selector with Composer, changed flags and a defaults mask as plain
 * parameters. It runs SegmentedBarContent inside a BoxWithConstraints of the given height on the
 * passed composer. Bit 32 of defaults marks the sixth argument as omitted: defaults 32 gives 4 dp
 * padding, and defaults 0 uses segmentPadding as passed.
 */
package app.expense.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The segmented selector in the compiled form (arguments, composer, changed, defaults) the budget-period row calls. */
object SegmentedSelector {
    /**
     * One segment per label, [selectedIndex] marked, [height] dp high in [modifier], drawn by the first commit's
     * SegmentedBarContent; a picked segment hands its index to [onIndexSelected]. The sixth argument, the labels'
     * side padding, is left to its default by the one caller.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun selector(labels: List<String>, selectedIndex: Int, onIndexSelected: Function1<*, *>, modifier: Modifier, height: Float, segmentPadding: Float, composer: Composer, changed: Int, defaults: Int) {
        // The default padding is not known: 4 dp, the plainest small inset.
        val padding = if ((defaults and 32) != 0) 4f else segmentPadding
        val content: @Composable () -> Unit = {
            BoxWithConstraints(modifier.height(height.dp)) {
                // height arrives as a plain Float and becomes dp here, so 44f means 44 dp. The
                // index callback is cast from unknown types to (Int) -> Unit.
                with(SegmentedBarContent(labels, selectedIndex, onIndexSelected as (Int) -> Unit, padding)) { invoke() }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
