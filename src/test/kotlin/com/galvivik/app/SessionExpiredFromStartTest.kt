/*
 * Registers and signs in a user, then makes the backend refuse both the access token and the
 * refresh. It checks that the next screen's request sends the user to sign-in with the expiry
 * notice.
 */
package com.galvivik.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** From the app's start: a signed-in user whose session the backend no longer refreshes is sent to sign in with the notice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionExpiredFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun refusedRefreshLeadsToSignInWithSessionExpiredNotice() {
        StartDriver.register(backend, "Ravi", "ravi@example.com", "pass1234")
        val app = StartDriver.launch()
        app.signIn("ravi@example.com", "pass1234")

        // Access and refresh tokens both run out: the next call's 401 gets a refused refresh.
        backend.expireAccessTokens("ravi@example.com")
        // Moves the backend clock 31 days ahead, so the refresh token is past its lifetime as
        // well.
        backend.advance(Duration.ofDays(31))
        app.click("Settings")
        app.waitFor("Your session expired. Please sign in again.")
        // "Forgot password?" marks the sign-in screen, so the app has left the signed-in area.
        app.waitFor("Forgot password?")
    }
}
