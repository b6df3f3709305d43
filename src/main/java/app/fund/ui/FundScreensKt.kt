package app.fund.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.galvivik.app.domain.model.Fund

object FundScreensKt {

    @JvmStatic
    fun FundBalances(fund: Fund, composer: Composer, changed: Int) = app.fund.ui.FundBalances(fund, composer, changed)

    @JvmStatic
    fun FundProgressBar(fund: Fund, composer: Composer, changed: Int) = app.fund.ui.FundProgressBar(fund, composer, changed)

    /** A figure under its label (labeledValue), the colour packed, in the form with its composer. */
    @JvmStatic
    fun LabeledValue(label: String, value: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
        FundViews.labeledValue(label, value, color, modifier, composer, changed)

    /** A button with an icon and a label: filled while [selected], outlined otherwise; in the form with its composer. */
    @JvmStatic
    fun ActionButton(icon: ImageVector, label: String, selected: Boolean, enabled: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val inner: @Composable () -> Unit = { Icon(icon, null); Text(label) }
            if (selected) Button({ onClick() }, modifier, enabled) { inner() }
            else OutlinedButton({ onClick() }, modifier, enabled) { inner() }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
