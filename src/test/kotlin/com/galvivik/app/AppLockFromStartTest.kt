package com.galvivik.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.hardware.biometrics.BiometricManager
import app.zendavel.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** From the app's start: with the biometric lock on, opening the app asks for the fingerprint; once unlocked, a return within the grace time does not, a return after it does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLockFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theLockAsksOnOpeningAndOnAReturnAfterTheGraceTime() {
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.signIn("ravi@example.com", "pass1234")
        assertFalse("Unlock RAAS" in app.texts())
        app.close()

        // The device can authenticate and the user turned the fingerprint lock on.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        runBlocking { UserPreferences(context).setBooleanSetting(true) }

        val locked = StartDriver.launch()
        locked.waitFor("Unlock RAAS")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("unlocked") { "Unlock RAAS" !in locked.texts() }
        locked.waitFor("Add expense")

        // Back soon after leaving: within the grace time (unset: 60), no lock.
        locked.leaveAndReturn(1_000)
        assertFalse("Unlock RAAS" in locked.texts())
        // The grace time is in seconds: with 1 second, a return 2 seconds later is past it.
        runBlocking { UserPreferences(context).setIntSetting(1) }
        locked.step(500)
        locked.leaveAndReturn(2_000)
        locked.waitFor("Unlock RAAS")
    }
}
