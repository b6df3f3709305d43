package app.expense.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.zendavel.PrefsRepository
import app.zendavel.RecurringIncomeWorker
import com.galvivik.app.worker.SyncScheduler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.galvivik.app.domain.model.Expense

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

    /** This month's income as the user corrected it; recurring makes it the usual monthly income. */
    fun saveIncome(amount: Double, recurring: Boolean) {
        viewModelScope.launch {
            monthlyIncomeManager.applyIncomeUpdate(amount, recurring)
            triggerSync()
        }
    }

    /** Sets the monthly income from its form (booked for this month as the usual income), then calls [onDone]. */
    fun launchSetIncome(amount: Double, onDone: () -> Unit) {
        viewModelScope.launch {
            monthlyIncomeManager.setMonthlyIncome(amount, true)
            triggerSync()
            onDone()
        }
    }

    /** The usual income booked for the new month is right: the confirmation is done. */
    fun keepUsualIncome() {
        viewModelScope.launch { monthlyIncomeManager.userPreferences.saveIncomeConfirmMonth(null) }
    }

    /** Closes the month's income confirmation (the header's action once it is answered or dismissed). */
    fun showMonthPicker() {
        viewModelScope.launch { monthlyIncomeManager.userPreferences.saveIncomeConfirmMonth(null) }
    }

    /** Removes an income entry, then pushes the change. */
    suspend fun deleteExpense(expense: Expense) {
        monthlyIncomeManager.deleteIncome(expense.id)
        triggerSync()
    }

    /** Undo of [deleteExpense]: the entry is booked again. */
    fun restoreExpense(expense: Expense) {
        viewModelScope.launch {
            monthlyIncomeManager.restoreIncome(expense)
            triggerSync()
        }
    }

    // Sync failures are swallowed.
    suspend fun triggerSync() { runCatching { syncScheduler.syncNow() } }
}
