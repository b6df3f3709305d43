package com.galvivik.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.StandInBackend
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** From the app's start: a signed-in user whose session the backend no longer refreshes is sent to sign in with the notice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionExpiredFromStartTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend().start()
        System.setProperty("raas.api.url", backend.baseUrl)
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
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
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor(root, "Skip")
        click(root, "Skip")
        waitFor(root, "Already have an account?")
        click(root, "Sign in")
        waitFor(root, "Forgot password?")
        type(root, "Email", "ravi@example.com")
        type(root, "Password", "pass1234")
        click(root, "Sign in")
        waitFor(root, "Add expense")

        // Access and refresh tokens both run out: the next call's 401 gets a refused refresh.
        backend.expireAccessTokens("ravi@example.com")
        backend.advance(Duration.ofDays(31))
        click(root, "Settings")
        waitFor(root, "Your session expired. Please sign in again.")
        waitFor(root, "Forgot password?")
    }

    private fun nodes(root: View): List<SemanticsNode> = roots(root).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun find(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { text in texts(it) }

    private fun waitFor(root: View, text: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (find(root, text) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertTrue("$text not shown: " + nodes(root).flatMap { texts(it) }, find(root, text) != null)
    }

    /** Clicks the node showing [text], or the nearest clickable ancestor. */
    private fun click(root: View, text: String) {
        var n: SemanticsNode? = find(root, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Types into the text field labelled [label]. */
    private fun type(root: View, label: String, value: String) {
        var n: SemanticsNode? = find(root, label)
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
