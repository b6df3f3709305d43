package com.galvivik.app

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer

/** From the app's start against the stand-in backend: a new user signs up, adds "coffee 250" from home, sees it there and in the backend after sync. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddExpenseFromHomeTest {
    private val backend = StartDriver.startBackend()

    @Before
    fun speechService() {
        // This device has a speech recognition service and the microphone permission is granted.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("speech.host", "speech.host.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun newUserAddsCoffeeFromHomeAndItReachesTheBackend() {
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.click("Add expense")
        // The sheet starts on-device recognition by itself; the recognizer hands over the text.
        app.waitFor("Listening...")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("coffee 250")) })
        app.step(100)
        app.click("Finish")
        // The text is parsed by the backend into a draft the user confirms.
        app.waitFor("Review transaction")
        app.click("Confirm")
        // The sheet closes; home counts the entry in the period spent and today (the recent list lies below the fold here).
        app.waitForTexts("the entry on home") { all -> "Review transaction" !in all && all.count { it == "$ 250" } >= 2 }
        // And it reached the stand-in backend.
        waitUntil("the entry in the backend") { backend.expenses.values.any { it.title.equals("coffee", true) && it.amount == 250.0 } }

        // The monthly budget prompt on home: the budget set, home shows what is left of it.
        app.waitFor("Set my budget")
        app.type("Monthly budget", "1000")
        app.click("Set my budget")
        app.waitForTexts("the budget on home") { all -> "$ 750 left of $ 1,000" in all }
    }
}
