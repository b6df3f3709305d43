package fund

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.fund.ui.FundsOverview
import com.galvivik.app.domain.model.FundOverview

/** Fund composables in the form ContentLambda calls them (arguments, composer, changed). */
object FundComposables {
    /** The overview card of all funds with the month-by-month figures it is given (FundsListParts' FundsOverview). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun overviewCard(overview: FundOverview, monthlyHistory: List<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FundsOverview(overview, monthlyHistory as List<Double>) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
