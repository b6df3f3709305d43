/*
 * Picks the composable for the current entry mode from the mode's ordinal, passing each branch
 * only the callbacks it needs, and derives a compact flag from the available width.
 */
package app.dashboard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.voice.AddExpenseUiState

@Composable
private fun BoxWithConstraintsScope.ModeContent(
    uiState: AddExpenseUiState,
    drafts: List<Any>,
    onCancel: () -> Unit,
    onSelect: (String) -> Unit,
    onConfirm: () -> Unit,
    onRemove: () -> Unit,
    onToggle: () -> Unit,
    onRetry: () -> Unit,
) {
    // A width of 600.dp gives compact = true, while 620.dp or more gives false.
    val compact = maxWidth < 620.dp
    // Branches follow the declaration order of the mode enum
    when (uiState.mode.ordinal) {
        // Ordinals 3 to 6, and any above 8, reach the else branch and draw nothing.
        0 -> ListeningContent(uiState, compact, onCancel, onSelect)
        1 -> DraftContent(uiState, drafts, compact, onConfirm, onRemove, onToggle)
        2 -> ProgressState(uiState)
        7 -> SuccessState()
        8 -> ErrorState(uiState.editCategoryError, uiState.errorTitle, onCancel, onRetry)
        else -> Unit
    }
}
