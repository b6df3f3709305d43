/*
 * Draws a compact row for a transaction type: an icon followed by the word "Expense" or "Income".
 * The constructor values fix how it looks, and the composable invoke reads them on each call. Only
 * EXPENSE gets the expense icon and wording; any other type falls to the upward arrow and
 * "Income".
 */
package app.expense.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.arrowUpwardIcon
import app.theme.labelColor
import app.theme.mutedColor
import app.ui.expenseIcon
import com.galvivik.app.domain.model.TransactionType

/**
 * When useGivenColor is false, color is ignored, and the icon and text take the theme's muted and
 * label colours instead.
 */
class TransactionTypeLambda(
    val transactionType: TransactionType,
    val useGivenColor: Boolean,
    val color: Color,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        val isExpense = transactionType == TransactionType.EXPENSE
        // A variant of 0 gives an 18 dp icon, and any other value, such as 1 or -1, gives 17 dp.
        val iconSize = if (variant == 0) 18.dp else 17.dp

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector =
                    if (isExpense) {
                        expenseIcon()
                    } else {
                        arrowUpwardIcon()
                    },
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = if (useGivenColor) color else mutedColor(),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = if (isExpense) "Expense" else "Income",
                color = if (useGivenColor) color else labelColor(),
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
