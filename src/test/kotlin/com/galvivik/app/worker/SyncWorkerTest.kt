/*
 * Runs one sync pass against a backend that StartDriver starts for each test. A user registers and
 * logs in through the app's own AuthRepository and adds one expense locally; a second expense is
 * created straight on the server through a separately built Retrofit client. The SyncWorker, built
 * with the app's worker factory, then runs once. Afterwards both the server and the local store
 * must hold both expenses, which shows the pass pushed and pulled.
 */
package com.galvivik.app.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.auth.repository.AuthRepository
import app.auth.repository.ExpenseRepository
import app.di.AppComponent
import com.galvivik.app.RaasApp
import com.galvivik.app.StartDriver
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.LoginRequest
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.domain.model.Expense
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.UUID

/** SyncWorker as the app builds it (RaasApp's worker factory), run through WorkManager's test driver. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which is
     * stopped after it.
     */
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pushesALocalExpenseAndPullsOneMadeOnTheServer() = runBlocking {
        // There is no @Config here, so Robolectric creates the application class named in the
        // manifest, which this cast expects to be RaasApp.
        val app = ApplicationProvider.getApplicationContext<RaasApp>()
        val component = app.componentManager.generatedComponent() as AppComponent
        val auth = component.authRepositoryProvider.get() as AuthRepository
        val expenses = component.expenseRepositoryProvider.get() as ExpenseRepository
        // getOrThrow turns a failed Result into an exception, so a failed register or login stops
        // the test here.
        auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow()
        val user = auth.login("ayesha@example.com", "correct horse").getOrThrow()
        val now = System.currentTimeMillis()
        expenses.addExpense(Expense(UUID.randomUUID().toString(), user.id, "Coffee", 250.0, "PKR", "food_dining", "cash",
            "expense", null, now, now, now)).getOrThrow()

        // Made on another device: the server has it, this one doesn't yet.
        val plain = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        // The token comes from a client without the auth header; body()!! fails the test if the
        // login returned no body.
        val token = plain.create(AuthApiService::class.java).login(LoginRequest("ayesha@example.com", "correct horse")).body()!!.accessToken
        val api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ExpenseApiService::class.java)
        backend.advance(Duration.ofSeconds(1))
        api.createExpense(CreateExpenseRequest(title = "Groceries", amount = 1200.0, categoryId = "shopping"))

        // The worker takes its dependencies from the app's factory, and doWork runs it directly,
        // without WorkManager scheduling it.
        val worker = TestListenableWorkerBuilder<SyncWorker>(app).setWorkerFactory(app.dependencies).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Titles are sorted so the order in which the server returns them does not matter.
        val serverTitles = api.getExpenses(1, 50, null, null, null, null, null, null, null, null).body()!!.data.map { it.title }.sorted()
        assertEquals(listOf("Coffee", "Groceries"), serverTitles)
        val localTitles = expenses.observeExpenses(user.id).first().map { it.title }.sorted()
        assertEquals(listOf("Coffee", "Groceries"), localTitles)
    }
}
