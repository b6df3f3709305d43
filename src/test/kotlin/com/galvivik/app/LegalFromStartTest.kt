/*
 * Signs up a new account and follows settings' legal links: it checks the terms page's text, then
 * switches to the privacy policy through the page's own tab.
 */
package com.galvivik.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the app's start: settings' Legal card opens the terms, and the page's Privacy tab the privacy policy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegalFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun settingsLegalLinksOpenTheTermsAndThePrivacyPolicy() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")

        app.click("Settings")
        app.waitFor("Legal")
        app.click("Terms & Conditions")
        // A heading and a section title are both checked, so the right document has opened and not
        // just any page.
        app.waitFor("The simple agreement for using RAAS.")
        app.waitFor("Acceptable use")

        // The page's Privacy tab: the list behind the page has a "Privacy" row too, and the page's nodes come last.
        app.click(app.nodes().last { "Privacy" in app.texts(it) })
        app.waitFor("How we protect the money data you trust us with.")
        app.waitFor("Our promise")
    }
}
