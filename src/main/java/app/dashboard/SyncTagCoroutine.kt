package app.dashboard

import app.zendavel.TripSuggestion
import kotlinx.coroutines.launch

/**
 * Dismisses the suggestion by its key; no tag is created.
 */
fun DashboardViewModel.syncTag(name: TripSuggestion) {
    scope.launch {
        suggestionStore.dismissTripSuggestion(name.key)
    }
}
