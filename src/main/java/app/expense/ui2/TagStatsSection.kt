/*
 * Draws one tag's figures as a bordered card: a row of three equal-width stats, built with the
 * private TagStat, and a budget line shown only when the tag has a budget.
 */
package app.expense.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.borderColor
import app.theme.cardColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.Tag

/** A tag's figures: total, entries, average per entry, and the budget left when it has one. */
@Composable
fun TagStatsSection(tag: Tag) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                // Each TagStat gets weight(1f), so the three columns split the row's width equally
                // whatever their text lengths.
                TagStat("Total", Money.formatCurrency(tag.expenseTotal), Modifier.weight(1f))
                TagStat("Entries", tag.expenseCount.toString(), Modifier.weight(1f))
                // An expenseCount of zero gives 0.0 instead of dividing. For example, a total of
                // 300.0 over 4 entries gives 75.0.
                TagStat("Average", Money.formatCurrency(if (tag.expenseCount > 0) tag.expenseTotal / tag.expenseCount else 0.0), Modifier.weight(1f))
            }
            // The line is shown only for a non-null budget. What is left is budget minus total, so
            // it goes below zero once spending passes the budget: a budget of 500 with 620 spent
            // passes -120 to formatCurrency.
            tag.budget?.let { budget ->
                Text(
                    "Budget ${Money.formatCurrency(budget)} · ${Money.formatCurrency(budget - tag.expenseTotal)} left",
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Draws a small secondary-coloured label above a bold value; the caller's modifier sets its width.
 */
@Composable
private fun TagStat(label: String, value: String, modifier: Modifier) {
    Column(modifier) {
        Text(label, color = secondaryTextColor(), style = MaterialTheme.typography.labelMedium)
        Text(value, color = primaryTextColor(), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
    }
}
