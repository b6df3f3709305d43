/*
 * Drives the whole app from launch through StartDriver against its own backend. Two travel
 * expenses, today and yesterday, are created through the expense API before the app starts. The
 * app then signs in and syncs, and the test creates the suggested trip and waits until the backend
 * tags both expenses. It sets that tag as the active trip on the tags screen, returns home, adds
 * an expense by hand, and waits until the backend stores it with the trip's tag.
 */
package app.tags.ui

import android.Manifest
import com.galvivik.app.StartDriver
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant

/**
 * [L][T] From the app's start: travel spending on two days in a row (made on another device) brings home's
 * "Looks like a trip?" card; creating the trip tags those expenses; made the active trip on the tags screen,
 * home's banner names it, and the next expense added by hand carries its tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class ActiveTripTagsNewExpenseTest {
    /**
     * Each test instance starts its own backend, stopped in stopBackend.
     */
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aSuggestedTripMadeActiveTagsTheNextExpense() {
        StartDriver.register(backend, "Ayesha", "ayesha@example.com", "secret123")
        val api = StartDriver.api<ExpenseApiService>(backend, "ayesha@example.com", "secret123")
        val now = Instant.now()
        runBlocking {
            // Today's date here, and yesterday's date below, give the two days in a row of travel
            // spending.
            api.createExpense(CreateExpenseRequest(title = "Hotel", amount = 1500.0, categoryId = "travel", expenseDate = now.toString()))
            api.createExpense(CreateExpenseRequest(title = "Bus to Murree", amount = 500.0, categoryId = "travel",
                expenseDate = now.minus(Duration.ofDays(1)).toString()))
        }
        val app = StartDriver.launch()
        app.signIn("ayesha@example.com", "secret123")
        // Frames come only as the clock advances from here: the add sheet's pulses cannot run the clock away.
        StartDriver.paceFrames()
        app.go("Maybe later")
        // runSync runs before the test waits for the card, which depends on the backend's expenses
        // reaching the app.
        StartDriver.runSync()

        app.waitFor("Looks like a trip?")
        // waitForPart matches part of a text, since the count "2 expenses" sits inside a longer
        // line.
        app.waitForPart("2 expenses")
        app.typeInLastField("Murree trip")
        app.click("Create trip")
        waitUntil("the trip with both expenses at the backend") {
            val trip = backend.tags.values.singleOrNull { it.name == "Murree trip" }
            // Both the tag and its two tagged expenses must be on the backend before the test goes
            // on.
            trip != null && backend.expenses.values.count { trip.id in it.tagIds } == 2
        }
        waitUntil("the card gone") { "Looks like a trip?" !in app.texts() }

        // Taps through these labels in order to reach the tag's "Set as active trip" action.
        app.go("Settings", "History", "Tags", "Tag actions", "Set as active trip")
        app.waitFor("Active trip")
        app.go("Home")
        // The banner uses curly quotation marks around the trip name, written as escapes.
        app.waitFor("New expenses are tagged \u201cMurree trip\u201d")

        app.click("Add expense")
        // The sheet asks for the microphone once prepared; refused, it shows the mode switch.
        waitUntil("the microphone asked for") { shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true }
        // After the permission request, Manual switches the sheet to typed input.
        app.go("Manual")
        app.type("Title", "Lunch")
        app.type("Amount", "800")
        app.click("Confirm")
        waitUntil("the lunch at the backend with the trip's tag") {
            val trip = backend.tags.values.single { it.name == "Murree trip" }
            // The new expense needs no tag chosen by hand: the active trip adds it.
            backend.expenses.values.any { it.title == "Lunch" && trip.id in it.tagIds }
        }
        assertTrue(app.texts().toString(), "New expenses are tagged \u201cMurree trip\u201d" in app.texts())
    }
}
