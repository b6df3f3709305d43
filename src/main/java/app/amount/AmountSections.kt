package app.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fund.ui.FundViews

/** The amount pieces under the facade name DialogDispatch calls them by. */
object AmountSections {

    /** An amount under its label (labeledValue), the colour packed, in the form with its composer. */
    @JvmStatic
    fun labeledAmount(label: String, value: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
        FundViews.labeledValue(label, value, color, modifier, composer, changed)
}
