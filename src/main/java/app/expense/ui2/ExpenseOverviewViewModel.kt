package app.expense.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.work.WorkManager
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import app.auth.repository.TagRepository
import app.auth.repository.getCategoryBreakdown
import app.auth.repository.getPagedExpenses
import app.auth.repository.getSummary
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The overview view model under the name the delete-undo snackbar takes it by. */
typealias ExpensesViewModel = ExpenseOverviewViewModel

/**
 * Screen state for the expense overview: search text and filters drive paged expenses, a summary
 * and a category breakdown, all re-queried together.
 */
class ExpenseOverviewViewModel(
    internal val expenseRepository: ExpenseRepository,
    authRepository: AuthRepository,
    val tagRepository: TagRepository,
    internal val aiApiService: AiApiService,
    internal val workManager: WorkManager,
    internal val syncScheduler: SyncScheduler
) : ViewModel(), DateRangeRequest {

    /**
     * Empty string when no user is stored; the cast fails for any other AuthRepository.
     */
    internal val currentUserId = (authRepository as AuthRepositoryImpl).userPreferences.currentUserId() ?: ""

    private val _uiState = MutableStateFlow(TripSelectionState())
    val uiState: StateFlow<TripSelectionState> = _uiState

    /**
     * Spare buffer slot lets tryEmit succeed without a collector suspending, so one refresh
     * request is held rather than dropped.
     */
    private val _refreshRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val refreshRequests: SharedFlow<String> = _refreshRequests

    /** The selection state and the message flow, under the names the tagging jobs write them by. */
    internal val mutableUiState: MutableStateFlow<TripSelectionState> get() = _uiState
    internal val mutableRefreshRequests: MutableSharedFlow<String> get() = _refreshRequests

    /** In selection mode, a tap adds the expense to the selection or takes it out again. */
    fun toggleSelect(expense: Expense) {
        _uiState.update { state ->
            if (!state.active) return@update state
            val items = state.items.toMutableMap()
            if (items.remove(expense.id) == null) {
                items[expense.id] = SelectedExpense(expense.id, expense.amount, expense.expenseDate)
            }
            state.copy(items = items)
        }
    }

    /** Starts selection mode with just this expense selected. */
    fun enterSelection(expense: Expense) {
        _uiState.value = TripSelectionState(
            active = true,
            items = mapOf(expense.id to SelectedExpense(expense.id, expense.amount, expense.expenseDate)),
        )
    }

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    private val _showFilters = MutableStateFlow(false)
    val showFilters: StateFlow<Boolean> = _showFilters

    /**
     * Starts on outflow only, so money coming in is hidden until the flow filter is changed.
     */
    private val _filterState = MutableStateFlow(
        HistoryFilters(
            flow = FlowType.OUTFLOW
        )
    )
    val filterState: StateFlow<HistoryFilters> = _filterState
    /** The filters, under the name the route's filter arguments are applied by. */
    internal val filter: MutableStateFlow<HistoryFilters> get() = _filterState

    // Pipes the paging state to the UI and triggers a refresh when search or filters change
    val filteredExpenses = combine(M6.j0_2.k(searchQuery), filterState) { search, filters ->
        search to filters
    }
        .flatMapLatest { (search, filters) ->
            expenseRepository.getPagedExpenses(search, filters)
        }
        .cachedIn(viewModelScope)

    /**
     * flatMapLatest drops the previous summary query once search or filters change, so stale
     * totals never arrive late.
     */
    val historySummary = combine(M6.j0_2.k(searchQuery), filterState) { search, filters ->
        search to filters
    }
        .flatMapLatest { (search, filters) ->
            expenseRepository.getSummary(search, filters)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            HistorySummary()
        )

    /**
     * Shares the same search and filter inputs as the summary, so both views always describe the
     * same set of expenses.
     */
    val categoryBreakdown = combine(M6.j0_2.k(searchQuery), filterState) { search, filters ->
        search to filters
    }
        .flatMapLatest { (search, filters) ->
            expenseRepository.getCategoryBreakdown(search, filters)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Allows the UI to select exactly which visual category the user wants to filter against
    fun updateFilter(category: String?) {
        // Null clears the category filter; every other field of the filters is kept.
        _filterState.update { it.copy(category = category) }
    }

    /** True while "Sync now" waits for the sync worker. */
    val isSyncing = MutableStateFlow(false)

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun toggleFilters() {
        _showFilters.value = !_showFilters.value
    }

    /** Leaves selection mode without tagging anything. */
    fun clearSelection() {
        _uiState.value = TripSelectionState()
    }

    /** Deletes the expense (queued for the server when it was synced); [restoreExpense] undoes it. */
    fun deleteExpense(expense: Expense) {
        viewModelScope.launch {
            expenseRepository.deleteExpense(expense.id).onFailure {
                _refreshRequests.tryEmit(it.message ?: "Couldn't delete the transaction.")
            }
        }
    }

    /** Puts a just-deleted expense back and drops its queued delete. */
    fun restoreExpense(expense: Expense) {
        viewModelScope.launch { saveExpenseAction(this@ExpenseOverviewViewModel, expense) }
    }

    /** "Sync now": runs the sync worker once and waits for it (at most 30 s). */
    fun refresh() {
        viewModelScope.launch { syncNowAndAwait(this@ExpenseOverviewViewModel) }
    }

    companion object {
        val TAG_COLORS = listOf("#4DD9DC", "#FF6B6B", "#9B72FF", "#FF9F43", "#FF6FD8", "#C8F135")
    }


    // The filter panel's and search bar's callbacks (DateRangeRequest).
    override fun setQuery(query: String) = setSearchQuery(query)
    override fun setCategory(category: String?) = updateFilter(category)
    override fun setDateRange(range: HistoryDateRange?) = filter.update { it.copy(dateRange = range ?: PeriodFilter.THIS_MONTH) }
    override fun setPaymentMethod(method: String?) = filter.update { it.copy(paymentMethod = method) }
    override fun setSortOrder(order: HistorySortOrder?) = filter.update { it.copy(sortOrder = order ?: SortOrder.NEWEST_FIRST) }
    override fun setCustomFrom(day: Long?) = filter.update { it.withCustomFrom(day) }
    override fun setCustomTo(day: Long?) = filter.update { it.withCustomTo(day) }
}
