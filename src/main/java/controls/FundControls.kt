package controls

import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.fund.ui.FundPeriod
import app.ui.common.formatRestart

/** The fund editor's stepper controls under the facade name TabRowLambda and WeightedRowLambda call them by. */
object FundControls {

    /** A tonal icon button, in the form with its composer. */
    @JvmStatic
    fun IconToggleButton(icon: ImageVector, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            FilledTonalIconButton(onClick = { onClick() }, enabled = enabled) { Icon(icon, null) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Float.coerceAtMost, R8-merged into this class. */
    @JvmStatic
    fun coerceAtMost(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    /** "12 months", "2 years": the stepper's value in its unit (formatRestart). */
    @JvmStatic
    fun formatPeriodLabel(period: FundPeriod, interval: Int): String = formatRestart(period, interval)
}
