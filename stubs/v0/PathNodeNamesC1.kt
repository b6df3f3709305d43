// Stand-in: v0.m_2, k_2, r_2, w_2, s_2 and i_2 are androidx.compose.ui.graphics.vector.PathNode's node classes
// (MoveTo, HorizontalTo, RelativeCurveTo, RelativeReflectiveCurveTo, RelativeHorizontalTo; i_2.c = Close), as the
// Rounded.Remove icon's nodes in app/app/instance/MediaTypeKt.kt show.
package v0

import androidx.compose.ui.graphics.vector.PathNode

typealias m_2 = PathNode.MoveTo
typealias k_2 = PathNode.HorizontalTo
typealias r_2 = PathNode.RelativeCurveTo
typealias w_2 = PathNode.RelativeReflectiveCurveTo
typealias s_2 = PathNode.RelativeHorizontalTo

object i_2 {
    /** PathNode.Close */
    @JvmField val c: PathNode.Close = PathNode.Close
}
