package com.galvivik.app

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** [N] From the app's start: the usual monthly income set on the income screen is booked for this month, listed, synced, and savings show income less spending. */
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
        app.go("Maybe later", "Settings", "History", "Savings", "Set monthly income", "Change this month")
        app.type("Amount", "50000")
        app.click("Use this as my usual monthly income")
        app.click("Save")
        // Booked for this month and kept as the usual income.
        app.waitFor("+$ 50,000")
        waitUntil("the usual income") { app.texts().count { it == "$ 50,000" } >= 2 }
        StartDriver.runSync()
        assertEquals(listOf(50000.0), backend.expenses.values.filter { it.transactionType == "income" }.map { it.amount })

        // Savings: income less spending.
        app.click("Savings")
        app.waitForPart("Best month:")
        waitUntil("income less spending") { app.texts().containsAll(listOf("Saved", "$ 50,000", "100%")) }
    }
}
