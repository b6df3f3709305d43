/*
 * Runs MainActivity against StandInBackend and drives its Compose UI by reading semantics nodes
 * straight from every window, with no Compose test rule. Setup pauses the Choreographer, points
 * the app at the backend, reports an internet-capable network and installs a speech service. The
 * test then walks through onboarding, sign-up, the voice sheet and the budget prompt. Helpers find
 * nodes by exact text or content description, and each action ends with step, which advances the
 * paused main looper in 16 ms frames. Waits combine that virtual time with short real sleeps until
 * a 30-second wall-clock deadline.
 */
package com.galvivik.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

/** From the app's start against the stand-in backend: a new user signs up, adds "coffee 250" from home, sees it there and in the backend after sync. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddExpenseFromHomeTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        // Frames come only as the test advances the clock: the sheet's endless pulses cannot run the clock away.
        ShadowChoreographer.setPaused(true)
        // The 16 ms frame delay lines up with the chunks that step idles by, so each chunk can
        // carry one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        backend = StandInBackend().start()
        // Set before the activity starts, so the app reads the backend's URL as its API address.
        System.setProperty("raas.api.url", backend.baseUrl)
        // Gives the active network the internet capability, so the app sees itself as online when
        // it checks.
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // This device has a speech recognition service and the microphone permission is granted.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted so the sheet can start listening without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("speech.host", "speech.host.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun newUserAddsCoffeeFromHomeAndItReachesTheBackend() {
        // setup() moves the activity to the resumed state; its decor view is the root every helper
        // starts from.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // "Skip" leaves onboarding for the sign-up form.
        waitFor(root, "Skip")
        click(root, "Skip")
        waitFor(root, "Create account")
        type(root, "Name", "Asha")
        type(root, "Email", "asha@example.com")
        type(root, "Password", "secret123")
        click(root, "Create account")
        waitFor(root, "Add expense")
        click(root, "Add expense")
        // The sheet starts on-device recognition by itself; the recognizer hands over the text.
        waitFor(root, "Listening...")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("coffee 250")) })
        // Lets the recognition result reach the sheet before "Finish" is pressed.
        step(100)
        click(root, "Finish")
        // The text is parsed by the backend into a draft the user confirms.
        waitFor(root, "Review transaction")
        click(root, "Confirm")
        // The sheet closes; home counts the entry in the period spent and today (the recent list lies below the fold here).
        waitUntil(root, "the entry on home") { all -> "Review transaction" !in all && all.count { it == "$ 250" } >= 2 }
        // And it reached the stand-in backend.
        waitUntil(root, "the entry in the backend") { backend.expenses.values.any { it.title.equals("coffee", true) && it.amount == 250.0 } }

        // The monthly budget prompt on home: the budget set, home shows what is left of it.
        type(root, "Monthly budget", "1000")
        click(root, "Set my budget")
        // The 1,000 budget minus the 250 coffee leaves 750, and the larger amount is shown with a
        // thousands separator.
        waitUntil(root, "the budget on home") { all -> "$ 750 left of $ 1,000" in all }
    }

    /** Every window's views: the activity's, and the sheet's and dialogs' own windows. */
    private fun windows(root: View): List<View> {
        // WindowManagerGlobal is read by reflection because the sheet and dialogs add their own
        // windows, which are not under the activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // The root goes first, and distinct drops it when the global list also holds it.
        return (listOf(root) + views.filterIsInstance<View>()).distinct()
    }

    /**
     * Each Compose root is measured and laid out first so its semantics match the latest state.
     * Unmerged nodes keep every text separate, and distinct removes roots that were reached twice.
     */
    private fun nodes(root: View): List<SemanticsNode> = windows(root).flatMap(::roots).distinct().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /**
     * ViewRootForTest is matched before ViewGroup, so a Compose root is taken as it is rather than
     * searched through; any other view ends the search.
     */
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Texts and content descriptions are combined, so icon buttons can be found by their
     * description.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Matches whole strings only: "Add" would not find "Add expense".
     */
    private fun find(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { text in texts(it) }

    private fun waitFor(root: View, text: String) {
        // Each loop moves virtual time by 200 ms and sleeps 20 ms of real time, so work off the
        // main looper can progress before the next check.
        val deadline = System.currentTimeMillis() + 30_000
        while (find(root, text) == null && System.currentTimeMillis() < deadline) {
            step(200)
            Thread.sleep(20)
        }
        // On timeout the assert fails and lists every text on screen.
        assertTrue("$text not shown: " + nodes(root).flatMap { texts(it) }, find(root, text) != null)
    }

    private fun waitUntil(root: View, what: String, done: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(nodes(root).flatMap { texts(it) }) && System.currentTimeMillis() < deadline) {
            step(200)
            Thread.sleep(20)
        }
        // Works like waitFor, but checks a predicate over all visible texts.
        assertTrue("$what: " + nodes(root).flatMap { texts(it) }, done(nodes(root).flatMap { texts(it) }))
    }

    /** Clicks the node showing [text], or the nearest clickable ancestor. */
    private fun click(root: View, text: String) {
        var n: SemanticsNode? = find(root, text)
        // Walks up from the text node until it finds one with an OnClick action, since a label
        // often sits inside a clickable row or button.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // Throws if the text was never found or if no ancestor is clickable.
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        step(300)
    }

    /** Types into the text field labelled [label]. */
    private fun type(root: View, label: String, value: String) {
        // Each node showing the label is climbed until a node with SetText is reached;
        // firstNotNullOf takes the first such field and throws if there is none.
        val n = nodes(root).filter { label in texts(it) }.firstNotNullOf { found ->
            generateSequence(found) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step(100)
    }

    /** Advances the main looper by [ms] in frame-sized steps, running only the tasks due (the sheet's pulses never idle). */
    private fun step(ms: Long) {
        // The ms value is split into 16 ms idles, with at least one: 100 gives 6 (96 ms), 200
        // gives 12 (192 ms) and 300 gives 18 (288 ms). idleFor runs only the tasks due within each
        // slice, so looping animations cannot stop it from returning.
        repeat((ms / 16).toInt().coerceAtLeast(1)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }
}
