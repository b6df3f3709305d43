/*
 * Drives the app's Compose screens from JVM tests under Robolectric by reading and acting on the
 * semantics tree, not on pixels or view ids. Screen gathers every Compose root in the activity
 * window, a showing dialog and any open popup, then flattens their semantics nodes. Lookups match
 * a node by any of its texts or content descriptions, and each action calls the node's semantics
 * action and then advances the main looper. step and waitUntil are the only clock: each poll moves
 * the looper 200 ms and sleeps briefly, for up to 30 s of wall time. StartDriver adds launching
 * MainActivity, backend and network setup, frame pacing, a manual sync run and lifecycle moves.
 */
package com.galvivik.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import backend.StandInBackend
import com.galvivik.app.worker.SyncWorker
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.time.Duration

/** Advances the main looper by [millis] (background work runs on other threads meanwhile). */
fun step(millis: Long) {
    // Nothing posted to the main looper, such as resumed coroutines or Compose frames, runs until
    // this moves Robolectric's clock and runs every task due within the span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    // The real pause lets work on other threads, such as network calls and the database, progress
    // between polls, because their time is wall time and not the looper's clock.
    Thread.sleep(20)
}

/** Advances the app until [done] holds; fails naming [what] after 30 seconds. */
fun waitUntil(what: String, done: () -> Boolean) {
    // The deadline is wall time, so a wait lasts at most about 30 s however far the looper clock
    // has been pushed. Each pass pushes that clock a further 200 ms.
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) step(200)
    // done() is asked once more here, so a condition met during the last step still passes.
    assertTrue("timed out waiting for $what", done())
}

/**
 * An activity's window (and a dialog window showing over it) read and operated through the
 * Compose semantics tree: texts and content descriptions, the main looper advanced in steps.
 */
open class Screen(val root: View) {
    /**
     * The decor view is used as the root, so the whole window, including the Compose host view,
     * gets searched.
     */
    constructor(activity: Activity) : this(activity.window.decorView)

    /**
     * Walks the view tree depth-first and stops at each Compose root, because its content lives in
     * semantics rather than in child views. A window with two Compose views yields both roots.
     */
    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    // The activity's window, a dialog window showing over it and popups (menus) open over them.
    fun nodes(): List<SemanticsNode> =
        (roots(root) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::roots) ?: emptyList()) +
            popups().flatMap(::roots)).distinct().flatMap {
        // Layout is forced first, so the nodes and their bounds reflect the latest recomposition
        // even when no frame has been drawn since.
        it.measureAndLayoutForTest()
        // Unmerged nodes keep each text and label as a node of its own. A lookup therefore lands
        // on the inner node, and click climbs from it to the clickable parent.
        it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    // Compose's popup windows, as the window manager holds them.
    @Suppress("UNCHECKED_CAST")
    private fun popups(): List<View> {
        // Reads WindowManagerGlobal's private mViews list by reflection. Popups are separate
        // windows that neither the decor view nor the dialog reaches.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Compose hosts each popup in a PopupLayout view. Matching on the simple class name avoids
        // referring to that class directly.
        return views.filter { it.javaClass.simpleName == "PopupLayout" }
    }

    /**
     * Joins a node's own Text entries, as plain strings with spans dropped, and its content
     * descriptions. A node with neither gives an empty list, so it never matches a lookup.
     */
    fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text and content description on screen. */
    fun texts(): List<String> = nodes().flatMap { texts(it) }

    /** Advances until the texts on screen satisfy [done] (see [waitUntil]) and gives them. */
    fun waitForTexts(what: String, done: (List<String>) -> Boolean): List<String> {
        // The condition is checked against a fresh read of the texts on every poll.
        waitUntil(what) { done(texts()) }
        return texts()
    }

    /** Advances until some text on screen contains [part]. */
    fun waitForPart(part: String) {
        // Matches a substring of any text, for lines that embed a value around the awaited words.
        val deadline = System.currentTimeMillis() + 30_000
        while (texts().none { part in it } && System.currentTimeMillis() < deadline) step(200)
        assertTrue("$part not shown: " + texts(), texts().any { part in it })
    }

    /**
     * Exact match against any one text of a node. With duplicate labels the first one in tree
     * order wins: activity window first, then the dialog, then popups.
     */
    private fun find(text: String): SemanticsNode? = nodes().firstOrNull { text in texts(it) }

    /**
     * Forwards to the top-level step; the qualified name picks that function instead of calling
     * this one again.
     */
    fun step(millis: Long) = com.galvivik.app.step(millis)

    /** Advances the app until [text] shows (background work runs on other threads meanwhile). */
    fun waitFor(text: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (find(text) == null && System.currentTimeMillis() < deadline) step(200)
        // The failure message lists every text shown, which tells which screen the app reached
        // instead.
        assertTrue("$text not shown: " + texts(), find(text) != null)
    }

    /** Taps through [labels] in turn, each once it shows. */
    fun go(vararg labels: String) = labels.forEach { waitFor(it); click(it) }

    /** Clicks the node showing [text], or its nearest clickable ancestor. */
    fun click(text: String) = click(find(text))

    /** Whether the control showing [text] (its nearest clickable ancestor) takes clicks. */
    fun enabled(text: String): Boolean {
        var n: SemanticsNode? = find(text)
        // Climbs to the node that holds the OnClick action, because a label's own node usually has
        // none.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // A control counts as enabled when its Disabled property is absent.
        return n!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Long-presses the node showing [text], or its nearest ancestor that takes a long press. */
    fun longClick(text: String) {
        var n: SemanticsNode? = find(text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnLongClick) == null) n = n.parent
        // Calls the long-press semantics action directly, so no timed gesture is needed.
        n!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        // 300 ms of looper time lets navigation and recomposition settle before the next lookup.
        step(300)
    }

    /** Clicks [node], or its nearest clickable ancestor. */
    fun click(node: SemanticsNode?) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // A label beside its control (a checkbox row): the clickable node next to it.
        n = n ?: node?.parent?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The action is called directly, bypassing hit-testing, so a node covered by another one
        // is still clicked.
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        step(300)
    }

    /** The switch of the settings row titled [label]: the first control after its title. */
    fun switchOf(label: String): SemanticsNode {
        val nodes = nodes()
        // Tree order puts a row's title before its switch, so the first clickable node from the
        // title onward is taken.
        return nodes.drop(nodes.indexOfFirst { label in texts(it) }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /** Turns the switch of the settings row titled [label] on (or [to] off), and sees it so. */
    fun turn(label: String, to: ToggleableState = ToggleableState.On) {
        waitFor(label)
        click(switchOf(label))
        // The click only asks the app for a change; the wait holds until the switch's
        // ToggleableState shows the wanted value.
        waitUntil("$label $to") { switchOf(label).config.getOrNull(SemanticsProperties.ToggleableState) == to }
    }

    /** Whether a spinner (an indeterminate progress indicator) shows. */
    fun spinning(): Boolean = nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

    /** Drags the window down by 400 px from the node showing [text], as a finger pulling a list down. */
    fun pullDown(text: String) {
        // Starts from the centre of the node in window coordinates, the same frame in which root
        // dispatches touches.
        val at = find(text)!!.boundsInWindow.center
        // One shared down time marks every event as part of a single gesture.
        val down = SystemClock.uptimeMillis()
        // Each event is dispatched, recycled and followed by a 16 ms step, about one frame, so the
        // list sees movement spread over time.
        fun touch(action: Int, dy: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y + dy, 0).also {
            root.dispatchTouchEvent(it)
            it.recycle()
            step(16)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it * 20f) }
        touch(MotionEvent.ACTION_UP, 400f)
    }

    /** Types into the text field that has no label of its own, the last one on screen. */
    fun typeInLastField(value: String) {
        // Takes the last node in tree order that accepts SetText.
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step(100)
    }

    /** Types into the text field labelled [label], once it shows. */
    fun type(label: String, value: String) {
        waitFor(label)
        var n: SemanticsNode? = find(label)
        // Climbs from the label's node to the node that holds SetText, which is the field itself
        // when the label is drawn inside it.
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        // A label beside its field (a row of the edit form): the next field after it.
        n = n ?: nodes().let { all -> all.drop(all.indexOfFirst { label in texts(it) } + 1).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // SetText replaces the whole value, and the field's onValueChange still decides what
        // stays. A value the field refuses therefore leaves the old text in place.
        n!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step(100)
    }
}

/** Drives the app from its start in Robolectric: MainActivity over the stand-in backend. */
class StartDriver private constructor(private val controller: ActivityController<MainActivity>) : Screen(controller.get()) {
    /**
     * The activity, for Robolectric shadows such as reading the next started intent.
     */
    val activity: MainActivity = controller.get()


    companion object {
        /** Starts the stand-in backend, points the app at it and gives Robolectric's network internet. */
        fun startBackend(): StandInBackend {
            val backend = StandInBackend().start()
            // Must run before launch, because this system property is how the app is pointed at
            // this backend's address.
            System.setProperty("raas.api.url", backend.baseUrl)
            online()
            return backend
        }

        /** Gives Robolectric's network internet. */
        fun online() {
            val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Registers NET_CAPABILITY_INTERNET on the active network, so a capability check on
            // that network reports internet.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        /** Frames come only as the clock advances, one per 16 ms: the add sheet's endless pulses cannot run the clock away. */
        fun paceFrames() {
            // ShadowChoreographer's settings are static, so this pacing applies to every activity,
            // whether it launched before or after the call.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }

        /** Makes [email]'s account at [backend] beforehand, as another device of the user would. */
        fun register(backend: StandInBackend, name: String, email: String, password: String) {
            // Uses a client separate from the app's own, so the account exists at the backend
            // while the app holds no session for it.
            val auth = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(AuthApiService::class.java)
            // runBlocking waits for the suspend call. The response is ignored, so a refused
            // registration only shows later, when sign-in fails.
            runBlocking { auth.register(RegisterRequest(name, email, password)) }
        }

        /**
         * Runs the sync work the app queued, as the system's job scheduler would (Robolectric's runs none):
         * SyncWorker built by the app's worker factory.
         */
        fun runSync() {
            val app = ApplicationProvider.getApplicationContext<RaasApp>()
            // The worker comes from the app's own factory, so it uses the same repositories and
            // database as the screens.
            val worker = TestListenableWorkerBuilder<SyncWorker>(app).setWorkerFactory(app.dependencies).build()
            // On its own thread while the main looper goes on: the app's own sync may wait for the main thread meanwhile.
            val work = java.util.concurrent.CompletableFuture.supplyAsync { runBlocking { worker.doWork() } }
            // Polling through waitUntil keeps stepping the main looper while the work runs on its
            // own thread.
            waitUntil("the sync work") { work.isDone }
            // get() rethrows any exception from doWork, so a failing sync fails the test. The
            // worker's Result is not checked.
            work.get()
            // The queued one-shot request has had its run here: it ends, so whatever waits for it (a spinner) ends too.
            WorkManager.getInstance(app).cancelUniqueWork(SyncWorker.ONE_TIME_WORK_NAME)
        }

        /** Whether a one-shot sync is queued and has not run yet. */
        fun syncQueued(): Boolean = WorkManager.getInstance(ApplicationProvider.getApplicationContext<RaasApp>())
            .getWorkInfosForUniqueWork(SyncWorker.ONE_TIME_WORK_NAME).get().any { !it.state.isFinished }

        /** [T] of the API at [backend] as [email]'s other device would call it, signed in. */
        inline fun <reified T> api(backend: StandInBackend, email: String, password: String): T {
            val plain = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            // Logs in through a token-less client and takes accessToken from the response body.
            val token = runBlocking { plain.create(AuthApiService::class.java).login(LoginRequest(email, password)).body()!!.accessToken }
            // A second client adds the Bearer header to every request. Calls then act as the
            // signed-in user without touching the app's session.
            return Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
                .build().create(T::class.java)
        }

        /** Launches MainActivity as the launcher would, or as [intent] (a link) opens it. */
        fun launch(intent: Intent? = null): StartDriver = StartDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
    }

    /** From onboarding, signs up as a new user and waits for home. */
    fun signUp(name: String, email: String, password: String) {
        // Expects onboarding's Skip first, so this only works on a launch that shows onboarding.
        waitFor("Skip")
        click("Skip")
        waitFor("Create account")
        type("Name", name)
        type("Email", email)
        type("Password", password)
        click("Create account")
        waitFor("Add expense")
    }

    /** From onboarding, signs in to an existing account and waits for home. */
    fun signIn(email: String, password: String) {
        waitFor("Skip")
        click("Skip")
        waitFor("Create your account")
        // Here Sign in is the link away from the sign-up screen, and it leads to the sign-in form.
        click("Sign in")
        // Forgot password? identifies the sign-in form, because the Sign in label shows on both
        // screens.
        waitFor("Forgot password?")
        type("Email", email)
        type("Password", password)
        click("Sign in")
        waitFor("Add expense")
    }

    /** The user switches to another app, then after [awayMillis] (on the looper and the wall clock) comes back to this one. */
    fun leaveAndReturn(awayMillis: Long) {
        // Pause then stop, the order the system uses when another app comes forward.
        controller.pause().stop()
        step(awayMillis)
        // Both the looper and the wall clock move by the time away, so posted delays and real
        // elapsed-time checks both see the absence.
        Thread.sleep(awayMillis)
        // restart(), as the system does for a stopped activity: a plain start() leaves it marked stopped, so a second leave would not stop it.
        controller.restart().resume()
        // Half a second of looper time lets the resumed screen recompose and run its resume work.
        step(500)
    }

    /** The user leaves the app: the activity is paused, stopped and destroyed. */
    fun close() {
        controller.pause().stop().destroy()
    }

    /** Draws the window into [path] as PNG (the test class runs with GraphicsMode NATIVE). */
    fun screenshot(path: String): File {
        // The bitmap takes the root's current size, so the window must already be laid out.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // Parent directories are made first. PNG is lossless, so the quality argument of 100 has
        // no effect.
        return File(path).apply { parentFile.mkdirs(); outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
