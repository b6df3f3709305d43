/*
 * Registers a user on the backend, signs in through the launched app, then turns on the
 * fingerprint lock, ask-on-every-open and a 30 sec grace time in Security settings. Robolectric's
 * biometric shadow reports the sensor as usable and completes each prompt successfully, and
 * ShadowToneGenerator records the tones played. A relaunch, a short absence, the sound switch and
 * a long absence are then checked in that order, each relying on the settings left by the step
 * before.
 */
package com.galvivik.app

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToneGenerator

/**
 * From the app's start: the user turns the fingerprint lock and "Ask on every open" on in settings (Security) and
 * picks 30 sec; the next opening asks for the fingerprint, a return within 30 seconds does not, a return after them does.
 * An unlock plays the chime while "Unlock sound" is on, and none once it is off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1400dp")
class AppLockFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    /** Unlocks with the fingerprint if the lock shows (turning it on or changing it asks at once). */
    private fun Screen.unlockIfAsked() {
        // Allows half a second for the lock prompt to appear before treating it as absent.
        step(500)
        if ("Unlock RAAS" !in texts()) return
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { "Unlock RAAS" !in texts() }
    }

    @Test
    fun theLockTurnedOnInSettingsAsksOnOpeningAndOnAReturnAfterTheGraceTimePicked() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The biometric manager shadow reports that authentication is possible, so the lock can be
        // turned on.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.signIn("ravi@example.com", "pass1234")
        // Signing in alone brings up no lock prompt.
        assertFalse("Unlock RAAS" in app.texts())

        // Settings, Security (the section's row of this list; the route settings/security).
        app.go("Settings", "Security")
        app.turn("Fingerprint lock")
        app.unlockIfAsked()
        app.turn("Ask on every open")
        app.go("30 sec")
        app.unlockIfAsked()
        // Closing this instance makes the next launch a fresh opening.
        app.close()

        // With "Unlock sound" on (as it starts) the unlock chimes.
        ShadowToneGenerator.reset()
        val locked = StartDriver.launch()
        locked.waitFor("Unlock RAAS")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { "Unlock RAAS" !in locked.texts() }
        waitUntil("the unlock chime") { ShadowToneGenerator.getPlayedTones().isNotEmpty() }
        locked.waitFor("Add expense")
        // Being away 1,000 ms is inside the 30 sec grace time, so no prompt follows.
        locked.leaveAndReturn(1_000)
        assertFalse("Unlock RAAS" in locked.texts())

        // The sound turned off: the next unlock plays none.
        locked.go("Settings", "Security")
        locked.turn("Unlock sound", ToggleableState.Off)
        ShadowToneGenerator.reset()
        // Being away 31,000 ms exceeds the 30,000 ms grace time, so the prompt returns.
        locked.leaveAndReturn(31_000)
        locked.waitFor("Unlock RAAS")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { "Unlock RAAS" !in locked.texts() }
        // Allows half a second for any chime to play before asserting that none did.
        locked.step(500)
        assertTrue("no chime with the sound off", ShadowToneGenerator.getPlayedTones().isEmpty())
    }
}
