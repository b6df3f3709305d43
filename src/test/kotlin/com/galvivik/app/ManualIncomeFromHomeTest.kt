/*
 * Signs up a new account, enters an income by hand in the add sheet, and repeats it from the
 * sheet's recent entries. The test waits for the audio permission request before choosing Manual.
 * It then checks both home's texts and the copies stored at the backend.
 */
package com.galvivik.app

import android.Manifest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the app's start: a new user types an income in the add sheet (a zero amount refused), home lists it, and repeating it from the sheet's recent entries adds a copy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp") // tall enough for home's recent entries
class ManualIncomeFromHomeTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun newUserTypesAnIncomeThenRepeatsIt() {
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.click("Add expense")
        // No microphone permission here: once prepared, the sheet asks for it; refused, it shows the mode switch.
        waitUntil("the microphone asked for") { shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true }
        app.go("Manual")
        app.click("INCOME")
        app.type("Title", "Salary")
        // A zero amount with a title set shows the validation message and leaves the sheet open.
        app.type("Amount", "0")
        app.click("Confirm")
        app.waitFor("Enter a title and an amount above zero.")
        app.type("Amount", "5000")
        app.click("Confirm")
        // The sheet closes; home lists the income among the recent entries.
        waitUntil("the income on home") { "Transaction saved" !in app.texts() && "+$ 5,000" in app.texts() }

        // The sheet offers it among its recent entries; taken as if said, it is parsed into a draft to confirm.
        app.click("Add expense")
        app.go("Salary 5,000")
        app.waitFor("Review transaction")
        app.click("Confirm")
        // Two stored incomes with the same title and amount are expected: the one from the typed
        // form and the copy from the recent entry.
        waitUntil("the copy in the backend") { backend.expenses.values.count { it.title == "Salary" && it.amount == 5000.0 && it.transactionType == "income" } == 2 }
        // Home must list both incomes, each with its own amount text.
        waitUntil("both on home") { app.texts().count { it == "+$ 5,000" } == 2 }
    }
}
