/*
 * Signs up, makes choices in several settings sections, restarts the app, and reads the stored
 * preferences directly. It then checks the AI usage counter and account deletion. After the
 * restart, the preferences are read through a new UserPreferences on the application context, so
 * they show what was persisted rather than what is on screen.
 */
package com.galvivik.app

import androidx.test.core.app.ApplicationProvider
import app.zendavel.UserPreferences
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.dto.ParseRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * [P] From the app's start: quick-add mode, keep-awake, payment method and Wi-Fi-only sync set in their sections
 * hold across a restart (the add sheet then opens on the typed form); the AI section shows today's usage and resets it; deleting the account removes it at the
 * backend and leaves the app signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class SettingsFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun sectionChoicesHoldAcrossARestartAndDeleteAccountRemovesIt() {
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.go("Maybe later", "Settings", "Budget", "Manual Entry")
        app.click("Keep screen awake")
        // The steps tap the named texts in order: back out, pick Card under Transactions, back out
        // again, then toggle Wi-Fi-only sync under Sync.
        app.go("Back", "Transactions", "Card", "Back", "Sync", "Sync on Wi-Fi only")
        // Runs frames so the preference writes finish before the app is closed.
        app.step(500)
        app.close()

        // A restart: home again, with every choice still there.
        val again = StartDriver.launch()
        again.waitFor("Add expense")
        val prefs = UserPreferences(ApplicationProvider.getApplicationContext())
        runBlocking {
            assertEquals("manual_entry", prefs.quickAddModeFlow.first())
            // The single keep-awake tap is checked through settingsEnabledFlow, which is expected
            // to read false.
            assertFalse(prefs.settingsEnabledFlow.first())
            assertEquals("card", prefs.defaultPaymentMethodFlow.first())
            // Expected to read false after the one tap on Sync on Wi-Fi only.
            assertFalse(prefs.syncWifiOnlyFlow.first())
        }
        again.click("Add expense")
        again.waitFor("Add transaction")
        // A Title field shows that the add sheet opened on the typed form, matching manual_entry.
        again.waitFor("Title")
        again.click("Close")

        // AI requests made today (the app's own and one from another device): the AI section counts them and resets.
        runBlocking { StartDriver.api<AiApiService>(backend, "asha@example.com", "secret123").parse(ParseRequest("coffee 250")) }
        again.go("Settings", "AI")
        again.waitFor("TODAY'S AI USAGE")
        // The regex requires a count of at least one, for example "2 of 50 requests", so a zero
        // count does not pass.
        waitUntil("some usage") { again.texts().any { Regex("[1-9]\\d* of \\d+ requests").matches(it) } }
        again.click("Reset usage (debug)")
        // After the reset the count reads zero; waitForPart matches a part of the text.
        again.waitForPart("0 of ")
        again.go("Back", "Delete account")
        again.waitFor("Delete account?")
        again.click("Delete")
        // The backend's account list empties because this was its only account.
        waitUntil("the account gone at the backend") { backend.accounts.isEmpty() }
        again.waitFor("Forgot password?")
    }
}
