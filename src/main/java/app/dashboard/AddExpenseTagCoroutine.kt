package app.dashboard

import app.zendavel.TripSuggestion
import app.auth.repository.TagRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creates a tag named [name] covering the suggestion's date range, attaches the
 * suggestion's expenses to it and dismisses the suggestion.
 */
fun DashboardViewModel.addExpenseTag(name: String, entry: TripSuggestion) {
    scope.launch {
        // Colour is picked at random from TAG_COLORS on each save.
        tagRepository.saveTag(
            userId,
            name,
            DashboardViewModel.TAG_COLORS.random(),
            fromDate = entry.fromDate,
            toDate = entry.toDate,
        )
            .onSuccess { tag ->
                (tagRepository as TagRepositoryImpl).addExpensesToTag(tag.id, entry.expenseIds)
                // Dismissed only after the tag is saved, so a failed save leaves the suggestion in
                // place to retry.
                suggestionStore.dismissTripSuggestion(entry.key)
                _uiState.update { it.copy(tripSuggestion = null, creatingTrip = false) }
            }
            .onFailure {
                // On failure the suggestion stays shown; only the adding flag is cleared.
                _uiState.update { it.copy(creatingTrip = false) }
            }
    }
}
