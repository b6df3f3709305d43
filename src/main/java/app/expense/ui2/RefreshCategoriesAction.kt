/*
 * Suspends until the held list has animated its scroll back to the first item.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RefreshCategoriesAction(
    private val listState: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
