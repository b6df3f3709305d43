/*
 * Robolectric UI tests for the tags list screen and the tag detail screen, run over a TestGraph
 * built without a backend. setUp saves user "u1", creates two tags whose names differ only by a
 * trailing "s", and inserts two expenses, only one of which carries a tag. It then builds both
 * view models, and tearDown cancels their scopes. Each test renders a composable through
 * graph.show, then waits on and checks the texts on screen and the view model state.
 */
package app.tags.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galvivik.app.TestGraph
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.waitUntil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tags screen lists the user's tags and merges two look-alike tags when its suggestion is accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class TagsScreenTest {
    private val graph = TestGraph(withBackend = false)
    private lateinit var vm: TagsViewModel
    private lateinit var detail: TagDetailViewModel
    /**
     * Holds the id of "Lahore trip", the only tag that an expense carries; the detail test opens
     * this tag.
     */
    private lateinit var tripId: String

    @Before
    fun setUp() = runBlocking {
        graph.prefs.saveUserId("u1")
        val trip = graph.tags.createTag("u1", "Lahore trip", "#6C5CE7").getOrThrow()
        tripId = trip.id
        // This name is the first plus an "s", the pair the merge test expects to be flagged as
        // similar.
        graph.tags.createTag("u1", "Lahore trips", "#FF6B6B").getOrThrow()
        val now = System.currentTimeMillis()
        // Only e1 is tagged, so "Lahore trip" totals 1800.0 and "Lahore trips" totals 0, which is
        // why the confirmation names "Lahore trip".
        graph.expenses.insertLocalExpense(Expense("e1", "u1", "Train ticket", 1800.0, "PKR", "transport", "cash", "expense", null, now, now, now, tags = listOf(trip))).getOrThrow()
        // e2 carries no tags; the detail test checks that it never appears.
        graph.expenses.insertLocalExpense(Expense("e2", "u1", "Groceries", 900.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        // Both view models are built only after the tags and expenses above are stored.
        vm = graph.viewModel()
        detail = graph.viewModel()
    }

    @After
    fun tearDown() {
        // Cancelling each viewModelScope stops the view models' coroutines at the end of every
        // test.
        vm.viewModelScope.cancel()
        detail.viewModelScope.cancel()
    }

    @Test
    fun acceptingTheMergeSuggestionLeavesOneTag() {
        // The five no-op lambdas fill the screen's callback parameters, so no click navigates
        // away.
        val screen = graph.show { TagUi.TagsScreen({ Unit }, { Unit }, { Unit }, { Unit }, { Unit }, vm) }
        screen.waitFor("These tags look similar")
        assertTrue(screen.texts().containsAll(listOf("Lahore trip", "Lahore trips")))

        // The first Merge asks; the tag with the larger total is the one kept.
        screen.click("Merge")
        screen.waitFor("Move all entries into “Lahore trip” and remove the other tag? This can't be undone.")
        screen.click("Merge tags")
        // Waits for both one tag in state and the suggestion text gone from the screen, so the
        // assertion sees the finished merge.
        waitUntil("the merge") { vm.uiState.value.tags.size == 1 && "These tags look similar" !in screen.texts() }

        assertEquals(listOf("Lahore trip"), vm.uiState.value.tags.map { it.name })
    }

    @Test
    fun tagDetailListsOnlyTheExpensesCarryingTheTag() {
        val screen = graph.show { TagUi.TagDetailScreen(tripId, { Unit }, detail, vm) }
        screen.waitFor("Train ticket")
        // Passing the screen texts as the message prints them if the ticket is missing.
        assertTrue(screen.texts().toString(), "Train ticket" in screen.texts())
        assertTrue("Lahore trip" in screen.texts())
        assertTrue("Groceries" !in screen.texts())

        // An error is shown in the snackbar, and stays while it shows.
        detail.errorMessage.value = "Could not delete the expense."
        screen.waitFor("Could not delete the expense.")
        // Advances the screen by 1000 before checking that the message is still shown.
        screen.step(1000)
        assertTrue("Could not delete the expense." in screen.texts())
    }
}
