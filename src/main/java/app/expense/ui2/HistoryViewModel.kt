/*
 * Holds the history screen's search text and filters as state flows. It derives three streams from
 * them (paged expenses, a summary and category totals), each built by ExpenseFetchFlow with its
 * own kind. Any change to the search text or the filters restarts all three queries through
 * transformLatest. The DateRangeRequest setters all change the one filter flow, and deletion is
 * handed to DeleteExpenseAction.
 */
package app.expense.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkManager
import app.auth.repository.AuthRepository
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepository
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/** The history view model under the name the income undo job takes it by. */
typealias Controller = HistoryViewModel

class HistoryViewModel(
    val expenseRepository: ExpenseRepository,
    authRepository: AuthRepository,
    internal val workManager: WorkManager,
    internal val syncScheduler: SyncScheduler,
) : ViewModel(), DateRangeRequest {
    /**
     * Read once at construction, and a null id becomes "". Any auth repository other than
     * AuthRepositoryImpl throws ClassCastException.
     */
    val userId = (authRepository as AuthRepositoryImpl)
        .userPreferences.currentUserId() ?: ""

    private val searchQuery = MutableStateFlow("")
    fun getSearchQuery(): StateFlow<String> = searchQuery

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    internal val loading = MutableStateFlow(false)
    fun getLoading(): StateFlow<Boolean> = loading

    /**
     * The filters start at inflow, and every other field keeps the HistoryFilters default.
     */
    private val filter = MutableStateFlow(HistoryFilters(flow = TransactionFlow.INFLOW))
    fun getFilter(): StateFlow<HistoryFilters> = filter
    /** The filters, under the name the screen's filter callbacks update them by. */
    val filterState: MutableStateFlow<HistoryFilters> get() = filter

    /**
     * The paged stream is cached in viewModelScope, so collectors that return share the pages
     * already loaded instead of querying again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyState = combine(
        M6.j0_2.k(searchQuery), filter,
    ) { query, filters -> query to filters }
        .transformLatest(ExpenseFetchFlow<PagingData<Expense>>(0, this))
        .cachedIn(viewModelScope)

    /**
     * WhileSubscribed(5000) stops the upstream query 5 seconds after the last subscriber leaves
     * and keeps the last value. Before the first result, the value is an empty HistorySummary().
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val statsState = combine(
        M6.j0_2.k(searchQuery), filter,
    ) { query, filters -> query to filters }
    .transformLatest(ExpenseFetchFlow<HistorySummary>(1, this))
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HistorySummary())

    /**
     * Despite its name, this emits the category totals (kind 2), starting from an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val monthlyState = combine(
        M6.j0_2.k(searchQuery), filter,
    ) { query, filters -> query to filters }
    .transformLatest(ExpenseFetchFlow<List<CategoryBreakdown>>(2, this))
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** Deletes an entry (queued for the server when it was synced); the undo snackbar can put it back. */
    suspend fun deleteExpense(expense: Expense) {
        // Suspends until the delete action has finished.
        DeleteExpenseAction(this, expense)()
    }

    // The income filter panel's callbacks (DateRangeRequest).
    override fun setQuery(query: String) = setSearchQuery(query)
    /**
     * A null category removes the category filter. Each setter uses update, so concurrent changes
     * to other fields are not lost.
     */
    override fun setCategory(category: String?) = filterState.update { it.copy(category = category) }
    /**
     * A null range resets to THIS_MONTH rather than clearing the date filter.
     */
    override fun setDateRange(range: HistoryDateRange?) = filterState.update { it.copy(dateRange = range ?: PeriodFilter.THIS_MONTH) }
    override fun setPaymentMethod(method: String?) = filterState.update { it.copy(paymentMethod = method) }
    /**
     * A null order resets to NEWEST_FIRST.
     */
    override fun setSortOrder(order: HistorySortOrder?) = filterState.update { it.copy(sortOrder = order ?: SortOrder.NEWEST_FIRST) }
    override fun setCustomFrom(day: Long?) = filterState.update { it.withCustomFrom(day) }
    override fun setCustomTo(day: Long?) = filterState.update { it.withCustomTo(day) }
}
