/*
 * Starts the backend through StartDriver when the test is constructed and launches the app fresh.
 * It waits for the onboarding headline, prints the visible texts and saves a screenshot, printing
 * its path; the backend is stopped after the test.
 */
package com.galvivik.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: mvn -B test -Dtest=AppLaunchTest. Starts the stand-in backend, launches
 * MainActivity in Robolectric, lets the splash check finish (a fresh install goes to onboarding),
 * prints the texts on screen and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun freshInstallShowsOnboarding() {
        val app = StartDriver.launch()
        app.waitFor("Know where your money goes")
        println("VISIBLE TEXTS: ${app.texts()}")
        // The path is relative, so the file lands under the working directory's target folder.
        val file = app.screenshot("target/screenshots/main.png")
        println("SCREENSHOT ${file.absolutePath}")
    }
}
