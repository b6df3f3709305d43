/*
 * Fills a box with the paged expense list. Unless the call is skipped, it builds a list-content
 * handler from the paging entries, callbacks, flag states, view model, scope, context, snackbar
 * host and shown-state holders, remembers it, and hands it to the shared item list together with
 * the given list state. When changed masked by 17 equals 16 and the composer is skipping, it keeps
 * the previous output through skipToGroupEnd.
 */
package app.expense.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import app.expense.ui.ExpenseContent
import androidx.paging.compose.LazyPagingItems
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope

class PullToRefreshContent(
    private val listState: LazyListState,
    private val summary: MutableState<Boolean>,
    private val filters: MutableState<Boolean>,
    private val onMonthlyIncome: () -> Unit,
    private val onFilters: () -> Unit,
    private val query: MutableState<Boolean>,
    private val sources: MutableState<Boolean>,
    private val viewModel: Controller,
    private val entries: LazyPagingItems<Expense>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val moreShown: MutableState<String>,
    private val totalsShown: MutableState<String>,
    private val snackbar: SnackbarHostState,
    private val opened: MutableState<Int>
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(outer: BoxScope, composer: Composer, changed: Int) {
        // The list is drawn in a composable block handed this composer (a FunctionN's invoke is not composable).
        val content: @Composable () -> Unit = {
        if ((changed and 17) != 16 || composer.skipping.not()) {
            // moreShown, totalsShown, snackbar and opened are not keys,
            // so the cached handler keeps the instances it captured first even if different ones
            // are passed later.
            val handler = remember(
                summary,
                filters,
                onMonthlyIncome,
                onFilters,
                query,
                sources,
                viewModel,
                entries,
                scope,
                context
            ) {
                // These arguments follow ExpenseListContent's own parameter order, which differs
                // from this class's field order, so matching them by position needs care.
                ExpenseListContent(
                    entries,
                    onMonthlyIncome,
                    onFilters,
                    summary,
                    filters,
                    viewModel,
                    query,
                    sources,
                    moreShown,
                    totalsShown,
                    scope,
                    context,
                    snackbar,
                    opened
                )
            }
            // listState goes to the list directly rather than through the handler, so a new list
            // state takes effect even though it is not a remember key.
            ExpenseContent.ItemList(
                Modifier.fillMaxSize(),
                listState,
                PaddingValues(top = 4.dp, bottom = 16.dp),
                false,
                null,
                null,
                null,
                false,
                handler,
                composer,
                390,
                248
            )
        } else {
            // For example, changed 16 with a skipping composer ends up here, while changed 0 or 17
            // draws the list again.
            composer.skipToGroupEnd()
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
