package com.galvivik.app

import backend.balance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** [M] From the app's start: savings -> future funds; a new fund is listed with its monthly need; "set aside 500 for car" told in plain words sets it aside through the stand-in backend; the fund's page lists it; its target is edited and the fund deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class FundsFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFundIsCreatedAndACommandSetsMoneyAsideForIt() {
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.go("Maybe later", "Settings", "History", "Savings", "Future Funds")

        // A fund of 12,000 needed in 12 months (the editor's default).
        app.go("New fund")
        app.waitFor("New future fund")
        app.type("e.g. Car insurance", "Car")
        app.type("0", "12000")
        app.click("Create fund")
        // Listed, with what it needs each month.
        app.waitFor("Car")
        app.waitFor("$ 1,000")
        waitUntil("the fund at the backend") { backend.funds.size == 1 }
        // The editor closes once the fund is saved and re-keyed to the server's id.
        waitUntil("the editor closed") { "New future fund" !in app.texts() }

        // The fund command in plain words, carried out through the stand-in backend once confirmed.
        app.click("Tell")
        app.waitFor("Go")
        app.typeInLastField("set aside 500 for car")
        app.click("Go")
        app.waitFor("Set aside USD 500 for Car?")
        app.click("Yes, do it")
        app.waitFor("$ 500 ahead")
        assertEquals(500.0, backend.balance(backend.funds.values.single { it.name == "Car" }), 0.001)

        // The fund's page lists the contribution.
        app.click("Car")
        app.waitFor("History")
        app.waitFor("+$ 500")

        // Edit the target, then delete the fund.
        app.click("More")
        app.click("Edit")
        app.waitFor("Save changes")
        app.typeInLastField("24000")
        app.click("Save changes")
        waitUntil("the new target at the backend") { backend.funds.values.single().targetAmount == 24000.0 }
        app.waitFor("$ 24,000")
        waitUntil("the editor closed") { "Save changes" !in app.texts() }
        app.click("More")
        app.go("Delete")
        app.waitFor("Delete fund?")
        app.click("Delete")
        waitUntil("the fund gone at the backend") { backend.funds.isEmpty() }
        app.waitFor("No funds yet")
    }
}
