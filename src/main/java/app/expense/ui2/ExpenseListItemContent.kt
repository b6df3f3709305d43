/*
 * Renders one row of a paged expense list inside a lazy column. invoke reads the expense at the
 * given index and compares its formatted date with its neighbours' to pick a header and a
 * ListPosition. It then builds remembered callbacks and passes everything to ExpenseItem.
 * Selection is read from the shared selectionState, and editing starts by writing the clicked
 * expense into the shared editing state.
 */
package app.expense.ui2

import app.theme.labelColor
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * One paged expense row. A date header is shown above the first expense of each day, and the
 * row's position within its day decides how it is grouped. Neighbours are read with `peek()`
 * so that looking at them does not trigger loading.
 */
internal class ExpenseListItemContent(
  private val expenses: LazyPagingItems<Expense>,
  private val viewModel: ExpenseOverviewViewModel,
  private val scope: CoroutineScope,
  private val context: Context,
  private val snackbarHostState: SnackbarHostState,
  private val editing: MutableState<Expense?>,
  private val selectionState: MutableState<TripSelectionState>
) {
  @Composable
  operator fun invoke(item: LazyItemScope, index: Int) {
    // Indexing the paging items, unlike peek, can trigger a page load; a null here is a
    // placeholder not yet loaded, and the row then draws nothing.
    val expense = this.expenses[index] ?: return
    val currentDate = formatDate(expense.expenseDate)
    val previous = if (index > 0) this.expenses.peek(index - 1) else null
    val next = if (index < this.expenses.itemCount - 1) this.expenses.peek(index + 1) else null
    // Days are compared as formatted strings, so grouping follows formatDate's output; a neighbour
    // that peek returns as null also counts as a day boundary.
    val showHeader = previous == null || formatDate(previous.expenseDate) != currentDate
    val showFooter = next == null || formatDate(next.expenseDate) != currentDate
    if (showHeader) {
      Text(
        currentDate.uppercase(Locale.ROOT),
        Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 7.dp),
        color = labelColor(),
        style = MaterialTheme.typography.bodySmall.copy(
          fontSize = 11.sp,
          fontWeight = FontWeight.Medium,
          lineHeight = 15.sp
        )
      )
    }

    // Example: a day with one expense gets Single; a day with three gets First, Middle and Last in
    // order.
    val state = if (showHeader && showFooter) {
      ListPosition.Single
    } else if (showHeader) {
      ListPosition.First
    } else if (showFooter) {
      ListPosition.Last
    } else {
      ListPosition.Middle
    }
    // snackbarHostState is not a key, so a new host state passed later would not reach the
    // remembered action.
    val onDelete = remember(viewModel, scope) {
      DeleteWithUndoAction(viewModel, scope, snackbarHostState)
    }
    // With no keys, this lambda keeps the first editing state for the life of the item.
    val onClick = remember {
      { clicked: Expense -> editing.value = clicked }
    }
    val onShare = remember(scope, context) {
      // Kind 0 selects the history share path in ShareExpenseAction.
      ShareExpenseAction(scope, context, snackbarHostState, 0)
    }
    // Reading selectionState.value during composition makes this row recompose whenever the
    // selection changes.
    val selectionSnapshot = this.selectionState.value.active
    val selected = this.selectionState.value.items.containsKey(expense.id)
    // The method references are remembered per view model, so ExpenseItem gets the same callback
    // objects across recompositions.
    val onToggleSelect = remember(viewModel) { viewModel::toggleSelect }
    val onEnterSelection = remember(viewModel) { viewModel::enterSelection }
    ExpenseItem(
      expense,
      state,
      onDelete,
      onClick,
      onShare,
      selectionSnapshot,
      selected,
      onToggleSelect,
      onEnterSelection
    )
  }
}
