/*
 * Draws one history row inside its day's card. It wraps the shared row content in a Surface whose
 * corner shape follows the row's place in the group. The wrapper computes the signed amount text
 * and its colour from the transaction type, and tints the surface while the row is selected. It
 * provides onShare through LocalExpenseShare, so the inner row's Share action reaches the caller.
 * The expanded and delete-confirm flags live here, keyed by the expense id.
 */
package app.expense.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expense.ui.ExpenseState
import app.expense.ui.LocalExpenseShare
import app.theme.borderColor
import app.theme.cardColor
import app.theme.expenseColor
import app.theme.incomeColor
import app.zendavel.Money
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.TransactionType

/** The card shape of a row by its place in the day's group; rows of one day join into one card. */
internal fun groupShape(state: ExpenseState): Shape = when (state) {
    // Only the ends of a group are rounded, so stacked rows read as one card: First rounds the
    // top, Last rounds the bottom, and Middle rounds neither.
    ExpenseState.Single -> RoundedCornerShape(14.dp)
    ExpenseState.First -> RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
    ExpenseState.Middle -> RectangleShape
    ExpenseState.Last -> RoundedCornerShape(bottomStart = 14.dp, bottomEnd = 14.dp)
}

/**
 * One history row in its day's card: the first commit's row (app.expense.ui's ExpenseItem: badge, title, category
 * and payment, signed amount; a tap opens its details card with Share, Edit and Delete, or toggles it while
 * selecting; a long press starts selecting).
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
    // Keyed on expense.id, so a reused list slot that shows another expense starts collapsed
    // instead of inheriting the open card.
    val expanded = remember(expense.id) { mutableStateOf(false) }
    val deleteAsked = remember(expense.id) { mutableStateOf(false) }
    // Anything that fromValue does not map to INCOME is drawn as an expense, with a "- " sign in
    // the expense colour. Example: an income of 12.5 shows "+ " followed by Money's formatted
    // 12.5.
    val income = TransactionType.fromValue(expense.transactionType) == TransactionType.INCOME
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = groupShape(state),
        color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f) else cardColor(),
        border = BorderStroke(1.dp, borderColor()),
    ) {
        CompositionLocalProvider(LocalExpenseShare provides onShare) {
            // The caller's onClick is wired in as the row's edit action.
            app.expense.ui.ExpenseItem(
                expense = expense,
                title = expense.title,
                amountText = (if (income) "+ " else "- ") + Money.formatCurrency(expense.amount),
                amountColor = if (income) incomeColor() else expenseColor(),
                amountFontSize = 16.sp,
                selectedColor = MaterialTheme.colorScheme.primary,
                separator = " · ",
                selectionMode = selectionMode,
                selected = selected,
                compact = false,
                tablet = false,
                compactReviewRows = false,
                showCategoryRow = false,
                expanded = expanded,
                actionsVisible = deleteAsked,
                onToggleSelect = { onToggleSelect(expense) },
                onEnterSelectionMode = { onEnterSelection(expense) },
                onEdit = onClick,
                onDelete = onDelete,
            )
        }
    }
}
