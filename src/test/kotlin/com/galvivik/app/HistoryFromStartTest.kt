/*
 * An end-to-end Robolectric test that creates two expenses through the backend's API and then
 * drives the launched app's history screen. It checks both the screen's texts and the expenses and
 * tags the backend stores. Every tap on "Sync now" is followed by StartDriver.runSync, and each
 * backend assertion after a sync depends on that call having run. Later steps build on earlier
 * ones: the "Latte" row that comes out of the edit is the row later shared, tagged and tapped to
 * close its card.
 */
package com.galvivik.app

import android.content.Intent
import app.zendavel.Money
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * [K] From the app's start with two expenses made on another device: history syncs them, search narrows the
 * list, an edit reaches the backend after sync, share hands an image to a send intent, expenses picked in
 * selection mode get a tag (none for a blank name), a delete is undone, and the category totals filter the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryFromStartTest {
    /**
     * Created for each test instance, since JUnit makes a new instance per test method;
     * stopBackend releases it after the test.
     */
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun historyFiltersEditsSharesAndTags() {
        StartDriver.register(backend, "Asha", "asha@example.com", "secret123")
        // This API client is signed in as the same account, so the two expenses below land in the
        // account the app will sync from.
        val api = StartDriver.api<ExpenseApiService>(backend, "asha@example.com", "secret123")
        runBlocking {
            api.createExpense(CreateExpenseRequest(title = "Coffee", amount = 250.0, categoryId = "food_dining"))
            api.createExpense(CreateExpenseRequest(title = "Taxi", amount = 900.0, categoryId = "transport_fuel"))
        }
        val app = StartDriver.launch()
        app.signIn("asha@example.com", "secret123")
        app.go("Settings", "History")
        app.click("Sync now")
        StartDriver.runSync()
        app.waitFor("Coffee")
        app.waitFor("Taxi")

        app.type("Search transactions", "taxi")
        // Both conditions are required, so the wait fails on a list that still shows both rows and
        // on one that the filter emptied.
        waitUntil("only the taxi") { "Coffee" !in app.texts() && "Taxi" in app.texts() }
        // Clearing the search field lifts the filter, and Coffee reappearing confirms it.
        app.typeInLastField("")
        app.waitFor("Coffee")

        // A tap opens the row's details card; its Edit opens the first commit's edit form, which refuses a blank amount.
        app.click("Coffee")
        app.waitFor("Expense details")
        app.click("Edit")
        app.waitFor("Quick categories")
        app.type("Title", "Latte")
        // A blank amount is entered first so that Save shows the validation message before a valid
        // amount is typed.
        app.type("Amount", "")
        app.click("Save changes")
        app.waitFor("Enter a valid amount")
        app.type("Amount", "300")
        // The error has to clear as soon as the amount is typed, not only on the next save.
        waitUntil("the error cleared") { "Enter a valid amount" !in app.texts() }
        // The save button's label contains the amount in the app's currency format, so the label
        // is built with Money.formatCurrency rather than written out.
        app.go("Save " + Money.formatCurrency(300.0))
        app.waitFor("Latte")
        app.click("Sync now")
        StartDriver.runSync()
        // This reads the stored expense at the backend, so both the new title and the new amount
        // must have travelled through the sync.
        waitUntil("the edit at the backend") { backend.expenses.values.any { it.title == "Latte" && it.amount == 300.0 } }

        // Share renders the row as an image and hands it to the chooser.
        app.click("Share")
        var chooser: Intent? = null
        waitUntil("the share chooser") {
            // Each nextStartedActivity call removes the intent it returns, so intents that are not
            // choosers are dropped. The break ends the loop when no intent is left, and the outer
            // wait then retries on later frames.
            while (chooser == null) chooser = (shadowOf(app.activity).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // getParcelableExtra with only a key is deprecated on newer API levels; the suppression
        // keeps the typed call.
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser must wrap a send intent that carries a PNG image.
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)

        // Closes the latte's details card again; a long press starts selecting.
        app.click("Latte")
        waitUntil("the card closed") { "Expense details" !in app.texts() }
        // A long press starts selection with this row already picked; the plain tap on Taxi then
        // adds a second row.
        app.longClick("Latte")
        app.waitFor("1 selected")
        app.click("Taxi")
        app.waitFor("2 selected")
        // A blank name tags nothing: the dialog closes, both stay picked and no tagging runs.
        app.click("Tag as trip")
        app.type("Tag or trip name", "  ")
        app.click("Tag")
        waitUntil("the dialog closed") { "Tag or trip name" !in app.texts() }
        // Checked together: the selection bar still shows both rows picked, and the backend holds
        // no tag at all.
        assertTrue(app.texts().containsAll(listOf("2 selected", "Tag as trip")) && backend.tags.isEmpty())
        app.click("Tag as trip")
        app.type("Tag or trip name", "Lahore")
        app.click("Tag")
        // Counts the expenses that carry the one tag named Lahore. The result is null while no
        // such tag exists or when more than one tag has that name, so the wait passes only at
        // exactly two tagged expenses.
        val tagged = { backend.tags.values.singleOrNull { it.name == "Lahore" }?.let { tag -> backend.expenses.values.count { tag.id in it.tagIds } } }
        waitUntil("the tag on both at the backend") { tagged() == 2 }
        // The selection ends once the tag is on both rows here too; a tap before that would unpick a row.
        waitUntil("the selection closed") { "2 selected" !in app.texts() }
        // Both rows' details cards name the tag.
        app.click("Latte")
        app.click("Taxi")
        // Both details cards are open at the same time and each shows the tag name, so the text
        // appears twice.
        waitUntil("the tag on both rows") { app.texts().count { it == "Lahore" } == 2 }

        // Delete asks first, then the snackbar's Undo puts the entry back.
        app.click("Delete")
        app.waitFor("Delete this expense?")
        app.click("Delete expense")
        app.waitFor("Transaction deleted")
        // The Taxi row disappears after the confirmation, so this delete acts on Taxi.
        waitUntil("the taxi gone") { "Taxi" !in app.texts() }
        app.click("Undo")
        // Undo on the snackbar restores the deleted Taxi row to the list.
        app.waitFor("Taxi")

        // The category totals (above the list): a tap on Transport & Fuel filters the list by it.
        app.click("Categories")
        app.waitFor("Cumulative totals for this month")
        app.waitFor("No transactions in selected period")
        app.click("Transport & Fuel")
        waitUntil("the totals closed") { "Cumulative totals for this month" !in app.texts() }
        // The filter keeps Taxi, created in transport_fuel, and drops Latte, which kept the
        // food_dining category Coffee was created with.
        waitUntil("only the taxi") { "Taxi" in app.texts() && "Latte" !in app.texts() }
    }
}
