package app.expense.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Result handler for the tag name dialog.
 *
 * Kind 0 creates a tag on the selected transactions; any other kind applies
 * the name as a filter. Both close the dialog.
 */
internal class TagNameInputHandler(
    private val kind: Int,
    private val viewModel: ExpenseOverviewViewModel,
    private val showTagDialog: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(name: String) {
        when (kind) {
            // Create a tag on the selected transactions.
            0 -> {
                // Snapshot taken before launching; the coroutine tags exactly these items even if
                // the selection changes meanwhile.
                val state = viewModel.mutableUiState.value
                val tagName = name.trim()
                // Blank names, an empty selection or no signed-in user skip the work silently,
                // though the dialog still closes.
                if (!tagName.isBlank() &&
                    state.items.isNotEmpty() &&
                    !viewModel.currentUserId.isBlank()
                ) {
                    // Set before launching so the busy state shows at once;
                    // createTagAndTagExpenses clears it.
                    viewModel.mutableUiState.update { it.copy(working = true) }
                    viewModel.viewModelScope.launch {
                        createTagAndTagExpenses(viewModel, tagName, state)
                    }
                }
                showTagDialog.value = false
            }

            // Apply as filter.
            else -> {
                // The raw name is passed untrimmed, unlike the create path.
                viewModel.updateFilter(name)
                showTagDialog.value = false
            }
        }
    }
}
