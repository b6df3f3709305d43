package app.fund.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.textPrimary
import app.theme.textSecondary
import app.zendavel.Money

/** In the edit form of a fund that already holds money: what is saved against the new target. */
@Composable
fun FundPlanSummary(balance: Double, targetAmount: Double) {
    Column(Modifier.padding(12.dp)) {
        Text("Already saved ${Money.formatCurrency(balance)}", color = textPrimary(), style = MaterialTheme.typography.titleSmall)
        Text(
            if (targetAmount > balance) "${Money.formatCurrency(targetAmount - balance)} still to go"
            else "The target is already reached",
            color = textSecondary(),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
