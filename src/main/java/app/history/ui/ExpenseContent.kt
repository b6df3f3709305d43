package app.history.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
 * The history's header: the period the filters pick and its totals. Which action each callback is
 * can't be told: taken as the built history header's two, [onFilters] shows the filters and
 * [onBreakdown] the category breakdown.
 */
fun ExpenseContent(summary: HistorySummary, filters: HistoryFilters, onFilters: () -> Unit, onBreakdown: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(filters.period.label, Modifier.weight(1f), color = primaryTextColor(), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onFilters) { Text("Filters") }
            }
            Text(
                "Spent ${Money.formatCurrency(summary.outflow)} · Received ${Money.formatCurrency(summary.inflow)} · ${summary.entries} entries",
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            TextButton(onClick = onBreakdown) { Text("Show categories") }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}
