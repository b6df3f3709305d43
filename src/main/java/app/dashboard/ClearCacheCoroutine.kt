/*
 * Records in the suggestion store, asynchronously, that the AI notice was seen.
 */
package app.dashboard

import kotlinx.coroutines.launch

fun DashboardViewModel.clearCache() {
    scope.launch {
        suggestionStore.markAiNoticeSeen()
    }
}
