/*
 * Registers an account at the backend, requests a reset link through the sign-in screen's dialog,
 * and reads the issued token from the backend. It then relaunches the app with a view intent that
 * carries the token. The token ties the two launches together, so the first launch must send the
 * request before the second launch starts. The test ends by signing in with the new password.
 */
package com.galvivik.app

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the app's start: a user who forgot the password gets a reset link, opens it and signs in with the new password. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun forgotPasswordMailsALinkAndTheLinkResetsThePassword() {
        StartDriver.register(backend, "Chen", "chen@example.com", "old horse")
        val app = StartDriver.launch()
        app.go("Skip", "Sign in", "Forgot password?")
        // The forgot-password dialog has an email field of its own.
        val dialog = Screen(ShadowDialog.getLatestDialog().window!!.decorView)
        // An empty email is refused: the send button waits for one.
        assertFalse(dialog.enabled("Send reset link"))
        dialog.type("Email", "chen@example.com")
        dialog.click("Send reset link")
        // The message does not reveal whether the account exists; the test therefore reads the
        // issued token from the backend.
        app.waitFor("If an account exists for this email, a reset link has been sent.")
        // The token is non-null only if the request reached the backend for this registered email.
        val token = backend.resetTokenFor("chen@example.com")!!
        app.close()

        // The mailed link opens the app on the sign-in screen with the reset dialog.
        val again = StartDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("finora://reset-password?token=$token")))
        again.waitFor("Update password")
        // An empty or unconfirmed new password is refused.
        assertFalse(again.enabled("Update password"))
        again.type("New password", "new horse")
        // The button stays disabled with only the new password typed; the confirmation field must
        // also be filled in.
        assertFalse(again.enabled("Update password"))
        again.type("Confirm password", "new horse")
        again.click("Update password")
        again.waitFor("Password updated. Sign in with your new password.")

        again.type("Email", "chen@example.com")
        again.type("Password", "old horse")
        again.click("Sign in")
        // The old password is refused, which shows that the reset changed the password at the
        // backend.
        again.waitFor("Invalid email or password.")
        again.type("Password", "new horse")
        again.click("Sign in")
        again.waitFor("Add expense")
    }
}
