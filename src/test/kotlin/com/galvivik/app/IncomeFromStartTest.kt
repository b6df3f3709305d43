/*
 * Signs up a fresh account and follows one monthly income from the savings editor to the income
 * screen. It checks the amounts on screen, the income entries stored at the backend and the sync
 * queue. Each StartDriver.runSync runs the queued sync so that the backend state can be checked
 * afterwards. Order matters: the 50,000 entry must exist before it is changed to 60,000, and the
 * sync queue must be empty before the pull-down check.
 */
package com.galvivik.app

import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * [N][U] From the app's start: the usual monthly income set in the monthly-income editor from savings is booked for
 * this month, listed, synced, and savings show income less spending; the income screen's editor changes it and turns
 * it off. Save stays off until the amount is above zero. Pulling the list down syncs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class IncomeFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aMonthlyIncomeIsBookedAndSavingsFollow() {
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.go("Maybe later", "Settings", "History", "Savings", "Set monthly income")
        app.waitFor("Set your monthly income")
        // None set: no negative amount shown; a blank or zero amount can't be saved.
        assertTrue(app.texts().none { it.startsWith("-") })
        // Save starts disabled while the amount is blank, and a zero amount keeps it disabled.
        assertFalse(app.enabled("Save income"))
        app.type("Amount", "0")
        assertFalse(app.enabled("Save income"))
        app.type("Amount", "50000")
        app.click("Save income")
        // Savings: income less spending.
        app.waitForPart("Best month:")
        // With 50,000 of income and no spending, the whole amount is saved, which shows as 100%.
        waitUntil("income less spending") { app.texts().containsAll(listOf("Saved", "$ 50,000", "100%")) }
        StartDriver.runSync()
        // Exactly one income entry exists at the backend, so the save booked a single entry for
        // this month.
        assertEquals(listOf(50000.0), backend.expenses.values.filter { it.transactionType == "income" }.map { it.amount })

        // Booked for this month and kept as the usual income: the income screen lists it, its editor changes it.
        app.click("Income")
        app.waitFor("+ $ 50,000")
        app.click("Monthly income")
        app.waitFor("Edit monthly income")
        app.type("Amount", "60000")
        app.click("Update income")
        // The listed entry now reads 60,000 after the update.
        app.waitFor("+ $ 60,000")
        // The editor closes once the change is stored and synced.
        waitUntil("the editor closed") { "Edit monthly income" !in app.texts() }

        // Pulled down, the list queues a sync and spins until it has run: an entry made at the backend comes in.
        StartDriver.runSync()
        // The queue is empty here, so the later wait can pass only on a sync that the pull queued.
        assertFalse(StartDriver.syncQueued())
        val api = StartDriver.api<ExpenseApiService>(backend, "asha@example.com", "secret123")
        // Created directly at the backend, so only a sync can bring this entry into the list.
        runBlocking { api.createExpense(CreateExpenseRequest("Bonus", 7000.0, categoryId = "income_other", transactionType = "income")) }
        app.pullDown("+ $ 60,000")
        // Both conditions must hold at once: the pull queued work, and the list shows its refresh
        // indicator until runSync executes that work.
        waitUntil("a sync queued") { StartDriver.syncQueued() && app.spinning() }
        StartDriver.runSync()
        app.waitFor("+ $ 7,000")
        waitUntil("the spinner gone") { !app.spinning() }

        // Turned off: no month books it any more, the income booked stays.
        app.click("Monthly income")
        app.waitFor("Edit monthly income")
        app.click("Turn off recurring income")
        waitUntil("the editor closed") { "Edit monthly income" !in app.texts() }
        app.click("Monthly income")
        app.waitFor("Set your monthly income")
        // The 60,000 entry already booked stays listed after recurrence is turned off, while the
        // editor offers to set a new income.
        assertTrue("+ $ 60,000" in app.texts())
    }
}
