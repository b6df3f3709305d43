/*
 * Fills in the sign-up form on ScreenHost.HostScreen, then checks that the account was created and
 * home was reached.
 */
package app.host

import android.app.Application
import app.ui.signup.AuthViewModel
import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up route screen with the app's view model, repository and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpScreenTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun signUpCreatesTheAccountAndLeadsHome() {
        val viewModel = graph.viewModel<AuthViewModel>()
        var home = 0
        // The first callback counts navigations home; the second is a no-op.
        val screen = graph.show { ScreenHost.HostScreen({ home++ }, { }, viewModel) }
        screen.step(0)
        screen.type("Name", "Bilal")
        screen.type("Email", "bilal@example.com")
        screen.type("Password", "correct horse")
        screen.click("Create account")
        // The click only starts sign-up and home is reached later, so the count is polled.
        waitUntil("home") { home == 1 }
        // Logging in with the same credentials afterwards shows that the account exists with that
        // password.
        assertTrue(runBlocking { graph.auth.login("bilal@example.com", "correct horse") }.isSuccess)
    }
}
