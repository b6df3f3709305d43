/*
 * Renders one fund card whose click reports that fund's id.
 */
package app.fund.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvivik.app.domain.model.Fund

@Composable
fun FundListItem(
    fund: Fund,
    onFundClick: (String) -> Unit
) {
    // Rebuilt only when the handler or fund changes, giving the card a stable click lambda.
    val onClick = remember(onFundClick, fund) { { onFundClick(fund.id) } }
    FundViews.fundItem(fund, onClick)
}
