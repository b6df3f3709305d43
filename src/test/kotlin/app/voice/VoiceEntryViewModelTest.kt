/*
 * Robolectric test that drives VoiceEntryViewModel from spoken text to a stored expense. It signs
 * a user up through TestGraph, waits for the settings, submits "coffee 250", confirms the draft,
 * and then reads the saved row back from the database. tearDown stops the graph after the test.
 */
package app.voice

import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The add-by-voice view model, joined as SingletonProviderSwitch case 0 joins it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class VoiceEntryViewModelTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun spokenCoffeeIsParsedConfirmedAndSavedLocally() {
        val user = graph.signUp("Ayesha", "ayesha@example.com")
        val vm = graph.viewModel<VoiceEntryViewModel>()
        // Speech is submitted only after providerResolved turns true.
        waitUntil("settings") { vm.uiState.value.providerResolved }

        vm.submitSpeechText("coffee 250")
        waitUntil("the parsed draft") { vm.uiState.value.voiceState == VoiceState.CONFIRMATION }
        // The parsed amount is held as the text "250", not as a number.
        assertEquals("250", vm.uiState.value.editAmount)

        vm.confirmAndSave()
        // An error also ends the wait, so a failed save fails on the next assertion and does not
        // time out.
        waitUntil("the save") { vm.uiState.value.voiceState == VoiceState.SAVED || vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.error)
        assertEquals(false, vm.uiState.value.alertSavedOffline)

        // Reads up to 10 recent expenses for the user; single() fails unless exactly one was
        // saved.
        val saved = runBlocking { graph.db.expenseDao().getRecentExpenses(user.id, 10) }.single().entity
        assertEquals(250.0, saved.amount, 0.0)
        // The title is lowercased first, so its capitalization does not affect the check.
        assertEquals("coffee", saved.title.lowercase())
        // The month's spend, observed since the sheet opened, takes in the expense saved after that.
        waitUntil("the month's spend") { vm.uiState.value.monthSpent == 250.0 }
    }
}
