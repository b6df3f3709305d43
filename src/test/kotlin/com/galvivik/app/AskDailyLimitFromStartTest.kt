/*
 * Launches the app, signs up, sets the backend's free AI count to 0 and asks a question through
 * the activity's TagViewModel. The app-wide notice must then appear, and its upgrade button must
 * open the plan comparison page.
 */
package com.galvivik.app

import androidx.lifecycle.ViewModelProvider
import app.ui.ask.TagViewModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start against the stand-in backend: after sign up, a question to the app's Ask
 * view model past the backend's daily count brings up the app-wide limit notice over home, and its
 * upgrade button opens the upgrade page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskDailyLimitFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun dailyLimitAnswerToAskShowsTheLimitNoticeWhoseUpgradeOpensTheUpgradePage() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")

        // The day's AI requests are used up; the Ask view model the app's wiring gives asks anyway.
        backend.freeAiDailyLimit = 0
        // ViewModelProvider on the activity returns the activity-scoped instance that the app's
        // screens share, not a separate one.
        ViewModelProvider(app.activity)[TagViewModel::class.java].ask("How much on food this month")
        // With zero free requests, this first question already exceeds the limit.
        app.waitFor("Daily AI limit reached")
        app.click("Upgrade to Plus")
        app.waitFor("RAAS Free")
        app.waitFor("Free vs Plus")
    }
}
