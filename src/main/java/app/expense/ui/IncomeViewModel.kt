package app.expense.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.zendavel.PrefsRepository
import app.zendavel.RecurringIncomeWorker
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class IncomeViewModel(
    val monthlyIncomeManager: RecurringIncomeWorker,
    workManager: WorkManager,
    val syncScheduler: SyncScheduler,
    userPreferences: PrefsRepository
) : ViewModel() {
    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves. Until the first value
     * arrives, the income reads 0.0.
     */
    val monthlyIncomeState = userPreferences.monthlyIncomeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0.0)

    /**
     * Because the flow is not kept and has no subscriber, WhileSubscribed never starts collecting
     * it.
     */
    init {
        // The resulting state flow is not kept.
        userPreferences.optionalIncomeFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    }

    // Sync failures are swallowed.
    suspend fun triggerSync() { runCatching { syncScheduler.syncNow() } }
}
