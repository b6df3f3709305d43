/*
 * Renders one row of a paged expense list and groups rows by their formatted date. A row compares
 * its date with the dates of its neighbours to decide whether to draw a date header above itself.
 * The same comparison gives the row's position within its date group, and
 * TransactionEditorUi.ExpenseItem uses that position to draw the row. The list, view model, scope,
 * context, snackbar state and selection holder are passed in once. invoke is then called for each
 * index from a lazy list. Delete and share go through the view model and shareExpense, and a click
 * stores the expense in selectedExpense.
 */
package app.expense.ui2

import app.expense.ui.ExpenseState
import app.theme.ThemeColors as ColorScheme
import app.ui.IconResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import android.content.Context
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope

class ExpenseListItem(
    private val expenses: LazyPagingItems<Expense>,
    private val viewModel: HistoryViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val selectedExpense: MutableState<Expense?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing with get can make the paging library load more data. A null result is a
        // placeholder that has not loaded yet, so nothing is drawn for this slot.
        val expense = expenses[index] ?: return
        val date = IconResources.formatDate(expense.expenseDate)
        // peek reads neighbours without starting a load. A neighbour that has not loaded comes
        // back null and counts as a list edge, so a header or footer is shown.
        val previous = if (index > 0) expenses.peek(index - 1) else null
        val next = if (index < expenses.itemCount - 1) expenses.peek(index + 1) else null
        // For dates A, A, B: row 0 gets a header (no previous row). Row 1 gets no header because
        // its date matches row 0, and it gets a footer because row 2 has a different date.
        val headerVisible = previous == null || IconResources.formatDate(previous.expenseDate) != date
        val footerVisible = next == null || IconResources.formatDate(next.expenseDate) != date
        if (headerVisible) {
            Text(
                text = date.uppercase(),
                modifier = Modifier.fillMaxWidth().padding(bottom = 22.dp),
                color = ColorScheme.mutedTextColor(),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 15.sp,
                ),
            )
        }
        // Continuing A, A, B: row 0 is First, row 1 is Last, and row 2 is Single because it has
        // both a header and a footer.
        TransactionEditorUi.ExpenseItem(
            expense = expense,
            position = when {
                headerVisible && footerVisible -> ExpenseState.Single
                headerVisible -> ExpenseState.First
                footerVisible -> ExpenseState.Last
                else -> ExpenseState.Middle
            },
            onDelete = { deleted -> viewModel.deleteExpense(deleted, scope, snackbarHostState) },
            onClick = { clicked -> selectedExpense.value = clicked },
            onShare = { shared -> shareExpense(context, shared, scope, snackbarHostState) },
        )
    }
}
