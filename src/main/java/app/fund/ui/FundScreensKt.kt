package app.fund.ui

import androidx.compose.runtime.Composer
import com.galvivik.app.domain.model.Fund

object FundScreensKt {

    @JvmStatic
    fun FundBalances(fund: Fund, composer: Composer, changed: Int) = app.fund.ui.FundBalances(fund, composer, changed)

    @JvmStatic
    fun FundProgressBar(fund: Fund, composer: Composer, changed: Int) = app.fund.ui.FundProgressBar(fund, composer, changed)
}
