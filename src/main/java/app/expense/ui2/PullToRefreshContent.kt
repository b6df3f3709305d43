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
    private val refreshState: MutableState<Boolean>,
    private val categoriesState: MutableState<Boolean>,
    private val refreshAction: () -> Unit,
    private val incomeSectionAction: () -> Unit,
    private val totalsState: MutableState<Boolean>,
    private val sourcesState: MutableState<Boolean>,
    private val viewModel: Controller,
    private val toastWidthPx: LazyPagingItems<Expense>,
    private val onExpenseAddedAfterSave: CoroutineScope,
    private val context: Context,
    private val activeIncomeMonthTitle: MutableState<String>,
    private val dashboardRows: MutableState<String>,
    private val entryType: SnackbarHostState,
    private val transactionReduce: MutableState<Int>
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(outer: BoxScope, composer: Composer, changed: Int) {
        // The list is drawn in a composable block handed this composer (a FunctionN's invoke is not composable).
        val content: @Composable () -> Unit = {
        // Skips the body only when the changed bits say nothing changed and the composer allows
        // skipping; otherwise it recomposes.
        if ((changed and 17) != 16 || composer.skipping.not()) {
            // activeIncomeMonthTitle, dashboardRows, entryType and transactionReduce are not keys,
            // so the cached handler keeps the instances it captured first even if different ones
            // are passed later.
            val handler = remember(
                refreshState,
                categoriesState,
                refreshAction,
                incomeSectionAction,
                totalsState,
                sourcesState,
                viewModel,
                toastWidthPx,
                onExpenseAddedAfterSave,
                context
            ) {
                ExpenseListContent(
                    toastWidthPx,
                    refreshAction,
                    incomeSectionAction,
                    refreshState,
                    categoriesState,
                    viewModel,
                    totalsState,
                    sourcesState,
                    activeIncomeMonthTitle,
                    dashboardRows,
                    onExpenseAddedAfterSave,
                    context,
                    entryType,
                    transactionReduce
                )
            }
            // The two trailing integers are packed change and default flags for ItemList's
            // parameters; they must stay in step with the arguments passed, or the wrong
            // parameters are treated as defaulted or unchanged.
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
            composer.skipToGroupEnd()
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
