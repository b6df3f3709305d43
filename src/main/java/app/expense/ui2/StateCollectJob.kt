package app.expense.ui2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `viewModel.uiState`, handing every value to [UiStateCollector] together with
 * the snackbar host.
 */
class StateCollectJob(
    val viewModel: ExpenseOverviewViewModel,
    val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect only returns when the flow completes or the coroutine is cancelled, so this job
        // lasts as long as its scope.
        viewModel.uiState.collect(UiStateCollector(snackbarHostState, 0))
    }
}
