package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutines LoadingAction launches once the Filters button has opened the filter panel. Its caller (ScreenLambda
// cases 1 and 4) hands them the list's state, so their work is on the list: back to its top, where the panel is.

/** LoadingAction's first variant (the history list): the animated scroll to the top (RefreshCategoriesAction). */
class SyncCoroutine(private val controller: LazyListState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshCategoriesAction(controller)(scope)
}

/** LoadingAction's second variant (the income list): the plain scroll to the top (RefreshSuspendLambda). */
class RefreshCoroutine(private val controller: LazyListState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshSuspendLambda(controller)(scope)
}
