/*
 * Composable building blocks for the expense list: a labelled summary value, a tinted pill badge,
 * a sync status pill and a single expense row. expenseItem works out the display values (sign,
 * formatted amount and its font size, title casing, separator, and a shape from the row's position
 * in its group). It hands them, with its remembered expanded and delete flags, to ExpenseItem
 * inside a styled Surface. While the delete flag is true, a confirmation dialog is composed under
 * the card, and both of its exits set the flag back to false.
 */
package app.expense.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zendavel.Money
import app.theme.ThemeColors as ColorScheme
import app.ui.UiHelpers
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.TransactionType
import java.util.Locale

@Composable
fun summaryCard(
    label: String,
    value: String,
    modifier: Modifier,
    color: androidx.compose.ui.graphics.Color = ColorScheme.valueColor,
    compact: Boolean
) {
    Column(modifier = modifier) {
        Text(
            label, color = ColorScheme.labelColor,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = if (compact) 9.5.sp else 12.sp,
                lineHeight = if (compact) 12.sp else 16.sp
            )
        )
        Spacer(Modifier.height(if (compact) 1.dp else 3.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The leading icon appears only when the label is exactly "Status"; any other label
            // shows the value text alone. The compact flag shrinks every size in this card.
            if (label == "Status") {
                Icon(ListComposables.statusIcon(), null, Modifier.size(if (compact) 14.dp else 17.dp), tint = color)
                Spacer(Modifier.width(if (compact) 3.dp else 5.dp))
            }
            Text(
                value, color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = if (compact) 11.5.sp else 14.sp,
                    lineHeight = if (compact) 15.sp else 20.sp
                )
            )
        }
    }
}

@Composable
fun highlightBadge(
    label: String,
    color: androidx.compose.ui.graphics.Color,
    modifier: Modifier = Modifier
) {
    // A 999dp corner radius is larger than any badge height, so both ends become fully round. The
    // background is the label colour at 11% alpha, which puts the full-colour text on a faint tint
    // of itself.
    Surface(modifier, RoundedCornerShape(999.dp), color.copy(alpha = 0.11f)) {
        Text(label, color = color)
    }
}

@Composable
fun syncStatusLabel(queued: Int, syncing: Boolean) {
    // Syncing wins over the queue count, so syncing=true with queued=3 shows "Syncing". Only a
    // positive count shows as queued; zero or a negative count falls through to "Synced".
    val textColor = when {
        syncing -> ColorScheme.syncingColor
        queued > 0 -> ColorScheme.queuedColor
        else -> ColorScheme.incomeColor
    }
    val text = when {
        syncing -> "Syncing"
        queued > 0 -> "$queued queued"
        else -> "Synced"
    }
    Surface(
        shape = RoundedCornerShape(999.dp), color = ColorScheme.cardBackground,
        border = BorderStroke(1.dp, textColor.copy(alpha = 0.4f))
    ) {
        Text(text, color = textColor)
    }
}

@Composable
fun expenseItem(
    expense: Expense,
    onDelete: (Expense) -> Unit,
    onEdit: (Expense) -> Unit,
    modifier: Modifier = Modifier,
    groupMode: ExpenseGroupMode,
    state: ExpenseState? = null,
    selected: Boolean,
    compact: Boolean = false,
    onLongClick: ((Expense) -> Unit)? = null,
    showDetails: Boolean = false,
    enabled: Boolean = false,
    onClick: (Expense) -> Unit = {},
    onSwipe: ((Expense) -> Unit)? = null) {
    // Both flags are keyed on expense.id. They survive recomposition for the same expense and
    // reset when this row slot shows a different expense.
    val expanded = remember(expense.id) { mutableStateOf(false) }
    var deleteRequested = remember(expense.id) { mutableStateOf(false) }
    val accent = ColorScheme.accent.normal
    val isGrouped = groupMode == ExpenseGroupMode.Grouped
    val groupedCard = isGrouped && state != null
    // Only grouped rows that have a position capitalise the first character, for example "coffee"
    // becomes "Coffee". Locale.ROOT keeps the result the same whatever the device locale.
    val sentence = if (groupedCard) {
        expense.title.replaceFirstChar { ch -> ch.uppercase(locale = Locale.ROOT) }
    } else expense.title

    // Non-breaking spaces around the middle dot stop the separator from splitting across a line
    // break.
    val separator = if (groupedCard) "\u00A0·\u00A0" else "  |  "

    // Any type other than INCOME is shown as outgoing, with a minus sign and the expense colour.
    val isIncome = TransactionType.fromValue(expense.transactionType) == TransactionType.INCOME
    val sign = if (isIncome) "+" else "-"

    val amountText = "$sign ${Money.formatCurrency(expense.amount)}"
    val amountColor = if (isIncome) ColorScheme.incomeColor else ColorScheme.expenseColor

    // Thresholds are checked from longest down, so the first match wins. A 13-character text gets
    // 13.5sp, a 9-character text keeps 16sp, and 20 characters gets 11.5sp.
    val amountFontSize = when {
        amountText.length >= 16 -> 11.5.sp
        amountText.length >= 14 -> 12.5.sp
        amountText.length >= 12 -> 13.5.sp
        amountText.length >= 10 -> 14.5.sp
        else -> 16.sp
    }

    // Corner rounding follows the item's position within its group.
    val cornerRadius = 14f
    // Top rounds only its upper corners and Bottom only its lower ones, so a Top, Middle, Bottom
    // run looks like one card. A row with no state and a Middle row both stay square.
    val shape = when (state) {
        null -> RectangleShape
        ExpenseState.Single -> RoundedCornerShape(14.dp)
        ExpenseState.Top -> RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
        ExpenseState.Middle -> RectangleShape
        ExpenseState.Bottom -> RoundedCornerShape(bottomEnd = cornerRadius.dp, bottomStart = cornerRadius.dp)
    }
    // Ungrouped rows ignore the position shape and always use 16dp rounding.
    val clipShape = if (!isGrouped) RoundedCornerShape(16.dp) else shape

    // The middle condition is the same as groupedCard. A grouped row with no state gets full width
    // but no padding.
    val mod = if (!isGrouped) modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 4.dp)
    else if (isGrouped && state != null) modifier.fillMaxWidth().padding(horizontal = 16.dp)
    else modifier.fillMaxWidth()

    // groupedCard already implies isGrouped, so elevation is 1dp for grouped rows with a state,
    // 0dp for grouped rows without one, and 3dp for ungrouped rows. In the border, enabled is
    // checked first and overrides both other cases.
    Surface(
        mod, shape = clipShape,
        color = if (enabled) accent.copy(alpha = 0.1f) else ColorScheme.cardBackground,
        shadowElevation = if (isGrouped && groupedCard) 1.dp else if (isGrouped) 0.dp else 3.dp,
        border = when {
            enabled -> BorderStroke(1.5.dp, accent)
            isGrouped && !groupedCard -> null
            else -> BorderStroke(1.dp, ColorScheme.border)
        }
    ) {
        ExpenseItem(
            showDetails = showDetails,
            onClick = onClick,
            expense = expense,
            onSwipe = onSwipe,
            deleteRequested = deleteRequested,
            expanded = expanded,
            accent = accent,
            sentence = sentence,
            amountText = amountText,
            amountColor = amountColor,
            amountFontSize = amountFontSize,
            separator = separator,
            onEdit = onEdit,
            selected = selected,
            isGrouped = isGrouped,
            groupedCard = groupedCard,
            compact = compact,
            enabled = enabled,
            onLongClick = onLongClick
        )
    }

    // The dialog is composed only while the flag is set. Confirming calls onDelete before clearing
    // the flag; dismissing only clears it.
    if (deleteRequested.value) {
        UiHelpers.showConfirmDialog(
            title = "Delete this expense?",
            message = "${expense.title} - ${Money.formatCurrency(expense.amount)} will be removed from your history and monthly totals.",
            confirmLabel = "Delete expense", onConfirm = { onDelete(expense); deleteRequested.value = false },
            onDismiss = { deleteRequested.value = false },
            isDestructive = true,
            hint = "${Money.formatCurrency(expense.amount)} will be returned to your budget."
        )
    }
}
