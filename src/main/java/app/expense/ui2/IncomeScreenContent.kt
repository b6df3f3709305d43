/*
 * Builds the income tab of a history screen as LazyColumn items: a header, filter controls and a
 * stats section, then paged entries with loading, error and empty states taken from the paging
 * refresh state. Items appear in the order they are declared, so the three fixed sections always
 * sit above the entries.
 */
package app.expense.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.fund.ui.FundScreenContent
import com.galvivik.app.domain.model.Category
import com.galvivik.app.domain.model.HistorySummary
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.IncomeScreenContent(
    pagingItems: LazyPagingItems<HistoryEntry>,
    onRetry: () -> Unit,
    onSelectPeriod: () -> Unit,
    selectedPeriod: MutableState<HistorySummary>,
    selectedSource: MutableState<String?>,
    viewModel: HistoryViewModel,
    periodState: MutableState<String>,
    sourceState: MutableState<Category?>,
    filterState: MutableState<Int>,
    sortState: MutableState<Int>,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
    expandedState: MutableState<String?>,
) {
    item("income_header") { FundScreenContent(onRetry, onSelectPeriod, selectedPeriod, selectedSource, 1).invoke(this, currentComposer, 0) }

    item("income_controls") { ScreenLambda(viewModel, periodState, selectedSource, sourceState, filterState, sortState, 3).invoke(this, currentComposer, 0) }

    item("income_stats") { SavingsSectionContent(selectedPeriod, 1).invoke(this) }

    // The swipe hint is added only once at least one entry is loaded.
    if (pagingItems.itemCount > 0) item("income_swipe_hint", content = HistoryComposables.swipeHint)

    // placeholder rows while the first page loads
    if (pagingItems.loadState.refresh is LoadState.Loading) items(4, itemContent = HistoryComposables.loadingItem)

    if (pagingItems.loadState.refresh is LoadState.Error) item("income_error", content = HistoryComposables.error)

    // itemKey takes keys from each entry's id and also yields keys for slots whose entry is not
    // loaded yet; each row receives the whole paging list plus its index.
    items(pagingItems.itemCount, key = pagingItems.itemKey { it.id }) { index ->
        ExpenseListItem(pagingItems, viewModel, scope, context, snackbarHostState, expandedState, index)
    }

    // The empty message needs a finished refresh with no items, so it does not appear while the
    // first page loads or after a refresh error.
    if (pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) item("income_empty", content = HistoryComposables.empty)
}
