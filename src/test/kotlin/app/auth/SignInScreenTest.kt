/*
 * Walks the whole app from launch to home. It first makes an account, then moves through
 * onboarding and sign-up to sign-in. There it checks the Google path without an account, then a
 * wrong password, and finally the correct one.
 */
package app.auth

import com.galvivik.app.StartDriver
import com.galvivik.app.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in route screen (the first commit's SignInScreen, which takes its view model from the
 * app's Hilt factory, so it runs in MainActivity) with the app's view model, repository and the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    private val graph = TestGraph()
    private val auth get() = graph.auth

    @After
    fun tearDown() = graph.stop()

    @Test
    fun signInWithEmailLeadsHomeAndGoogleWithoutAccountExplains() {
        // The session is cleared after registering, so the launched app starts signed out while
        // the account stays on the backend.
        runBlocking { auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow(); auth.clearSession() }
        StartDriver.online()
        val app = StartDriver.launch()
        app.go("Skip")
        // Sign-up's header links to sign-in.
        app.waitFor("Create your account")
        app.click("Sign in")
        app.waitFor("Welcome back")

        app.click("Continue with Google")
        app.waitFor("No Google account")
        app.click("OK")

        app.click("Sign up")
        app.waitFor("Create your account")
        app.click("Sign in")
        app.waitFor("Welcome back")

        app.type("Email", "ayesha@example.com")
        app.type("Password", "wrong horse")
        app.click("Sign in")
        app.waitFor("Invalid email or password.")
        // Home's "Add expense" must be absent, which shows that the wrong password kept the user
        // on sign-in.
        assertTrue("Add expense" !in app.texts())

        app.type("Password", "correct horse")
        app.click("Sign in")
        app.waitFor("Add expense")
        // A stored current user id shows that the sign-in was kept, and not only shown on screen.
        assertTrue(auth.getCurrentUserId() != null)
        app.close()
    }
}
