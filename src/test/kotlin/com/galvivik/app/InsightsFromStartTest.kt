/*
 * Signs up, creates two expenses through the backend API at a pinned server time, and syncs them
 * into the app. It then walks through the insights page, the history filter and the home total.
 * The backend clock is set before the expenses are created, so it decides their stored time, and
 * the app must still place them under today's date. All assertions match rendered text, so the
 * date header and the amounts depend on the default locale and the app's currency format.
 */
package com.galvivik.app

import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start against the stand-in backend: expenses made at the backend sync in under today's date
 * and count in home's "Today" ([AA]). After sign up, settings' bottom bar opens the
 * AI insights page, which shows the breakdown the backend computes from the stored expenses; tapping a
 * category there opens history filtered to that category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InsightsFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun insightsPageShowsTheBackendsBreakdownOfTheStoredExpenses() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")

        // An expense stored at the backend for this account (as another device of the user would), with no date,
        // at a server time whose nanoseconds would read as days if they were sent.
        backend.setTime(Instant.now().truncatedTo(ChronoUnit.SECONDS).plusNanos(999_999_999))
        val api = StartDriver.api<ExpenseApiService>(backend, "asha@example.com", "secret123")
        runBlocking {
            api.createExpense(CreateExpenseRequest(title = "Groceries", amount = 4200.0, categoryId = "food_dining"))
            api.createExpense(CreateExpenseRequest(title = "Taxi", amount = 900.0, categoryId = "transport_fuel"))
        }
        app.go("Settings", "History", "Sync now")
        StartDriver.runSync()
        app.waitFor("Taxi")
        // Listed under today's date.
        app.waitFor(SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(Date()).uppercase(Locale.ROOT))

        app.click("Settings")
        app.waitFor("Insights")
        app.click("Insights")
        app.waitFor("AI insights")
        // The insight cards (the first commit's InsightsBlock) over the backend's analysis.
        app.waitFor("Personal insights from your own spending")
        // waitForPart matches a substring, because the sentence continues after the quoted title.
        app.waitForPart("Your largest expense this month was \"Groceries\"")
        app.waitFor("Where did my money go?")
        // Groceries, at 4,200, is the larger of the two expenses.
        app.waitForPart("4,200")
        app.waitFor("Food & Dining")

        app.click("Food & Dining")
        app.waitFor("Groceries")
        // The tap opens history filtered to food_dining, so Groceries shows and Taxi, which is in
        // transport_fuel, does not.
        waitUntil("history without the taxi") { "Taxi" !in app.texts() }

        // Home counts them as today's spending.
        app.click("Home")
        // 4,200 plus 900 gives 5,100, and this must be the text directly after the Today label.
        // getOrNull returns null instead of throwing when Today is the last text.
        app.waitForTexts("today's $ 5,100") { it.getOrNull(it.indexOf("Today") + 1) == "$ 5,100" }
    }
}
