/*
 * Renders the settings screen with SettingsViewModel and ProfileViewModel for a signed-up user. It
 * checks the name and plan shown, that the Theme row passes SettingsSection.Theme to the open
 * callback, and that Sign out clears the auth session.
 */
package app.settings

import com.galvivik.app.TestGraph
import com.galvivik.app.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileViewModel

/** The settings route screens over the real view models, repositories and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun settingsListOpensASectionAndSignOutEndsTheSession() {
        graph.signUp("Sana", "sana@example.com")
        val settings = graph.viewModel<SettingsViewModel>()
        val profile = graph.viewModel<ProfileViewModel>()

        // opened captures what the second callback receives when a row is tapped.
        var opened: BudgetItem? = null
        var signedOut = false
        val screen = graph.show {
            SettingsScreens.SettingsScreen({}, { opened = it }, {}, { signedOut = true }, {}, {}, {}, settings, profile)
        }
        screen.waitFor("Sana")
        val shown = screen.texts()
        assertTrue(shown.toString(), shown.contains("Sana"))
        assertTrue(shown.toString(), shown.contains("RAAS Free"))

        screen.click("Theme")
        assertEquals(SettingsSection.Theme, opened)
        // SettingsSection.Theme carries "theme" as its section key.
        assertEquals("theme", opened!!.section)

        screen.click("Sign out")
        waitUntil("the sign-out") { signedOut }
        // Once the sign-out callback has fired, the auth layer has no current user id.
        assertNull(graph.auth.getCurrentUserId())
    }
}
