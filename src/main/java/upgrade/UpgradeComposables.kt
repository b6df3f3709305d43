package upgrade

import androidx.compose.runtime.Composer
import app.ui.paywall.PaywallSections
import app.ui.paywall.PlanComparison

/** Upgrade-page composables in the form ContentLambda calls them (arguments, composer, changed). */
object UpgradeComposables {
    /** One row of the Free vs Plus table; [striped] rows get a faint tint (PaywallSections.PlanComparisonTable). */
    @JvmStatic
    fun comparisonRow(row: PlanComparison, striped: Boolean, composer: Composer, changed: Int) =
        PaywallSections.PlanComparisonTable(row, striped, composer, changed)
}
