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
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ui.ask.TagViewModel
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * From the app's start against the stand-in backend: after sign up, a question to the app's Ask
 * view model past the backend's daily count brings up the app-wide limit notice over home, and its
 * upgrade button opens the upgrade page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AskDailyLimitFromStartTest {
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
    fun dailyLimitAnswerToAskShowsTheLimitNoticeWhoseUpgradeOpensTheUpgradePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor(root, "Skip")
        click(root, "Skip")
        waitFor(root, "Create account")
        type(root, "Name", "Asha")
        type(root, "Email", "asha@example.com")
        type(root, "Password", "secret123")
        click(root, "Create account")
        waitFor(root, "Add expense")

        // The day's AI requests are used up; the Ask view model the app's wiring gives asks anyway.
        backend.freeAiDailyLimit = 0
        ViewModelProvider(activity)[TagViewModel::class.java].ask("How much on food this month")
        waitFor(root, "Daily AI limit reached")
        click(root, "Upgrade for more AI")
        waitFor(root, "RAAS Free")
        waitFor(root, "Free vs Plus")
    }

    private fun nodes(root: View): List<SemanticsNode> =
        (roots(root) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::roots) ?: emptyList()))
            .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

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
