/*
 * Fills a dropdown menu for a tag with share and delete entries, plus an event entry only when the
 * tag is an event. Each entry's action is built from its callback together with the menuExpanded
 * state. It is remembered, so it is rebuilt only when its keyed inputs change.
 */
package app.tags.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dashboard.FlagToggleAction
import app.expense.ui.EventMenuLabel
import app.expense.ui.ToggleExpenseAction
import com.galvivik.app.domain.model.Tag

class TagMenuContent(
    private val tag: Tag,
    private val eventActive: Boolean,
    private val onEditEvent: () -> Unit,
    private val onMoveExpenses: () -> Unit,
    private val onShare: () -> Unit,
    private val onDelete: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The event entry's label and action both follow eventActive, which is also one of the
        // remember keys.
        if (tag.isEvent) {
            val eventAction = remember(eventActive, onEditEvent, onMoveExpenses) {
                ToggleExpenseAction(eventActive, onEditEvent, onMoveExpenses, menuExpanded)
            }
            DropdownMenuItem(
                text = { EventMenuLabel(eventActive) },
                onClick = { eventAction() },
            )
        }
        // Share and delete pass their action object straight in as onClick.
        val shareAction = remember(onShare) { FlagToggleAction(onShare, menuExpanded) }
        DropdownMenuItem(
            text = { ShareTagLabel() },
            onClick = shareAction,
        )
        val action = remember(onDelete) { FlagToggleAction(onDelete, menuExpanded) }
        DropdownMenuItem(
            text = { DeleteTagLabel() },
            onClick = action,
        )
    }
}
