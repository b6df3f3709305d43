/*
 * Dismisses the trip suggestion by its key in the store, asynchronously.
 */
package app.dashboard

import app.zendavel.TripSuggestion
import kotlinx.coroutines.launch

fun DashboardViewModel.syncTag(suggestion: TripSuggestion) {
    scope.launch {
        suggestionStore.dismissTripSuggestion(suggestion.key)
    }
}
