/*
 * Draws the recent-expenses block: a header row with a History button, then one row per expense
 * with its title, formatted amount and a delete button. Taps go straight to the caller's
 * callbacks, and nothing is stored here. The content is built as a composable lambda and run with
 * the Composer the caller passes.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.primaryTextColor
import app.theme.sectionTitleColor
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense

/**
 * The recent expenses under their "Recent" header, whose "History" link runs [onAction]; a tap on
 * a row picks it ([onSelect]), its delete button removes it ([onDelete]).
 */
fun FundListSheet(expenses: List<Expense>, onAction: () -> Unit, onDelete: (Expense) -> Unit, onSelect: (Any?) -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the button leaves, which pushes History
                // to the right edge.
                Text("Recent", Modifier.weight(1f), color = sectionTitleColor(), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
                TextButton(onClick = onAction) { Text("History") }
            }
            // Rows come from forEach without keys, so they are matched by position. An empty list
            // shows only the header.
            expenses.forEach { expense ->
                Row(Modifier.fillMaxWidth().clickable { onSelect(expense) }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(expense.title, Modifier.weight(1f), color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium)
                    // Amounts go through Money.formatCurrency, so they follow the user's currency
                    // symbol.
                    Text(Money.formatCurrency(expense.amount), color = primaryTextColor(), style = MaterialTheme.typography.bodyMedium)
                    // The button's own click handler takes the tap, so deleting does not also
                    // select the row.
                    IconButton(onClick = { onDelete(expense) }) { Icon(Icons.Outlined.Delete, contentDescription = "Delete") }
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0) // 0: see ToggleRow
}
