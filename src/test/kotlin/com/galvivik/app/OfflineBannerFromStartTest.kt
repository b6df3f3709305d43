/*
 * Signs up and switches the device's network off and on through Robolectric's connectivity shadows
 * to check home's offline banner. The internet helper replaces the active network's capabilities
 * and then calls every registered network callback, so the app hears of the change as it would
 * from the system.
 */
package com.galvivik.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * [T] From the app's start: when the network goes, home shows the offline banner (the added OfflineBanner, drawing
 * MainScreenContent's offline case until that file comes in); Retry puts it away, and the next loss shows it again.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineBannerFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    /** The device's network gains or loses internet, and the app's network callbacks hear of it. */
    private fun internet(on: Boolean) {
        // The active network must already exist; the helper changes that network's capabilities
        // rather than adding a new network.
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // When on is false, the capabilities object carries no internet capability at all.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val network = cm.activeNetwork!!
        shadowOf(cm).setNetworkCapabilities(network, caps)
        // Calls every registered callback directly, so the change reaches the callbacks the app
        // registered.
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
        // Runs frames after the callbacks so the UI can react before the caller's next check.
        step(300)
    }

    @Test
    fun theBannerShowsOfflineAndRetryPutsItAway() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.go("Maybe later")

        internet(false)
        app.waitFor("You're offline")
        app.click("Retry")
        waitUntil("the banner put away") { "You're offline" !in app.texts() }

        // Restoring internet first makes the second loss a fresh change that the callbacks hear.
        internet(true)
        internet(false)
        app.waitFor("You're offline")
    }
}
