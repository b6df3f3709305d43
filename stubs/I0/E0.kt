// Stand-in: I0.E0 holds androidx.compose.ui.platform.InspectionModeKt's LocalInspectionMode (a).
package I0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalInspectionMode

object E0 {
    /** LocalInspectionMode */
    @JvmField val a: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
