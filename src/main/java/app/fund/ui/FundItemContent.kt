/*
 * Compose lambda for one lazy-list item that draws a fund as balances when variant is 0 and as a
 * progress bar for any other variant, unless the composer allows skipping.
 */
package app.fund.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galvivik.app.domain.model.Fund

class FundItemContent(val fund: Fund, val variant: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        qi: Composer,
        i: Int,
    ) {
        when (variant) {
            0 -> {
                if (((i and 0x11) == 16) && qi.skipping) qi.skipToGroupEnd() else FundBalances(fund, qi, 0)
            }
            else -> {
                if (((i and 0x11) == 16) && qi.skipping) qi.skipToGroupEnd() else FundProgressBar(fund, qi, 0)
            }
        }
    }
}
