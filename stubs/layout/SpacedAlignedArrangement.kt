// Stand-in: layout.SpacedAlignedArrangement is foundation-layout's internal Arrangement.SpacedAligned (space, rtlMirror,
// alignment), which the public Arrangement.spacedBy(space, alignment) builds; layout.SpacingAlignment is the alignment
// lambda spacedBy hands it, here Alignment.CenterHorizontally's (the one call takes it without arguments: the
// children are centred as a group).
package layout

import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

class SpacingAlignment {
    /**
     * Fixed value: every instance carries CenterHorizontally, while the library's spacedBy accepts
     * any horizontal alignment.
     */
    val alignment: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** Arrangement.spacedBy(space.dp, alignment) (spacedBy mirrors in right-to-left layouts, as rtlMirror = true asks) */
@Suppress("UNUSED_PARAMETER")
fun SpacedAlignedArrangement(space: Float, rtlMirror: Boolean, alignment: SpacingAlignment): RealArrangement.Horizontal =
    RealArrangement.spacedBy(space.dp, alignment.alignment)
