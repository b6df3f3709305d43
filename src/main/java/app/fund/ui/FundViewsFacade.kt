package app.fund.ui

import androidx.compose.runtime.Composable
import com.galvivik.app.domain.model.Fund

/** The fund views under the facade name the screen pieces call them by. */
object FundViews {

    @Composable
    fun fundItem(fund: Fund, onClick: () -> Unit) = app.fund.ui.fundItem(fund, onClick)
}
