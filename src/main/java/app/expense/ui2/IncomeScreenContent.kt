package app.expense.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.fund.ui.FundScreenContent
import com.galvivik.app.domain.model.Category
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.IncomeScreenContent(
    pagingItems: LazyPagingItems<HistoryEntry>,
    onRetry: () -> Unit,
    onSelectPeriod: () -> Unit,
    selectedPeriod: MutableState<Period<HistoryPeriod>>,
    selectedSource: MutableState<String?>,
    viewModel: HistoryViewModel,
    periodState: MutableState<Period<*>>,
    sourceState: MutableState<Category?>,
    filterState: MutableState<Int>,
    sortState: MutableState<Int>,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    expandedState: MutableState<String?>,
) {
    item("income_header") { FundScreenContent(onRetry, onSelectPeriod, selectedPeriod, selectedSource, 1) }

    // The final argument 3 and the 1 passed to neighbouring items select the income variant of the
    // shared sections.
    item("income_controls") { ExpenseInvoker(viewModel, periodState, selectedSource, sourceState, filterState, sortState, 3) }

    item("income_stats") { SavingsSectionContent(selectedPeriod, 1) }

    // The hint only appears once at least one entry is loaded.
    if (pagingItems.itemCount > 0) item("income_swipe_hint", content = HistoryComposables.swipeHint)

    // placeholder rows while the first page loads
    if (pagingItems.loadState.refresh is LoadState.Loading) items(4, itemContent = HistoryComposables.loadingItem)

    // These loading and error items sit between the header and the list, so they show above any
    // rows already loaded.
    if (pagingItems.loadState.refresh is LoadState.Error) item("income_error", content = HistoryComposables.error)

    // Rows are keyed by transaction id, so duplicate ids from paging would collide.
    items(pagingItems.itemCount, key = pagingItems.itemKey { it.transaction.transactionId }) { index ->
        ExpenseListItem(pagingItems, viewModel, scope, context, snackbarHostState, expandedState, index)
    }

    // Empty state needs a finished refresh with zero items, so it never shows during loading or
    // after an error.
    if (pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) item("income_empty", content = HistoryComposables.empty)
}
