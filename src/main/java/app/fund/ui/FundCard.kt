package app.fund.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.galvivik.app.domain.model.Fund

/**
 * A fund's card: the fund (a tap runs [onClick]) and its two money actions. Which dialog each
 * action opens can't be told: taken as the fund's two, set aside ([onSetAside]) and withdraw
 * ([onWithdraw]).
 */
fun FundCard(fund: Fund, onClick: () -> Unit, onSetAside: () -> Unit, onWithdraw: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val content: @Composable () -> Unit = {
        Column {
            FundListItem(fund) { onClick() }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onSetAside) { Text("Set aside") }
                TextButton(onClick = onWithdraw) { Text("Withdraw") }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}
