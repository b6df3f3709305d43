/*
 * Draws one row of a category breakdown list: a leading icon, a name over a status line about the
 * selected period, the formatted total, and a check mark when selected. A null category stands for
 * the aggregate row, which gets a tinted square badge and an "All categories" or "All sources"
 * label instead of the category's own icon and name.
 */
package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvivik.app.domain.model.Category
import app.expense.ui.CategoryIcon
import app.expense.ui.ExpenseContent
import app.theme.ThemeColors as ColorScheme
import app.zendavel.Money
import icons.AppIcons

// kind 0: expense categories, otherwise income sources
@Composable
internal fun CategoryDetailRow(kind: Int, category: Category?, total: Double, selected: Boolean) {
    Row(Modifier.padding(horizontal = 11.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (category == null) {
            // Expense rows take the badge accent from the Material theme and income rows from
            // ThemeColors; the badge fill is that accent at 14% alpha.
            val accent = if (kind == 0) MaterialTheme.colorScheme.primary else ColorScheme.primary
            Box(Modifier.size(34.dp).background(accent.copy(alpha = .14f), RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
                // Only the income variant tints the icon explicitly; the expense icon keeps the
                // default tint.
                if (kind == 0) Icon(ExpenseContent.icon(), null, Modifier.size(18.dp))
                else Icon(ExpenseContent.icon(), null, Modifier.size(18.dp), tint = ColorScheme.primary)
            }
        } else CategoryIcon(category.id, null, 34, 17)
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the text column all leftover width, pushing the amount and check mark to
        // the right edge.
        Column(Modifier.weight(1f)) {
            Text(category?.displayName ?: if (kind == 0) "All categories" else "All sources", color = ColorScheme.onSurface, style = MaterialTheme.typography.titleSmall)
            Text(
                if (kind == 0) {
                    // The wording turns only on total being positive, so a total of 0.0 or below
                    // shows the empty-period message.
                    if (total > 0) "Spent in selected period" else "No transactions in selected period"
                } else {
                    if (total > 0) "Received in selected period" else "No income in selected period"
                },
                color = ColorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Text(
            Money.formatCurrency(total),
            color = if (kind == 0) ColorScheme.onSurface else ColorScheme.primary,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
        // The check mark exists only for the selected row and uses the same colour as the amount.
        if (selected) {
            Spacer(Modifier.width(6.dp))
            Icon(AppIcons.check(), "Selected", Modifier.size(17.dp), tint = if (kind == 0) ColorScheme.onSurface else ColorScheme.primary)
        }
    }
}
