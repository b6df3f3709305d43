/*
 * Turns on AI and AI auto-tagging, marks the prompt seen, then removes it from the UI state.
 */
package app.dashboard

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun DashboardViewModel.syncAll() {
    scope.launch {
        suggestionStore.setAiEnabled(true)
        suggestionStore.setAiAutoTagging(true)
        suggestionStore.markAiPromptSeen()
        _uiState.update { it.copy(aiPrompt = null) }
    }
}
