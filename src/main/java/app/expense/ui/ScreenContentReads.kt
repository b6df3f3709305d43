/*
 * Read-only views over dashboard voice entities, plus one dashboard action. The transcript
 * highlights each entity's raw text unless its kind is WAITING.
 */
package app.expense.ui

import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardViewModel
import app.dashboard.LiveVoiceEntity
import app.dashboard.VoiceEntityKind
import com.galvivik.app.domain.model.FundContribution
import kotlinx.coroutines.launch

/** The contribution that MainScreenContent's "RAAS HEARD" card shows with its note: a fund contribution. */
typealias ContributionModel = FundContribution

/** The words as spoken that the live transcript highlights: the entity's rawText. */
val LiveVoiceEntity.sourceText: String get() = rawText

/** Every recognised detail is highlighted in the transcript; the waiting placeholder is none. */
val LiveVoiceEntity.highlightInTranscript: Boolean get() = kind != VoiceEntityKind.WAITING

/** Ends the active trip (event tag): the stored id is cleared, and the home state follows it. */
fun DashboardViewModel.clearActiveEvent() {
    // The save runs in viewModelScope, so it is cancelled if the view model is cleared first. The
    // function returns at once, before the id has been written.
    viewModelScope.launch { userPrefs.saveActiveEventTagId(null) }
}
