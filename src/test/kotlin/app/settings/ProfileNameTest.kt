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

/** The display name check of the profile settings: 2 to 80 characters after trimming, else not sent. */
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
}
