/*
 * Checks the display-name rule of profile settings in two ways: by calling SettingsViewModel
 * directly, and through the settings screen's edit-profile form. In both, a name that is one
 * character after trimming sets the error message and leaves the backend's profile name unchanged.
 * A valid name is saved and then read back from AuthApiService.getProfile.
 */
package app.settings

import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileViewModel

/** The display name check of the profile settings: 2 to 80 characters after trimming, else not sent (view model and the list's profile edit). */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun aOneCharacterNameIsRefusedAndAValidOneReachesTheBackend() = runBlocking {
        graph.signUp("Sana", "sana@example.com")
        val authApi = graph.api<AuthApiService>()
        val viewModel = graph.viewModel<SettingsViewModel>()

        // "  A  " trims to one character: refused with the message, nothing sent.
        viewModel.updateProfileName("  A  ")
        // The error is asserted with no wait, so the length check must set it within
        // saveProfileName itself.
        viewModel.saveProfileName()
        assertEquals("Display name must be 2 to 80 characters.", viewModel.uiState.value.error)
        // The backend still holds the sign-up name, so the refused name was never sent.
        assertEquals("Sana", authApi.getProfile().body()?.name)

        viewModel.updateProfileName("Sana Rao")
        viewModel.saveProfileName()
        // The valid save completes asynchronously, so the test waits for saveMessage before
        // reading it.
        waitUntil("the saved name") { viewModel.uiState.value.saveMessage != null }
        assertEquals("Profile updated.", viewModel.uiState.value.saveMessage)
        assertEquals("Sana Rao", authApi.getProfile().body()?.name)
    }

    @Test
    fun theProfileEditRefusesAOneLetterNameWithItsMessageAndSavesAGoodOne() {
        graph.signUp("Sana", "sana@example.com")
        val authApi = graph.api<AuthApiService>()
        val viewModel = graph.viewModel<SettingsViewModel>()
        val profile = graph.viewModel<ProfileViewModel>()
        val screen = graph.show { SettingsScreens.SettingsScreen({}, {}, {}, {}, {}, {}, {}, viewModel, profile) }
        // The stored name must have loaded before the form is edited.
        waitUntil("the stored name") { viewModel.uiState.value.userName == "Sana" }

        // One letter: Save sends it, the view model refuses it and the list shows why; the backend keeps the old name.
        screen.go("Edit profile")
        screen.type("Display name", "A")
        screen.click("Save")
        // The refusal message appears on the screen, not only in the view model's state.
        screen.waitFor("Display name must be 2 to 80 characters.")
        assertEquals("Sana", runBlocking { authApi.getProfile().body()?.name })

        // Edit profile is opened again for the second attempt.
        screen.go("Edit profile")
        screen.type("Display name", "Sana Rao")
        screen.click("Save")
        screen.waitFor("Profile updated.")
        assertEquals("Sana Rao", runBlocking { authApi.getProfile().body()?.name })
    }
}
