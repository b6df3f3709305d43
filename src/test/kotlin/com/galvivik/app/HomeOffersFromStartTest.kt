/*
 * Runs three launches of the app on one Robolectric device whose biometric manager reports that it
 * can authenticate, and checks which home prompts come back. Answers given in one launch persist
 * in the app's own storage, so each later launch sees the effect of the earlier taps. The first
 * launch enables the lock, unlocks through the shadow prompt and turns the lock off again in
 * settings. The later launches only check whether the offer and the welcome reappear.
 */
package com.galvivik.app

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * From the app's start on a device that can use a fingerprint: home's budget welcome and its offer of the lock
 * ("Enable biometric login") stay away across restarts once answered ("Maybe later", "Not now"); "Enable biometric"
 * turns the lock on as settings' "Fingerprint lock" does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class HomeOffersFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun homesWelcomeAndLockOfferStayAwayOnceAnsweredAndEnableTurnsTheLockOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Makes the shadowed BiometricManager report that authentication is possible, so the
        // device can satisfy the biometric offer and prompt.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.signIn("ravi@example.com", "pass1234")
        app.go("Maybe later", "Enable biometric")
        // The lock is on: it asks at once, and settings' switch shows it on; the user turns it off there.
        app.waitFor("Unlock RAAS")
        // Completes the pending shadow biometric prompt as a successful authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { "Unlock RAAS" !in app.texts() }
        app.go("Settings", "Security")
        waitUntil("Fingerprint lock on") { app.switchOf("Fingerprint lock").config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        // Turning the lock off here keeps the later launches from stopping at an unlock prompt
        // before home shows.
        app.turn("Fingerprint lock", ToggleableState.Off)
        app.close()

        // The offer not answered yet comes back; the welcome, answered, does not.
        val again = StartDriver.launch()
        again.waitFor("Enable biometric login")
        // Waits for the loaded, empty list so that the absence check below does not run before
        // home has drawn.
        again.waitFor(NO_ENTRIES)
        assertFalse("the welcome back after Maybe later", "Maybe later" in again.texts())
        again.click("Not now")
        again.close()

        val third = StartDriver.launch()
        third.waitFor(NO_ENTRIES)
        // Advances frames so that an offer shown late would have time to appear before the
        // negative checks.
        third.step(500)
        assertFalse("the offer back after Not now", "Enable biometric login" in third.texts())
        assertFalse("the welcome back after Maybe later", "Maybe later" in third.texts())
    }

    private companion object {
        /** Home's recent list, loaded and empty. */
        const val NO_ENTRIES = "No entries yet. Tap the microphone to add your first expense."
    }
}
