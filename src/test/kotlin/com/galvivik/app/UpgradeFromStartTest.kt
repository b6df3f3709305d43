/*
 * Signs up, opens the upgrade page and checks that it shows a free-plan limit set on the backend.
 * It then pushes a purchase straight into the app's BillingManager purchase stream, and the
 * backend refuses it. The test checks that the page still shows the free plan along with the
 * refusal. Order matters here: the purchase goes in only after the plan load has ended.
 */
package com.galvivik.app

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.zendavel.BillingManager
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start against the stand-in backend and the Play Billing stand-in (no product, not
 * purchased): settings open the upgrade page with the plan cards; subscribing buys nothing, and a
 * Play purchase the backend cannot verify leaves the plan Free with the refusal shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpgradeFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun subscribingEndsUnpaidAndThePlanStaysFree() {
        // A limit other than the app's default shows once the page has its plan from the backend.
        backend.freeAiDailyLimit = 25
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")

        app.click("Settings")
        app.waitFor("Upgrade")
        app.click("Upgrade")
        app.waitFor("Subscribe with Google Play")
        app.waitFor("Free vs Plus")
        // The plan's load ends by clearing the page's error: the purchase comes after it, or its refusal may be wiped.
        app.waitForPart("25 AI actions a day")

        // Play offers no product here: the subscribe button stays off and the Google Play notice shows.
        app.waitFor("Subscribe through Google Play")
        // The button's label carries the price slot, which reads Not available here; enabled is
        // false when its clickable node has Disabled.
        assertFalse(app.enabled("Subscribe \u2014 Not available / year"))

        // The test's own call plays Google Play reporting a completed purchase; the backend refuses it.
        val component = ApplicationProvider.getApplicationContext<RaasApp>().componentManager.generatedComponent() as AppComponent
        // Taken from the app's generated component, the same graph the running screens were built
        // from.
        val billing = component.billingManagerProvider.get() as BillingManager
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.galvivik.app","productId":"raas_plus_yearly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature",
        )
        // Emits the purchase as a Play update would, without going through the billing library.
        billing.purchaseUpdates.tryEmit(listOf(purchase))
        app.waitForPart("verify your purchase")
        // The screen's texts serve as the failure message, so a miss shows the whole screen.
        assertTrue(app.texts().toString(), "RAAS Free" in app.texts())
        assertFalse(app.texts().toString(), "YOU'RE ON PLUS" in app.texts())
    }
}
