package com.galvivik.app

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.io.File
import java.time.Duration

/**
 * The start command: mvn -B -o test -Dtest=AppLaunchTest. Starts the stand-in backend, launches
 * MainActivity in Robolectric, lets the splash check finish (a fresh install goes to onboarding),
 * prints the texts on screen and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend().start()
        System.setProperty("raas.api.url", backend.baseUrl)
        // Robolectric's default network has no capabilities; give it internet so the app is online.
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
    fun freshInstallShowsOnboarding() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        // The first-launch splash lasts about 5 s of main-looper time; preferences are read on
        // background threads, so the looper is advanced in steps until onboarding shows.
        var texts = texts(root)
        val deadline = System.currentTimeMillis() + 30_000
        while ("Know where your money goes" !in texts && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
            texts = texts(root)
        }
        println("VISIBLE TEXTS: $texts")
        println("ROOT ${root.width}x${root.height}")
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val file = File("target/screenshots/main.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT ${file.absolutePath} ${bmp.width}x${bmp.height}")
        assertTrue(texts.toString(), "Know where your money goes" in texts)
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(root: View): List<String> = roots(root).flatMap { r ->
        r.measureAndLayoutForTest()
        r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
}
