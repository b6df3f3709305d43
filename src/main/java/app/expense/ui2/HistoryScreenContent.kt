/*
 * Builds the history LazyColumn each time it is invoked with a LazyListScope. The header, controls
 * and stats items always come first. The items after them depend on the paging state: the swipe
 * hint needs at least one item, the refresh load state picks the placeholders or the error item,
 * and the empty state appears only when a refresh has finished with zero items. The MutableState
 * holders and callbacks are passed through to the child composables, which read and write the
 * shared screen state.
 */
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
    private val items: LazyPagingItems<Expense>,
    private val onSync: () -> Unit,
    private val onCategories: () -> Unit,
    private val onTop: () -> Unit,
    private val summary: MutableState<Boolean>,
    private val categoriesShown: MutableState<Boolean>,
    private val viewModel: ExpenseOverviewViewModel,
    private val filters: MutableState<HistoryFilters>,
    private val query: MutableState<Any?>,
    private val moreShown: MutableState<List<Expense>>,
    private val totals: MutableState<List<CategoryBreakdown>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val deleting: MutableState<Expense?>,
    private val editing: MutableState<Expense?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Fixed string keys keep the identity of the three top items stable across recompositions
        // and page loads.
        lazyListScope.item(key = "history_header") {
            HistoryHeader(onSync, onCategories, onTop, summary, categoriesShown)
        }
        lazyListScope.item(key = "history_controls") {
            // The controls get the filters, the query, the expanded list and the totals states, so
            // their edits reach the rest of the screen through these shared holders.
            HistoryControls(viewModel, filters, categoriesShown, query, moreShown, totals)
        }
        lazyListScope.item(key = "history_stats") {
            HistoryStats(summary)
        }
        // itemCount counts pages that are not loaded yet, so the hint can appear before any row
        // has been loaded.
        if (items.itemCount > 0) {
            lazyListScope.item(key = "history_swipe_hint", content = ComposableLambdas.lambdaA as @Composable LazyItemScope.() -> Unit)
        }
        if (items.loadState.refresh is LoadState.Loading) {
            // Exactly four placeholder rows are emitted while the refresh is loading, and they can
            // sit beside rows still counted from earlier data.
            lazyListScope.items(count = 4, key = NavigationLambda(22), itemContent = ComposableLambdas.lambdaB as @Composable LazyItemScope.(Int) -> Unit)
        }
        // Loading and Error are different values of the same refresh state, so the placeholders
        // and the error item never appear together.
        if (items.loadState.refresh is LoadState.Error) {
            lazyListScope.item(key = "history_error", content = ComposableLambdas.lambdaC as @Composable LazyItemScope.() -> Unit)
        }
        // itemCount includes pages not yet loaded, so each item reads its own index from
        // items, which loads on access.
        lazyListScope.items(
            count = items.itemCount,
            key = DispatchLambda(NavigationLambda(23), 7, items),
        ) { index ->
            HistoryExpenseItem(index, items, viewModel, scope, context, snackbar, deleting, editing)
        }
        // Both checks are needed. With refresh Loading and itemCount 0, only the placeholders
        // show; with NotLoading and 5 items, no empty item is added.
        if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
            lazyListScope.item(key = "history_empty", content = ComposableLambdas.lambdaD as @Composable LazyItemScope.() -> Unit)
        }
    }
}
