package app.expense.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.expense.ui.ExpenseState
import app.theme.borderColor
import app.theme.cardColor
import app.theme.incomeColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.TransactionType
import com.galvivik.app.domain.model.categoryById

/** The card shape of a row by its place in the day's group; rows of one day join into one card. */
internal fun groupShape(state: ExpenseState): Shape = when (state) {
    ExpenseState.Single -> RoundedCornerShape(14.dp)
    ExpenseState.First -> RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
    ExpenseState.Middle -> RectangleShape
    ExpenseState.Last -> RoundedCornerShape(bottomStart = 14.dp, bottomEnd = 14.dp)
}

/**
 * One history row: category dot (a check circle in selection mode), title, category, note and tags,
 * the signed amount, share and delete. A tap opens it (or toggles it while selecting), a long
 * press starts selection mode with it.
 */
@Composable
fun ExpenseItem(
    expense: Expense,
    state: ExpenseState,
    onDelete: (Expense) -> Unit,
    onClick: (Expense) -> Unit,
    onShare: (Expense) -> Unit,
    selectionMode: Boolean,
    selected: Boolean,
    onToggleSelect: (Expense) -> Unit,
    onEnterSelection: (Expense) -> Unit,
) {
    val category = categoryById(expense.categoryId)
    val income = expense.transactionType == TransactionType.INCOME.value
    val dot = runCatching { Color(android.graphics.Color.parseColor(category.color)) }.getOrDefault(MaterialTheme.colorScheme.primary)
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = groupShape(state),
        color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        Row(
            modifier = Modifier
                .combinedClickable(
                    onClick = { if (selectionMode) onToggleSelect(expense) else onClick(expense) },
                    onLongClick = { if (selectionMode) onToggleSelect(expense) else onEnterSelection(expense) },
                )
                .padding(start = 12.dp, top = 10.dp, bottom = 10.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (selectionMode) {
                Icon(
                    if (selected) Icons.Rounded.CheckCircle else Icons.Rounded.RadioButtonUnchecked,
                    contentDescription = if (selected) "Selected" else "Not selected",
                    tint = if (selected) MaterialTheme.colorScheme.primary else mutedTextColor(),
                )
            } else {
                Box(Modifier.size(12.dp).background(dot, CircleShape))
            }
            Column(Modifier.weight(1f)) {
                Text(
                    expense.title.ifBlank { category.displayName },
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val details = listOfNotNull(category.displayName, expense.note?.takeIf { it.isNotBlank() }) + expense.tags.map { "#" + it.name }
                Text(
                    details.joinToString(" · "),
                    color = secondaryTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                (if (income) "+" else "-") + Money.formatCurrency(expense.amount),
                color = if (income) incomeColor() else primaryTextColor(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            if (!selectionMode) {
                IconButton(onClick = { onShare(expense) }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Rounded.Share, contentDescription = "Share", tint = mutedTextColor(), modifier = Modifier.size(18.dp))
                }
                IconButton(onClick = { onDelete(expense) }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Rounded.Delete, contentDescription = "Delete", tint = mutedTextColor(), modifier = Modifier.size(18.dp))
                }
            }
        }
    }
}
