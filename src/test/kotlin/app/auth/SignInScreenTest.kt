package app.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.ui.signup.AuthViewModel
import com.galvivik.app.Screen
import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The sign-in route screen with the app's view model, repository and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {
    private val graph = TestGraph()
    private val auth get() = graph.auth

    @After
    fun tearDown() = graph.stop()

    @Test
    fun signInWithEmailLeadsHomeAndGoogleWithoutAccountExplains() {
        runBlocking { auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow(); auth.clearSession() }
        val viewModel = graph.viewModel<AuthViewModel>()
        var home = 0
        var signUp = 0
        val screen = graph.show { AuthScreens.SignInScreen({ home++ }, { signUp++ }, false, viewModel) }
        screen.step(0)
        assertTrue(screen.texts().toString(), "Welcome back" in screen.texts())

        screen.click("Continue with Google")
        waitUntil("the no-account dialog") { "No Google account" in screen.texts() }
        screen.click("OK")

        screen.click("Sign up")
        assertEquals(1, signUp)

        screen.type("Email", "ayesha@example.com")
        screen.type("Password", "wrong horse")
        screen.click("Sign in")
        waitUntil("the server's refusal") { "Invalid email or password." in screen.texts() }
        assertEquals(0, home)

        screen.type("Password", "correct horse")
        screen.click("Sign in")
        waitUntil("home") { home == 1 }
        assertTrue(auth.getCurrentUserId() != null)
    }

    @Test
    fun forgotPasswordMailsALinkAndTheLinkResetsThePassword() {
        runBlocking { auth.register("Chen", "chen@example.com", "old horse").getOrThrow(); auth.clearSession() }
        val first = graph.activity { AuthScreens.SignInScreen({ }, { }, false, graph.viewModel<AuthViewModel>()) }
        val screen = Screen(first)
        screen.step(0)
        screen.click("Forgot password?")
        // The forgot-password dialog has an email field of its own.
        val dialog = Screen(ShadowDialog.getLatestDialog().window!!.decorView)
        // An empty email is refused: the send button waits for one.
        assertFalse(dialog.enabled("Send reset link"))
        dialog.type("Email", "chen@example.com")
        dialog.click("Send reset link")
        waitUntil("the forgot-password answer") { "If an account exists for this email, a reset link has been sent." in screen.texts() }
        val token = graph.backend!!.resetTokenFor("chen@example.com")!!
        first.finish()
        screen.step(0)

        // The mailed link opens the app on the sign-in screen with the reset dialog.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("finora://reset-password?token=$token"))
        var home = 0
        val second = Screen(graph.activity(link) { AuthScreens.SignInScreen({ home++ }, { }, false, graph.viewModel<AuthViewModel>()) })
        second.step(0)
        // An empty or unconfirmed new password is refused.
        assertFalse(second.enabled("Update password"))
        second.type("New password", "new horse")
        assertFalse(second.enabled("Update password"))
        second.type("Confirm password", "new horse")
        second.click("Update password")
        waitUntil("the reset confirmation") { "Password updated. Sign in with your new password." in second.texts() }

        second.type("Email", "chen@example.com")
        second.type("Password", "new horse")
        second.click("Sign in")
        waitUntil("home") { home == 1 }
    }

    @Test
    fun signUpCreatesTheAccountAndLeadsHome() {
        val viewModel = graph.viewModel<AuthViewModel>()
        var home = 0
        val screen = graph.show { app.host.ScreenHost.HostScreen({ home++ }, { }, viewModel) }
        screen.step(0)
        screen.type("Name", "Bilal")
        screen.type("Email", "bilal@example.com")
        screen.type("Password", "correct horse")
        screen.click("Create account")
        waitUntil("home") { home == 1 }
        assertTrue(runBlocking { auth.login("bilal@example.com", "correct horse") }.isSuccess)
    }
}
