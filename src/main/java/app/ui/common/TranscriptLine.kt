package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.zendavel.Money
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.SplitResult

/** The preview of a split: one line per fund that gets money, then what is left unassigned. */
@Composable
fun transcriptLine(split: SplitResult, funds: List<Fund>) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        split.allocations.forEach { allocation ->
            Row(Modifier.fillMaxWidth()) {
                Text(
                    funds.firstOrNull { it.id == allocation.fundId }?.name ?: allocation.fundId,
                    modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, color = ThemeColors.textPrimary(),
                )
                Text(Money.formatCurrency(allocation.amount), style = MaterialTheme.typography.bodySmall, color = ThemeColors.textPrimary())
            }
        }
        if (split.unallocated > 0.0) {
            Text(
                "${Money.formatCurrency(split.unallocated)} left over (all funds are full)",
                style = MaterialTheme.typography.labelSmall, color = ThemeColors.textSecondary(),
            )
        }
    }
}
