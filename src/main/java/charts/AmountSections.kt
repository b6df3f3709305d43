package charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fund.ui.MonthlyBarChart
import app.theme.ThemeColors
import com.galvivik.app.data.remote.dto.TrendPointDto

/** Charts in the form the decompiled callers use (arguments, composer, changed flags). */
object AmountSections {
    /** The spending trend's bars: one per month of [points] (TrendPointDto), in the theme's accent. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun barChart(points: List<*>, modifier: Modifier?, height: Float, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { MonthlyBarChart(points.map { (it as TrendPointDto).total }, ThemeColors.accent()) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
