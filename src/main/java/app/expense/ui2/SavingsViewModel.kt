/*
 * Builds a savings overview from the current user's expenses and the chosen range, and tracks a
 * manual sync. The expense stream and the range flow are combined into one state flow. setRange
 * writes the range. refresh hands the view model to SyncRunner, which sets isSyncing to true and
 * clears it when the sync work finishes, fails or times out.
 */
package app.expense.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import com.galvivik.app.domain.model.SavingsOverview
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/** Exposes the savings overview for the selected range and whether a sync is running. */
@OptIn(ExperimentalCoroutinesApi::class)
class SavingsViewModel(
    expenseRepository: ExpenseRepository,
    authRepository: AuthRepository,
    val workManager: WorkManager,
    val syncScheduler: SyncScheduler,
) : ViewModel() {
    /**
     * The user id is read once at construction, so the expense stream below never switches to
     * another user while this view model lives.
     */
    private val userId = (authRepository as AuthRepositoryImpl)
        .userPreferences
        .currentUserId()
        .orEmpty()

    private val selectedRangeFlow = MutableStateFlow(SavingsRange.ALL)
    val selectedRange: MutableStateFlow<SavingsRange> = selectedRangeFlow
    internal val isSyncingFlow = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = isSyncingFlow

    /**
     * Recomputes whenever either the expense list or the range emits. The upstream stops five
     * seconds after the last collector leaves, and the flow holds an empty SavingsOverview until
     * the first result arrives.
     */
    val savingsOverview: StateFlow<SavingsOverview> = flowOf(userId)
        .flatMapLatest { id -> expenseRepository.observeExpenses(id) }
        .combine(selectedRange) { expenses, range -> buildSavingsOverview(expenses, range) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = SavingsOverview(),
        )

    fun setRange(range: SavingsRange) {
        selectedRangeFlow.value = range
    }

    /** Pull to refresh: a sync, with isSyncing set while it runs. */
    fun refresh() = SyncRunner(this).run()
}
