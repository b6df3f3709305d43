/*
 * Launches the app with a speech service installed, signs up and goes to Future Funds, where each
 * step builds on the fund left by the one before. A fund is created, then money moves through a
 * spoken command, a typed command, a lump sum and a withdrawal, each checked on the backend's fund
 * map through the balance helper. The target is then edited and the fund deleted. Balances run
 * 500, 750, 1,050 and 950 in that order, so the steps cannot be reordered.
 */
package com.galvivik.app

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.test.core.app.ApplicationProvider
import backend.balance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * [M][V][Z] From the app's start: savings -> future funds; the editor's plan line says what to set aside each month; a
 * fund without a name is refused; a new fund is listed with its monthly need; "set aside 500 for car" said (through the
 * speech recognizer) and another command typed set money aside through the stand-in backend once confirmed; a lump sum
 * is split into the funds; the fund's page lists the contributions, takes money out, edits the target and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class FundsFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFundIsCreatedAndACommandSetsMoneyAsideForIt() {
        StartDriver.paceFrames()
        // This device has a speech recognition service and the microphone permission is granted.
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("speech.host", "speech.host.Recognizer")
        shadowOf(context.packageManager).addServiceIfNotPresent(service)
        shadowOf(context.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        // "Maybe later" dismisses a prompt shown after sign-up before the navigation path is
        // followed.
        app.go("Maybe later", "Settings", "History", "Savings", "Future Funds")

        // A fund of 12,000 needed in 12 months (the editor's default); without a name it can't be created.
        app.go("New fund")
        app.waitFor("New future fund")
        // The amount field is found by the "0" it shows.
        app.type("0", "12000")
        // The plan line says what to set aside each month to reach the target in time.
        app.waitFor("Set aside $ 1,000 a month to reach $ 12,000 in time.")
        // The create button stays disabled while the name is empty.
        assertFalse(app.enabled("Create fund"))
        app.type("e.g. Car insurance", "Car")
        app.click("Create fund")
        // Listed, with what it needs each month.
        app.waitFor("Car")
        app.waitFor("$ 1,000")
        // The fund must reach the backend as the single entry in its map.
        waitUntil("the fund at the backend") { backend.funds.size == 1 }
        // The editor closes once the fund is saved and re-keyed to the server's id.
        waitUntil("the editor closed") { "New future fund" !in app.texts() }
        // Reads the balance straight from the backend's record of the fund named Car, so each
        // check is made on the server rather than on the screen.
        fun carBalance() = backend.balance(backend.funds.values.single { it.name == "Car" })

        // The fund command said: the sheet listens as it opens; the recognizer hands over the text, which is carried
        // out through the stand-in backend once confirmed.
        app.click("Tell")
        app.waitFor("Say what you want to do")
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("set aside 500 for car")) })
        // The confirmation names the amount in USD and the fund matched by name; nothing is set
        // aside until Confirm is pressed.
        app.waitFor("Set aside USD 500 for Car?")
        app.click("Confirm")
        app.waitFor("$ 500 ahead")
        assertEquals(500.0, carBalance(), 0.001)
        // The sheet must be gone before "Tell" is clicked again.
        waitUntil("the sheet closed") { "Tell RAAS" !in app.texts() }

        // ... and typed.
        app.click("Tell")
        app.go("Type it instead")
        app.typeInLastField("set aside 250 for car")
        app.click("Interpret")
        app.waitFor("Set aside USD 250 for Car?")
        app.click("Confirm")
        // 500 + 250 = 750.
        waitUntil("the typed command at the backend") { carBalance() == 750.0 }

        // A lump sum split across the funds (here the one).
        app.click("Set aside")
        app.waitFor("Set aside money")
        app.typeInLastField("300")
        app.click("Set aside $ 300")
        // With only one fund, the whole 300 goes to Car: 750 + 300 = 1,050.
        waitUntil("the split at the backend") { carBalance() == 1050.0 }

        // The fund's page lists the contributions; money is taken out.
        app.click("Car")
        app.waitFor("History")
        app.waitFor("+$ 500")
        app.click("Withdraw")
        app.waitFor("Withdraw from Car")
        app.type("0", "100")
        // The last node showing "Withdraw" is the dialog's button; the first is the page's button
        // that opened the dialog.
        app.click(app.nodes().last { "Withdraw" in app.texts(it) })
        // 1,050 - 100 = 950.
        waitUntil("the withdrawal at the backend") { carBalance() == 950.0 }
        app.waitFor("-$ 100")

        // Edit the target, then delete the fund.
        app.click("More")
        app.click("Edit")
        app.waitFor("Save changes")
        app.typeInLastField("24000")
        app.click("Save changes")
        // single() also asserts that this fund is still the only one.
        waitUntil("the new target at the backend") { backend.funds.values.single().targetAmount == 24000.0 }
        app.waitFor("$ 24,000")
        waitUntil("the editor closed") { "Save changes" !in app.texts() }
        app.click("More")
        app.go("Delete")
        app.waitFor("Delete fund?")
        app.click("Delete")
        // The delete is confirmed at the backend once its fund map is empty.
        waitUntil("the fund gone at the backend") { backend.funds.isEmpty() }
        app.waitFor("No funds yet")
    }
}
