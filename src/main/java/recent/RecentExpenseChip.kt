/*
 * Draws a chip's two text lines, the title over the formatted amount, in the theme's primary and
 * secondary text colours.
 */
package recent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.textPrimary
import app.theme.textSecondary
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense

/** The inside of a "Repeat recent" chip: the expense's title and amount. */
@Composable
fun RecentExpenseChip(expense: Expense) {
    Column(Modifier.padding(horizontal = 10.dp, vertical = 7.dp)) {
        // Limited to one line, so a long title is cut with an ellipsis instead of making the chip
        // taller.
        Text(expense.title, color = textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
        // The amount uses Money.formatCurrency, the app's shared currency format.
        Text(Money.formatCurrency(expense.amount), color = textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}
