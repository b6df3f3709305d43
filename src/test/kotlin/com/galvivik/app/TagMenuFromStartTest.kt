/*
 * Seeds the backend through its API with three tags and their expenses before the app starts, then
 * signs in and drives the tags list. It covers the colour filter, a tag's menu, the look-alike
 * merge card and a tag's own page. The seeded data reaches the app only after a sync that runSync
 * runs by hand, so every screen check comes after it. After the merge, the test reads the
 * backend's tags and expenses maps directly.
 */
package com.galvivik.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.CreateTagRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * [V] From the app's start with a trip and two look-alike tags made on another device: the list is filtered by colour,
 * the trip is set active and shared from its menu, and the merge card merges the two, the entry moving at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TagMenuFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun lookAlikeTagsAreFilteredByColourMarkedSharedAndMerged() {
        StartDriver.register(backend, "Asha", "asha@example.com", "secret123")
        val tagsApi = StartDriver.api<TagApiService>(backend, "asha@example.com", "secret123")
        val expensesApi = StartDriver.api<ExpenseApiService>(backend, "asha@example.com", "secret123")
        // Only the two similarly named tags are kept for later checks; the event tag matters only
        // for its one expense.
        val (trip, trips) = runBlocking {
            val event = tagsApi.createTag(CreateTagRequest("Karachi trip", "#7467D9", kind = "event")).body()!!
            // An entry of the event: the event stays one once its expenses are synced.
            expensesApi.createExpense(CreateExpenseRequest(title = "Taxi", amount = 500.0, categoryId = "transport_fuel", tagIds = listOf(event.id)))
            val trip = tagsApi.createTag(CreateTagRequest("Lahore trip", "#239DA1")).body()!!
            // Its name is one letter away from the tag above and its colour differs: this is the
            // pair the merge card offers.
            val trips = tagsApi.createTag(CreateTagRequest("Lahore trips", "#E7655B")).body()!!
            expensesApi.createExpense(CreateExpenseRequest(title = "Train ticket", amount = 1800.0, categoryId = "transport_fuel", tagIds = listOf(trip.id)))
            // The train ticket (1800) outweighs the hotel (900), so the merge keeps the tag that
            // holds the ticket.
            expensesApi.createExpense(CreateExpenseRequest(title = "Hotel", amount = 900.0, categoryId = "travel", tagIds = listOf(trips.id)))
            trip to trips
        }
        val app = StartDriver.launch()
        app.signIn("asha@example.com", "secret123")
        // Frames come only as the clock advances from here on: the tag menu's popup cannot run the clock away.
        StartDriver.paceFrames()
        // Sync now queues the one-shot sync, and runSync then runs it, because nothing else runs
        // queued work here.
        app.go("Settings", "History", "Sync now")
        StartDriver.runSync()
        app.go("Tags")
        app.waitFor("These tags look similar")
        app.waitFor("Lahore trips")
        // Each tag row carries one Tag actions button, so counting that description counts rows;
        // three tags give 3.
        val rows = { app.texts().count { it == "Tag actions" } }
        assertEquals(3, rows())

        // The colour filter: the trip's colour leaves its row alone; the same colour again shows them all.
        app.click("Filter by color")
        app.waitFor("Popular tag colors")
        // Picks a swatch by position: the clickable children of the card holding Popular tag
        // colors, indexed by the hex's place in popularTagColors. The swatches must therefore keep
        // that list's order.
        val swatch = { hex: String ->
            val card = app.nodes().first { "Popular tag colors" in app.texts(it) }.parent!!
            card.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[tags.popularTagColors.indexOf(hex)]
        }
        // #7467D9 is the event tag's colour, so its row alone stays visible.
        app.click(swatch("#7467D9"))
        app.waitFor("Showing one color — tap again to clear.")
        waitUntil("only the trip's row") { rows() == 1 }

        // Its menu marks it as the active trip and shares it.
        app.go("Tag actions", "Set as active trip")
        app.waitFor("Active trip")
        app.go("Tag actions", "Turn off active trip", "Share")
        // Robolectric records the activity that Share starts instead of opening it, and
        // nextStartedActivity takes that record.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared line sums the event tag's single seeded expense: one entry of Rs 500.
        assertEquals("Karachi trip: 1 entry · Rs 500", send.getStringExtra(Intent.EXTRA_TEXT))
        // Tapping the same swatch again clears the filter.
        app.click(swatch("#7467D9"))
        waitUntil("all rows again") { rows() == 3 }

        // Merging keeps the tag with the larger total; the hotel moves to it at the backend.
        app.click("Merge")
        app.waitFor("Move all entries into “Lahore trip” and remove the other tag? This can't be undone.")
        app.click("Merge tags")
        // The merge passes only when the lighter tag is gone and the hotel's single tag is the one
        // that was kept.
        waitUntil("the merge at the backend") { trips.id !in backend.tags && backend.expenses.values.single { it.title == "Hotel" }.tagIds == setOf(trip.id) }
        waitUntil("two rows left") { rows() == 2 && "These tags look similar" !in app.texts() }

        // The tag's page: an entry's Delete asks first; the dialog's Delete (the last one shown) deletes it.
        app.click("Lahore trip")
        app.waitFor("Hotel")
        app.click("Delete")
        app.waitFor("Delete “Hotel”?")
        // Once the dialog shows, two nodes read Delete. nodes() lists dialog windows after the
        // activity, so the last match is the dialog's button.
        app.click(app.nodes().last { "Delete" in app.texts(it) })
        waitUntil("the hotel gone from the tag's page") { "Hotel" !in app.texts() && "Train ticket" in app.texts() }
    }
}
