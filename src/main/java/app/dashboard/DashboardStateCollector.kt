package app.dashboard

import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each emitted value into the dashboard state; [caseIndex] says which field: 5 last sync
 * time, 6 recent expenses, 7 pending sync count, 8 whether a sync is running.
 */
class DashboardStateCollector(
    private val viewModel: DashboardViewModel,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            5 -> viewModel._uiState.update { it.copy(lastSyncTimestamp = value as Long) }
            6 -> viewModel._uiState.update { it.copy(recentExpenses = value as List<Expense>) }
            7 -> viewModel._uiState.update { it.copy(pendingSyncCount = value as Int) }
            else -> viewModel._uiState.update { it.copy(isSyncing = value as Boolean) }
        }
    }
}
