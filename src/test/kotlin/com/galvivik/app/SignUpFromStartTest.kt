/*
 * Walks a new user from onboarding through sign-up to home, then into settings and the upgrade
 * page, all within one MainActivity under Robolectric. The account check reads the backend's own
 * record instead of the screen, which proves the sign-up reached the backend.
 */
package com.galvivik.app

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the app's start against the stand-in backend: a new user signs up, reaches home, settings and the free plan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun onboardingThenSignUpReachesHomeWithTheAccount() {
        val app = StartDriver.launch()
        app.waitFor("Skip")
        app.click("Skip")
        app.waitFor("Create account")
        app.type("Name", "Asha")
        app.type("Email", "asha@example.com")
        app.type("Password", "secret123")
        app.click("Create account")
        // Home: the dashboard with its add button.
        app.waitFor("Add expense")
        // The name typed into the form must be the name the backend stored for that email. A
        // missing account gives null, and the comparison then fails.
        assertEquals("Asha", backend.accountByEmail("asha@example.com")?.name)

        // Settings from the gear, then the upgrade page from the plan row: the free plan from the backend.
        app.click("Settings")
        app.waitFor("Upgrade")
        app.click("Upgrade")
        // The plan title only shows once the page has its plan from the backend.
        app.waitFor("RAAS Free")
        app.waitFor("Free vs Plus")

        // A later launch with the session opens home directly.
        StartDriver.launch().waitFor("Add expense")
    }
}
