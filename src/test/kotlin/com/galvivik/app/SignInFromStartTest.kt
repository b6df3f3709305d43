/*
 * Runs one sign-in and sign-out from the app's first screen through MainActivity under
 * Robolectric. The account is registered at the backend through its API beforehand, so the app
 * only signs in. Each action waits first for a text that the next screen shows. A new backend is
 * started for each test instance and stopped after the test.
 */
package com.galvivik.app

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the app's start against the stand-in backend: a returning user signs in, then signs out from settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun returningUserSignsInFromStartAndSignsOutFromSettings() {
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.waitFor("Skip")
        app.click("Skip")
        app.waitFor("Create your account")
        app.click("Sign in")
        app.waitFor("Forgot password?")
        app.type("Email", "ravi@example.com")
        app.type("Password", "pass1234")
        // The same Sign in label now names the form's submit button, not the link used four lines
        // earlier.
        app.click("Sign in")
        app.waitFor("Add expense")

        app.click("Settings")
        app.waitFor("Sign out")
        app.click("Sign out")
        app.waitFor("Forgot password?")

        // A later launch without a session goes to sign-in, not to onboarding.
        val again = StartDriver.launch()
        again.waitFor("Forgot password?")
        // Skip belongs only to onboarding, so its absence shows that the second launch went past
        // onboarding.
        assertFalse("Skip" in again.texts())
    }
}
