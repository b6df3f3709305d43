/*
 * Builds the content of a lazy list for one tag: three fixed items (header, stats and display-mode
 * picker), then either an empty-state item or one row per paged expense, each drawn by a shared
 * ExpenseItemContent.
 */
package app.tags.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.expense.ui.DisplayModePicker
import app.expense.ui.TagHeader
import app.expense.ui2.TagStatsSection
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag

class TagDetailListContent(
    private val expenses: LazyPagingItems<Expense>,
    private val tag: Tag,
    private val onTagClick: () -> Unit,
    private val currentDisplayMode: MutableState<TagDisplayMode>,
    private val actions: TagDetailViewModel,
    private val pendingDelete: MutableState<Expense?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { TagHeader(tag, onTagClick) }
        lazyListScope.item { TagStatsSection(tag) }
        lazyListScope.item { DisplayModePicker(currentDisplayMode) }
        if (expenses.itemCount == 0) {
            lazyListScope.item { TagEmptyState() }
        } else {
            val count = expenses.itemCount
            // Rows are keyed by expense id, so a row's state stays with its expense when items
            // shift.
            val key = expenses.itemKey { it.id }
            val itemContent = ExpenseItemContent(
                expenses = expenses,
                actions = actions,
                currentDisplayMode = currentDisplayMode,
                pendingDelete = pendingDelete,
            )
            // Every row reuses the same ExpenseItemContent, passing its own item scope and index.
            lazyListScope.items(count = count, key = key) { idx ->
                itemContent(this, idx)
            }
        }
    }
}
