package com.galvivik.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.hardware.biometrics.BiometricManager
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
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
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StartDriver.startBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun reopeningWithBiometricLockOnShowsTheLock() {
        val auth = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApiService::class.java)
        runBlocking { auth.register(RegisterRequest("Ravi", "ravi@example.com", "pass1234")) }
        val app = StartDriver.launch()
        app.waitFor("Skip")
        app.click("Skip")
        app.waitFor("Already have an account?")
        app.click("Sign in")
        app.waitFor("Forgot password?")
        app.type("Email", "ravi@example.com")
        app.type("Password", "pass1234")
        app.click("Sign in")
        app.waitFor("Add expense")
        assertFalse("Unlock RAAS" in app.texts())
        app.close()

        // The device can authenticate and the user turned the fingerprint lock on.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        runBlocking { UserPreferences(context).setBooleanSetting(true) }

        StartDriver.launch().waitFor("Unlock RAAS")
    }
}
