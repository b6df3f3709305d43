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
import android.hardware.biometrics.BiometricManager
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** From the app's start: with the biometric lock setting on, reopening the app shows the lock and asks for biometric unlock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLockFromStartTest {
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
    fun reopeningWithBiometricLockOnShowsTheLock() {
        val auth = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApiService::class.java)
        runBlocking { auth.register(RegisterRequest("Ravi", "ravi@example.com", "pass1234")) }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = first.get().window.decorView
        waitFor(root, "Skip")
        click(root, "Skip")
        waitFor(root, "Already have an account?")
        click(root, "Sign in")
        waitFor(root, "Forgot password?")
        type(root, "Email", "ravi@example.com")
        type(root, "Password", "pass1234")
        click(root, "Sign in")
        waitFor(root, "Add expense")
        assertFalse(find(root, "Unlock RAAS") != null)
        first.pause().stop().destroy()

        // The device can authenticate and the user turned the fingerprint lock on.
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        runBlocking { UserPreferences(context).setBooleanSetting(true) }

        val reopened = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitFor(reopened, "Unlock RAAS")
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
