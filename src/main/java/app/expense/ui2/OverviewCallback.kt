/*
 * Acts as a single untyped callback whose inputs are cast according to kind. For kind 0, a swipe
 * value either flags the pending state or passes the target expense to the action. Any other kind
 * passes a new name for the target tag to the TagsViewModel and clears the pending state. If the
 * input, target or action has the wrong type for the kind, the cast throws.
 */
package app.expense.ui2

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import app.tags.ui.TagsViewModel
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag

// Kind 0 confirms a swipe on an expense row, any other kind renames a tag
class OverviewCallback(
    private val onAction: Any,
    private val target: Any,
    private val pendingState: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // A swipe to the end only marks the state as pending. A swipe to the start runs
                // the action at once.
                when (input as SwipeToDismissBoxValue) {
                    SwipeToDismissBoxValue.StartToEnd -> pendingState.value = true
                    SwipeToDismissBoxValue.EndToStart -> {
                        @Suppress("UNCHECKED_CAST")
                        (onAction as (Expense) -> Unit).invoke(target as Expense)
                    }
                    SwipeToDismissBoxValue.Settled -> {
                    }
                }
                // Every swipe value returns false, whichever branch ran.
                return false
            }
            else -> {
                val name = input as String
                val id = (target as Tag).id
                val tagsViewModel = onAction as TagsViewModel
                tagsViewModel.updateTagName(id, name)
                // Setting the state to null after the rename clears the pending edit.
                pendingState.value = null
                return Unit
            }
        }
    }

}
