/*
 * Drives the Ask screen and its TagViewModel against StandInBackend, with expenses seeded both at
 * the backend and in the local store. A recognized phrase is fed in through Robolectric's speech
 * recognizer shadow. The count node on the answer hands its filters to the onSeeExpenses callback,
 * and those filters are applied to an ExpenseListViewModel whose list is then collected. The same
 * view model next asks for a bulk tag, which is confirmed on screen and checked against the
 * backend's tag and expense maps. Last, the backend's free daily count is lowered, and the limit
 * must arrive in the InfoHolder's flow rather than in the view model's error; each step builds on
 * the one before.
 */
package app.ui.ask

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.lifecycle.viewModelScope
import app.expenses2.ApplyExpenseFilters
import app.expenses2.ExpenseListFilters
import app.expenses2.ExpenseListViewModel
import app.zendavel.InfoHolder
import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.waitUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The Ask screen with its view model over the stand-in backend: a spoken question about food this
 * month is answered from the stored expenses, the answer's count opens those expenses in the
 * expense list's view model, a bulk-tag answer tags the expenses it found, and a daily-limit answer
 * goes to the app-wide limit holder.
 */
@RunWith(RobolectricTestRunner::class)
class AskScreenTest {
    /**
     * Each test instance builds its own TestGraph, and the After hook stops it, so no state
     * carries over between tests.
     */
    private val graph = TestGraph()

    @After fun stop() = graph.stop()

    @Test
    fun spokenQuestionIsAnsweredFromStoredExpensesAndOpensThem() = runBlocking {
        val context = graph.app
        val user = graph.signUp("Ayesha", "a@example.com")
        val expenseApi = graph.api<ExpenseApiService>()
        // The groceries row is created at the backend first so that its local copy below can reuse
        // the backend's id; both backend rows are the ones the later bulk tag must reach.
        val groceries = expenseApi.createExpense(CreateExpenseRequest(title = "Groceries", amount = 4200.0, categoryId = "food_dining")).body()!!
        expenseApi.createExpense(CreateExpenseRequest(title = "Taxi", amount = 900.0, categoryId = "transport_fuel"))

        val now = System.currentTimeMillis()
        // Local rows are stored as already synced and stamped with the current time, so they fall
        // in this month for the question; only the groceries row is in food_dining.
        graph.expenses.insertLocalExpense(Expense(groceries.id, user.id, "Groceries", 4200.0, "PKR", "food_dining", "cash", "expense", null, now, now, now, isSynced = true)).getOrThrow()
        graph.expenses.insertLocalExpense(Expense("taxi", user.id, "Taxi", 900.0, "PKR", "transport", "cash", "expense", null, now, now, now, isSynced = true)).getOrThrow()

        // A speech recognizer is installed on the device.
        val recognizerService = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        // SpeechRecognizer reports recognition as available only when some service answers
        // RecognitionService.SERVICE_INTERFACE, so the package manager is given one with that
        // intent filter.
        shadowOf(context.packageManager).addServiceIfNotPresent(recognizerService)
        shadowOf(context.packageManager).addIntentFilterForService(recognizerService, IntentFilter(RecognitionService.SERVICE_INTERFACE))

        // The component's networkMonitorProvider is cast to InfoHolder; its flow is read at the
        // end to see the daily limit arrive.
        val limits = graph.component.networkMonitorProvider.get() as InfoHolder
        val vm = graph.viewModel<TagViewModel>()
        val list = graph.viewModel<ExpenseListViewModel>()
        var seeExpenses: ExpenseListFilters? = null
        // The callback only records an ExpenseListFilters built from the category and range it is
        // handed, so the test can inspect and apply the filters itself instead of navigating.
        val screen = graph.show { AskScreen(onSeeExpenses = { category, from, to -> seeExpenses = ExpenseListFilters(null, category, "expense", from, to) }, viewModel = vm) }
        screen.step(100)

        // Tapping the example question opens the spoken-question dialog; the user says the question.
        screen.click(screen.nodes().first { n -> screen.texts(n).any { it in suggestedQuestions } })
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("How much on food this month")) }
        // getLatestSpeechRecognizer is the recognizer the dialog has just created;
        // triggerOnResults delivers the bundle to its listener as if speech had ended.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)

        val shown = screen.waitForTexts("the answer") { t -> t.any { it.startsWith("You spent") } }
        // Only the seeded 4,200 groceries row is food this month, so the answer must name that
        // amount, with a thousands separator, and the Food category; the texts seen go into the
        // failure message.
        assertTrue(shown.toString(), shown.any { it.startsWith("You spent") && "4,200" in it && "Food" in it })

        // The count badge of the answer opens the food expenses of this month.
        screen.click(screen.nodes().first { "1" in screen.texts(it) })
        // The badge was found by an exact text of "1", the single food expense; seeExpenses is
        // non-null only if that click reached the callback.
        val filters = seeExpenses!!
        assertEquals("food_dining", filters.categoryId)
        // ApplyExpenseFilters pushes the captured filters into the list view model, so its expense
        // flow is filtered the way the list screen would filter it.
        ApplyExpenseFilters(list, filters)
        var listed: List<*> = emptyList<Any>()
        // The flow is collected in the view model's own scope, and the job is cancelled once a
        // non-empty list has been seen, so the collector does not outlive the check.
        val collecting = list.viewModelScope.launch { list.expenses.collect { listed = it as List<*> } }
        waitUntil("the listed expenses") { listed.isNotEmpty() }
        collecting.cancel()
        // The taxi row is outside food_dining, so the filtered list holds only the groceries row.
        assertEquals(listOf("Groceries"), listed.map { (it as Expense).title })

        // A bulk-tag answer, once confirmed, tags the expenses it found at the backend.
        vm.ask("Tag this month as Lahore")
        // The question is asked on the view model directly; the screen must then show the
        // confirmation button before it is clicked.
        screen.waitFor("Tag them")
        screen.click("Tag them")
        val backend = graph.backend!!
        // singleOrNull gives null when no tag, or more than one, is named Lahore. The wait
        // therefore passes only when exactly one such tag exists and both backend expenses carry
        // its id, a count of 2.
        waitUntil("the tagged expenses") { backend.tags.values.singleOrNull { it.name == "Lahore" }?.let { tag -> backend.expenses.values.count { tag.id in it.tagIds } } == 2 }

        // Past the backend's daily count the answer is the daily limit: it goes to the limit holder.
        backend.freeAiDailyLimit = 1
        // Two requests have already been made by now, so with the backend's free count set to 1,
        // the next request, made through the node showing the arrow, is past that count.
        screen.click(screen.nodes().first { "→" in screen.texts(it) })
        waitUntil("the daily limit") { limits.flow.value != null }
        // The dailyLimit read from the holder is the 1 set on the backend just above.
        assertEquals(1, limits.flow.value?.dailyLimit)
        // The limit goes to the holder instead of to the view model's error, which stays null.
        assertNull(vm.stateFlow.value.error)
    }
}
