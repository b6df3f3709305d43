package app.tags.ui

import app.voice.VoiceEntryViewModel
import app.voice.VoiceState
import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** [L] A trip made active on the tags screen (TagsViewModel) tags the next new expense saved from the add-expense sheet. */
@RunWith(RobolectricTestRunner::class)
class ActiveTripTagsNewExpenseTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun nextExpenseAfterMakingATripActiveGetsItsTag() {
        val user = graph.signUp("Ayesha", "ayesha@example.com")
        val trip = runBlocking {
            val t = graph.tags.createEventTag(user.id, "Lahore trip", "#6C5CE7", "flight", null, null, null).getOrThrow()
            graph.tags.syncTags().getOrThrow()
            t
        }
        val tagsVm = graph.viewModel<TagsViewModel>()
        runBlocking { tagsVm.setActiveTrip(trip.id) }

        val vm = graph.viewModel<VoiceEntryViewModel>()
        waitUntil("settings") { vm.uiState.value.providerResolved }
        vm.submitSpeechText("coffee 250")
        waitUntil("the parsed draft") { vm.uiState.value.voiceState == VoiceState.CONFIRMATION }
        vm.confirmAndSave()
        waitUntil("the save") { vm.uiState.value.voiceState == VoiceState.SAVED || vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.error)

        val saved = runBlocking { graph.db.expenseDao().getRecentExpenses(user.id, 10) }.single()
        assertEquals(listOf("Lahore trip"), saved.tags.map { it.name })
    }
}
