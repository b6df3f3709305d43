package app.expense.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.zendavel.Money

/**
 * The savings list SavingsPullToRefreshContent lays out: what has been saved in all (the view
 * model's savings overview), then the goal actions, each named after its callback. The goals,
 * selected goal, dialog and summary states are carried for the caller's sheets.
 */
fun LazyListScope.renderSavingsList(
    onAddGoal: () -> Unit,
    onDeposit: () -> Unit,
    dialogState: MutableState<*>,
    goalsState: MutableState<*>,
    onWithdraw: () -> Unit,
    selectedGoalState: MutableState<*>,
    viewModel: SavingsViewModel,
    summaryState: MutableState<*>,
) {
    item(key = "savings_total") {
        val overview by viewModel.savingsOverview.collectAsState()
        Text(
            "Saved ${Money.formatCurrency(overview.totalSaved)}", Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleLarge, color = ThemeColors.onSurface(),
        )
    }
    item(key = "savings_goal_actions") {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = onAddGoal) { Text("Add goal") }
            TextButton(onClick = onDeposit) { Text("Deposit") }
            TextButton(onClick = onWithdraw) { Text("Withdraw") }
        }
    }
}
