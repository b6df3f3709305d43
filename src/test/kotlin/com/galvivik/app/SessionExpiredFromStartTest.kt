package com.galvivik.app

import backend.StandInBackend
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** From the app's start: a signed-in user whose session the backend no longer refreshes is sent to sign in with the notice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionExpiredFromStartTest {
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
    fun refusedRefreshLeadsToSignInWithSessionExpiredNotice() {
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

        // Access and refresh tokens both run out: the next call's 401 gets a refused refresh.
        backend.expireAccessTokens("ravi@example.com")
        backend.advance(Duration.ofDays(31))
        app.click("Settings")
        app.waitFor("Your session expired. Please sign in again.")
        app.waitFor("Forgot password?")
    }
}
