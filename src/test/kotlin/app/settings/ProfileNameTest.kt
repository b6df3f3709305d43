package app.settings

import com.galvivik.app.TestGraph
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The display name check of the profile settings: 2 to 80 characters after trimming, else not sent (view model and section). */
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
        viewModel.saveProfileName()
        assertEquals("Display name must be 2 to 80 characters.", viewModel.uiState.value.error)
        assertEquals("Sana", authApi.getProfile().body()?.name)

        viewModel.updateProfileName("Sana Rao")
        viewModel.saveProfileName()
        waitUntil("the saved name") { viewModel.uiState.value.saveMessage != null }
        assertEquals("Profile updated.", viewModel.uiState.value.saveMessage)
        assertEquals("Sana Rao", authApi.getProfile().body()?.name)
    }

    @Test
    fun theProfileSectionOffersNoSaveForAOneLetterNameAndSavesAGoodOne() {
        graph.signUp("Sana", "sana@example.com")
        val authApi = graph.api<AuthApiService>()
        val viewModel = graph.viewModel<SettingsViewModel>()
        val screen = graph.show { SettingsScreens.SectionScreen(SettingsSection.Profile, {}, {}, {}, viewModel) }
        waitUntil("the stored name") { viewModel.uiState.value.userName == "Sana" }

        // One letter: the section keeps "Save profile" off, so nothing can be sent.
        screen.type("Name", "A")
        screen.waitFor("1/80")
        assertFalse(screen.enabled("Save profile"))
        assertEquals("Sana", runBlocking { authApi.getProfile().body()?.name })

        screen.type("Name", "Sana Rao")
        assertTrue(screen.enabled("Save profile"))
        screen.click("Save profile")
        screen.waitFor("Profile updated.")
        assertEquals("Sana Rao", runBlocking { authApi.getProfile().body()?.name })
    }
}
