package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PrivacyTip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.theme.ThemeColors
import app.zendavel.Money
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import app.fund.ui.FundEditorSheetContent
import app.fund.ui.WithdrawSheetContent
import com.galvivik.app.domain.model.Fund

object AppUiKt {
    /** [HeaderTitle] in the form with its composer (ScreenDispatch). */
    @JvmStatic
    fun HeaderTitle(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.ui.common.HeaderTitle(text) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    fun privacyIcon(): ImageVector = Icons.Rounded.PrivacyTip

    /** The cache of the trend card's bar-chart glyph (Rounded.BarChart), built once by its first caller. */
    @JvmField
    var barChartIcon: ImageVector? = null

    /**
     * A change against a comparison ([label], e.g. "vs last month"): the signed amount, its percent when known. More
     * spending is drawn in the error colour, less in the income colour.
     */
    @JvmStatic
    fun deltaRow(delta: Double, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, percent: Int?, label: String) {
        val content: @Composable () -> Unit = {
            val sign = if (delta > 0) "+" else if (delta < 0) "-" else ""
            Text(
                sign + Money.formatCurrency(Math.abs(delta)) + (percent?.let { " ($it%)" } ?: "") + " " + label,
                color = if (delta > 0) ThemeColors.error() else ThemeColors.incomeColor(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun FundEditorSheet(fund: Fund?, onDismiss: () -> Unit, onSave: (String, Double, String, Long, Int?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FundEditorSheetContent(fund, onDismiss, onSave) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun WithdrawSheet(fund: Fund, onDismiss: () -> Unit, onWithdraw: (Double, String?, Boolean) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { WithdrawSheetContent(fund, onDismiss, onWithdraw) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
