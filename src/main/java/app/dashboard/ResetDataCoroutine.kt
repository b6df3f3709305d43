/*
 * Marks the AI prompt as seen, then removes it from the UI state.
 */
package app.dashboard

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun DashboardViewModel.resetData() {
    scope.launch {
        suggestionStore.markAiPromptSeen()
        _uiState.update { it.copy(aiPrompt = null) }
    }
}
