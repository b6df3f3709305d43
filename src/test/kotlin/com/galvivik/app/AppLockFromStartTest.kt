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

/** From the app's start: with the biometric lock setting on, reopening the app shows the lock and asks for biometric unlock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLockFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun reopeningWithBiometricLockOnShowsTheLock() {
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.signIn("ravi@example.com", "pass1234")
        assertFalse("Unlock RAAS" in app.texts())
        app.close()

        // The device can authenticate and the user turned the fingerprint lock on.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        runBlocking { UserPreferences(context).setBooleanSetting(true) }

        StartDriver.launch().waitFor("Unlock RAAS")
    }
}
