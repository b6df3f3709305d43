/*
 * Suspending callback that scrolls the held list state back to its first item and ignores the
 * scope it receives.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
