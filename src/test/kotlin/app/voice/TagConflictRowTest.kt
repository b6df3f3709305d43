/*
 * Builds a confirmation payload with one tag the parser marks "ask_user", a 0.8 match to an
 * existing tag with id t1. The payload is applied to VoiceEntryViewModel, and ConfirmationContent
 * is rendered from the collected state in a tall window. Choosing the existing tag must record a
 * use_existing decision with that id while the flow stays in confirmation.
 */
package app.voice

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.dto.ConfirmationPayload
import com.galvivik.app.data.remote.dto.ExistingTagMatchDto
import com.galvivik.app.data.remote.dto.ResolvedTagDto
import com.galvivik.app.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The confirmation sheet's tag-conflict row (TagSectionLambda in ConfirmationUi's TagConflictSection): a tag the parser asks about is settled with "Use …". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class TagConflictRowTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun anAskedTagIsSettledWithTheExistingOne() {
        graph.signUp("Ayesha", "ayesha@example.com")
        val vm = graph.viewModel<VoiceEntryViewModel>()
        // The payload is applied only after the view model reports providerResolved.
        waitUntil("settings") { vm.uiState.value.providerResolved }
        val asked = ResolvedTagDto("murree", false, "Close to your tag Murree trip", ExistingTagMatchDto("t1", "Murree trip"), 0.8, "ask_user")
        vm.applyConfirmation(ConfirmationPayload("Hotel", 5000.0, "PKR", category = "travel", categoryDisplay = "Travel", note = null,
            confidence = 0.9, amountMissing = false, ambiguousCategory = false, alternativeCategories = emptyList(), clarificationFields = emptyList(),
            resolvedTags = listOf(asked), hasTagConflicts = true, aiSummary = "Hotel 5000", needsConfirmation = true))
        val screen = graph.show { MaterialTheme { val state by vm.uiState.collectAsState(); ConfirmationContent(state, vm) } }
        // All three choices must be on screen before any is clicked; the prompt text is the one
        // carried by the resolved tag.
        screen.waitForTexts("the conflict row") { "Close to your tag Murree trip" in it && "Create new" in it && "Skip" in it }

        // The button's label joins "Use" with the name of the existing match.
        screen.click("Use Murree trip")
        waitUntil("the confirmation") { vm.uiState.value.voiceState == VoiceState.CONFIRMATION }
        // Exactly one decision exists, pairing use_existing with the id t1 taken from the existing
        // match.
        assertEquals(listOf("use_existing" to "t1"), vm.uiState.value.tagDecisions.map { it.chosen to it.existingTagId })
    }
}
