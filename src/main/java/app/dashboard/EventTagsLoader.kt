/*
 * Joins the stored active event tag id with the user's event tags. Emits that id paired with the
 * matching tag's name, or null when no tag matches, into a SpendingStateUpdater's case 0.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class EventTagsLoader(
    private val scope: CoroutineScope,
    private val viewModel: BudgetViewModel,
) {
    suspend fun load() {
        val currentUserId = viewModel.userId
        combine(
            viewModel.userPrefs.activeEventTagIdFlow,
            viewModel.tagRepository.observeEventTags(currentUserId),
        ) { storedUserId, eventTags ->
            storedUserId to eventTags.firstOrNull { it.id == storedUserId }?.name
        }.collect(SpendingStateUpdater(scope, viewModel))
    }
}
