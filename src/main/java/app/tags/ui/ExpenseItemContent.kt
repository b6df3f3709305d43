/*
 * Renders one row of a tag's paged expense list, deciding from the neighbouring rows whether the
 * expense opens, continues or closes a run of expenses that share the same formatted date label.
 * That run position picks the ExpenseState passed to ExpenseItem, and in BY_DATE mode the opening
 * row also draws an uppercase date header. Display mode is read from shared MutableState on each
 * composition.
 */
package app.tags.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.expense.ui.ExpenseItem
import app.expense.ui.ExpenseState
import app.expense.ui.SummaryCardMode
import app.theme.sectionLabelColor
import com.galvivik.app.domain.model.Expense
import java.util.Locale

class ExpenseItemContent(
    private val expenses: LazyPagingItems<Expense>,
    private val actions: TagDetailViewModel,
    private val currentDisplayMode: MutableState<TagDisplayMode>,
    private val pendingDelete: MutableState<Expense?>,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // An unloaded placeholder yields null, so nothing is drawn at this index until its page
        // arrives.
        val expense = expenses[index] ?: return
        val dateLabel = formatExpenseDate(expense.expenseDate)
        // peek reads the neighbours without signalling the pager that they were accessed, and a
        // missing or unloaded neighbour counts as a change of date.
        val previous = if (index > 0) expenses.peek(index - 1) else null
        val next = if (index < expenses.itemCount - 1) expenses.peek(index + 1) else null
        // Example: labels A, A, B give First for the first row, Last for the second, and Single
        // for the lone B because it is both first and last.
        val isFirst = previous == null || formatExpenseDate(previous.expenseDate) != dateLabel
        val isLast = next == null || formatExpenseDate(next.expenseDate) != dateLabel
        // Date header above the first expense of each day.
        if (currentDisplayMode.value == TagDisplayMode.BY_DATE && isFirst) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language.
            Text(
                text = dateLabel.uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp)
                    .padding(top = 12.dp, bottom = 7.dp),
                color = sectionLabelColor(),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 15.sp,
                ),
            )
        }
        // COMPLETE_LIST forces every row to Single, so rows are chained by date only in the other
        // modes.
        val chain = when {
            currentDisplayMode.value == TagDisplayMode.COMPLETE_LIST || (isFirst && isLast) ->
                ExpenseState.Single

            isFirst -> ExpenseState.First
            isLast -> ExpenseState.Last
            else -> ExpenseState.Middle
        }
        val decoratedModifier = if (currentDisplayMode.value == TagDisplayMode.COMPLETE_LIST) Modifier
            .padding(top = 8.dp)
        else Modifier
        // The handler passed to ExpenseItem uses mode 0, so whatever expense it receives is stored
        // as-is in pendingDelete.
        ExpenseItem(
            expense,
            remember(actions) { actions::select },
            remember { InputChangeHandler(pendingDelete, 0) },
            decoratedModifier,
            SummaryCardMode.Grouped,
            chain,
            true,
            true,
        )
    }
}
