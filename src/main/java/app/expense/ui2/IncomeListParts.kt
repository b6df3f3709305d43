package app.expense.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.expense.ui.ExpenseState
import app.ui.IconResources
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The pieces IncomeScreenContent and PullToRefreshContent name, and the savings list's label and empty state.
// The row is the first commit's ExpenseListItem.

/** A state the list's declared type arguments leave erased; what it holds follows its reader. */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableState<*>.held(): MutableState<T> = this as MutableState<T>

/** The paged entry under the name the income list takes it by. */
typealias HistoryEntry = Expense

/**
 * The income list's content under the name PullToRefreshContent builds it by: IncomeScreenContent, the same values in
 * the same order (the paged entries, the header's two actions, the summary, the filters, the view model, the query,
 * the source totals, the panel's "More" and totals flags, the scope, the context, the snackbar, the opened entry).
 */
class ExpenseListContent(
    private val entries: LazyPagingItems<Expense>,
    private val onMonthlyIncome: () -> Unit,
    private val onFilters: () -> Unit,
    private val summary: MutableState<*>,
    private val filters: MutableState<*>,
    private val viewModel: HistoryViewModel,
    private val query: MutableState<*>,
    private val sources: MutableState<*>,
    private val moreShown: MutableState<*>,
    private val totalsShown: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val snackbar: SnackbarHostState,
    private val opened: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) = list.IncomeScreenContent(
        entries, onMonthlyIncome, onFilters, summary.held(), filters.held(), viewModel, query.held(), sources.held(),
        moreShown.held(), totalsShown.held(), scope, context, snackbar, opened.held(),
    )
}

/** One income entry in the one call IncomeScreenContent makes: the first commit's ExpenseListItem row at [index]. */
@Composable
fun LazyItemScope.ExpenseListItem(
    entries: LazyPagingItems<Expense>, viewModel: HistoryViewModel, scope: CoroutineScope, context: Context,
    snackbar: SnackbarHostState, opened: MutableState<*>, index: Int,
) = ExpenseListItem(entries, viewModel, scope, context, snackbar, opened.held())(this, index)

/** The row ExpenseListItem draws under its facade name: ExpenseItem, outside selection mode. */
object TransactionEditorUi {
    @Composable
    fun ExpenseItem(expense: Expense, position: ExpenseState, onDelete: (Expense) -> Unit, onClick: (Expense) -> Unit, onShare: (Expense) -> Unit) =
        ExpenseItem(expense, position, onDelete, onClick, onShare, false, false, {}, {})
}

/** The day an entry belongs to, as its day header shows it (ExpenseListItem compares days by this text); the pattern is the plainest full date. */
fun IconResources.formatDate(millis: Long): String = SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(Date(millis))

/** Deletes [expense] with the undo snackbar (DeleteWithUndoAction), in the form ExpenseListItem calls it. */
fun HistoryViewModel.deleteExpense(expense: Expense, scope: CoroutineScope, snackbar: SnackbarHostState) =
    DeleteWithUndoAction(this, scope, snackbar)(expense)

/** Shares an income entry as an image (shareIncomeExpense) in [scope]. */
fun shareExpense(context: Context, expense: Expense, scope: CoroutineScope, snackbar: SnackbarHostState) {
    scope.launch { shareIncomeExpense(context, expense, snackbar) }
}

// The list states are the first commit's composable-lambda holders (as HistoryScreenContent takes ComposableLambdas'):
// ComposableLambdasB for the income list, ComposableLambdasC for the savings list.

/** Above the loaded entries (TransactionListItems 3): what a tap on a row does. */
@Suppress("UNCHECKED_CAST")
val HistoryComposables.swipeHint: @Composable LazyItemScope.() -> Unit
    get() = ComposableLambdasB.lambdaA as @Composable LazyItemScope.() -> Unit

/** A placeholder row while the first page loads (ITEM_CONTENT_ALT). */
@Suppress("UNCHECKED_CAST")
val HistoryComposables.loadingItem: @Composable LazyItemScope.(Int) -> Unit
    get() = ComposableLambdasB.lambdaB as @Composable LazyItemScope.(Int) -> Unit

/** The income could not be loaded (TransactionListItems 4). */
@Suppress("UNCHECKED_CAST")
val HistoryComposables.error: @Composable LazyItemScope.() -> Unit
    get() = ComposableLambdasB.lambdaC as @Composable LazyItemScope.() -> Unit

/** No income in the period (TransactionListItems 5). */
@Suppress("UNCHECKED_CAST")
val HistoryComposables.empty: @Composable LazyItemScope.() -> Unit
    get() = ComposableLambdasB.lambdaD as @Composable LazyItemScope.() -> Unit

/** Above the savings months (TransactionListItems 6). */
@Suppress("UNCHECKED_CAST")
val savingsBreakdownLabel: @Composable LazyItemScope.() -> Unit =
    ComposableLambdasC.lambdaA as @Composable LazyItemScope.() -> Unit

/** No month to total yet (TransactionListItems 7). */
@Suppress("UNCHECKED_CAST")
val savingsEmptyContent: @Composable LazyItemScope.() -> Unit =
    ComposableLambdasC.lambdaB as @Composable LazyItemScope.() -> Unit
