package app.expense.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumn content of the history screen.
 *
 * Emits all LazyColumn items: header, controls, stats, swipe hint, error/loading states,
 * paginated expense items, and empty state.
 */
internal class HistoryScreenContent(
    private val pagerState: LazyPagingItems<Expense>,
    private val onFilterClick: () -> Unit,
    private val onCategoryClick: () -> Unit,
    private val onDateClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val scrollState: MutableState<Boolean>,
    private val owner: ExpenseOverviewViewModel,
    private val filterState: MutableState<HistoryFilters>,
    private val statsState: MutableState<Any?>,
    private val historyItems: MutableState<List<Expense>>,
    private val summaryItems: MutableState<List<CategoryBreakdown>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val dialogState: SnackbarHostState,
    private val onDelete: MutableState<Expense?>,
    private val onEdit: MutableState<Expense?>,
) : (LazyListScope) -> Unit {
    /**
     * Item keys must stay unique within the list; the fixed string keys must not collide with the
     * keys of the paged expenses.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = "history_header") {
            HistoryHeader(onFilterClick, onCategoryClick, onDateClick, expandedState, scrollState)
        }
        lazyListScope.item(key = "history_controls") {
            HistoryControls(owner, filterState, scrollState, statsState, historyItems, summaryItems)
        }
        lazyListScope.item(key = "history_stats") {
            HistoryStats(expandedState)
        }
        if (pagerState.itemCount > 0) {
            // The swipe hint only appears once at least one expense is loaded.
            lazyListScope.item(key = "history_swipe_hint", content = ComposableLambdas.lambdaA as @Composable LazyItemScope.() -> Unit)
        }
        if (pagerState.loadState.refresh is LoadState.Loading) {
            // Four placeholder rows stand in for the list while the first page refreshes.
            lazyListScope.items(count = 4, key = NavigationLambda(22), itemContent = ComposableLambdas.lambdaB as @Composable LazyItemScope.(Int) -> Unit)
        }
        // The error row is added alongside any items that are already loaded, not in place of
        // them.
        if (pagerState.loadState.refresh is LoadState.Error) {
            lazyListScope.item(key = "history_error", content = ComposableLambdas.lambdaC as @Composable LazyItemScope.() -> Unit)
        }
        // itemCount includes pages not yet loaded, so each item reads its own index from
        // pagerState, which loads on access.
        lazyListScope.items(
            count = pagerState.itemCount,
            key = DispatchLambda(NavigationLambda(23), 7, pagerState),
        ) { index ->
            HistoryExpenseItem(index, pagerState, owner, scope, context, dialogState, onDelete, onEdit)
        }
        // The empty state needs a finished refresh; while loading or after an error, zero items
        // shows placeholders or the error instead.
        if (pagerState.loadState.refresh is LoadState.NotLoading && pagerState.itemCount == 0) {
            lazyListScope.item(key = "history_empty", content = ComposableLambdas.lambdaD as @Composable LazyItemScope.() -> Unit)
        }
    }
}
