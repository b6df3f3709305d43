// Stand-in: layout.Arrangement is androidx.compose.foundation.layout.Arrangement (lower-case members; spacedBy in dp).
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Arrangement {
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
    /** Arrangement.spacedBy(space) */
    @JvmStatic fun spacedBy(space: Dp): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space)
    /** Arrangement.spacedBy(space.dp) */
    @JvmStatic fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
}
