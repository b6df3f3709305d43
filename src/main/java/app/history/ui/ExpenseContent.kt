/*
 * Draws the income list's header row, summary line and monthly-income button. It is a plain
 * function that takes a Composer and runs its composable content with it, not a @Composable
 * itself.
 */
package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expense.ui2.HistoryFilters
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.HistorySummary

/**
 * The income list's header (FundScreenContent variant 1, the first item of IncomeScreenContent): the period the
 * filters pick and what came in. Which action each callback is can't be told: [onMonthlyIncome] opens the
 * monthly-income editor, [onFilters] opens the filter panel's "More".
 */
fun ExpenseContent(summary: HistorySummary, filters: HistoryFilters, onMonthlyIncome: () -> Unit, onFilters: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // Built as a lambda so it can be run with the passed-in Composer.
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The title takes all the spare width, which pushes the Filters button to the end
                // of the row.
                Text(filters.period.label, Modifier.weight(1f), color = primaryTextColor(), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onFilters) { Text("Filters") }
            }
            // Incoming entries are counted as all entries minus the outflow entries. With 12
            // entries of which 9 are outflows, the line reads "3 entries".
            Text(
                "Received ${Money.formatCurrency(summary.inflow)} · ${summary.entries - summary.outflowEntries} entries",
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // Sits below the summary line, outside the title row.
            TextButton(onClick = onMonthlyIncome) { Text("Monthly income") }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}
