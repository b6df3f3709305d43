package app.listing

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
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "Mon, 3 Feb 2025": the day label under which list rows are grouped. */
internal fun dayLabel(millis: Long): String =
    SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(Date(millis))

/** Parses a "#RRGGBB" colour, falling back to [fallback] when the text is not a colour. */
internal fun hexColor(hex: String?, fallback: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(fallback)

/** One expense or income row: category dot, title, category and note, signed amount, optional actions. */
@Composable
internal fun ExpenseRow(
    expense: Expense,
    onClick: (Expense) -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: ((Expense) -> Unit)? = null,
    selectionMode: Boolean = false,
    selected: Boolean = false,
    onEdit: ((Expense) -> Unit)? = null,
    onShare: ((Expense) -> Unit)? = null,
    onDelete: ((Expense) -> Unit)? = null,
) {
    val category = categoryById(expense.categoryId)
    val income = expense.transactionType == TransactionType.INCOME.value
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 3.dp),
        shape = RoundedCornerShape(14.dp),
        color = cardColor(),
        border = androidx.compose.foundation.BorderStroke(1.dp, borderColor()),
    ) {
        Row(
            modifier = Modifier
                .combinedClickable(
                    onClick = { onClick(expense) },
                    onLongClick = onLongClick?.let { { it(expense) } },
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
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
                Box(
                    Modifier.size(12.dp).background(hexColor(category.color, MaterialTheme.colorScheme.primary), CircleShape),
                )
            }
            Column(Modifier.weight(1f)) {
                Text(
                    expense.title.ifBlank { category.displayName },
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                val details = listOfNotNull(category.displayName, expense.note?.takeIf { it.isNotBlank() }) +
                    expense.tags.map { "#" + it.name }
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
                onEdit?.let { edit -> SmallAction(Icons.Rounded.Edit, "Edit") { edit(expense) } }
                onShare?.let { share -> SmallAction(Icons.Rounded.Share, "Share") { share(expense) } }
                onDelete?.let { delete -> SmallAction(Icons.Rounded.Delete, "Delete") { delete(expense) } }
            }
        }
    }
}

@Composable
private fun SmallAction(icon: ImageVector, label: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
        Icon(icon, contentDescription = label, tint = mutedTextColor(), modifier = Modifier.size(18.dp))
    }
}

/** Date header above the first row of each day. */
@Composable
internal fun DayHeader(label: String) {
    Text(
        label.uppercase(Locale.ROOT),
        modifier = Modifier.fillMaxWidth().padding(start = 22.dp, end = 22.dp, top = 12.dp, bottom = 6.dp),
        color = secondaryTextColor(),
        style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold),
    )
}

/** One destination of the bottom bar of the list screens. */
internal class RouteTab(val label: String, val icon: ImageVector, val selected: Boolean, val onClick: () -> Any?)

/** Bottom bar leading to the app's other main routes. */
@Composable
internal fun RouteBar(tabs: List<RouteTab>) {
    NavigationBar(containerColor = cardColor()) {
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = tab.selected,
                onClick = { if (!tab.selected) tab.onClick() },
                icon = { Icon(tab.icon, contentDescription = tab.label) },
                label = { Text(tab.label, maxLines = 1) },
            )
        }
    }
}
