/*
 * Builds the app's dependency graph for tests that do not go through MainActivity. It exposes the
 * generated app component, typed repositories, preferences, the database and view models, all from
 * the providers the app itself uses. Construction starts the backend if one is asked for and sets
 * the API property before obtaining the component, so the property is set before any provider
 * builds the network client. Helpers sign a user in, host composables in a plain activity and move
 * Dispatchers.Main onto its own thread; stop() shuts down the backend and that thread.
 */
package com.galvivik.app

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponentImpl
import app.di.AppComponent
import app.di.AppComponentSupplier
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import retrofit2.Retrofit

/**
 * The app's own object graph for tests below the start screen: RaasApp's component (a class with
 * several tests runs on a plain Application and takes the same component from the app's supplier,
 * over a test WorkManager), its repositories and the view models as the app's view-model map builds
 * them, over the stand-in backend or, with [withBackend] false, over no backend at all.
 */
class TestGraph(withBackend: Boolean = true) {
    val backend: StandInBackend? = if (withBackend) StandInBackend().start() else null

    init {
        // The property is always set, because system properties outlive a test in the same JVM. A
        // graph without a backend would otherwise inherit an earlier test's address.
        System.setProperty("raas.api.url", backend?.baseUrl ?: "http://127.0.0.1:9/")
    }

    val app: Application = ApplicationProvider.getApplicationContext()
    val component = (if (app is RaasApp) app.componentManager.generatedComponent() else {
        // Under a plain Application, a test WorkManager with a synchronous executor is installed
        // first, so WorkManager use while building the graph finds it initialised and runs work
        // inline.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        AppComponentSupplier(app).get()
    }) as AppComponent
    /**
     * These are getters, so each read asks the provider again; whether it returns the same
     * instance depends on the component's scoping.
     */
    val auth get() = component.authRepositoryProvider.get() as AuthRepositoryImpl
    val expenses get() = component.expenseRepositoryProvider.get() as ExpenseRepositoryImpl
    val tags get() = component.tagRepositoryProvider.get() as TagRepositoryImpl
    val prefs get() = component.sharedPrefsProvider.get() as UserPreferences
    val db get() = component.databaseProvider.get() as AppDatabase
    /**
     * The map is built once per graph on an empty SavedStateHandle.
     */
    val viewModels = ActivityComponentImpl(component, ActivityRetainedComponentImpl(component), SavedStateHandle()).hiltViewModelMap

    /** A view model as the app's view-model factory builds it. */
    inline fun <reified T : ViewModel> viewModel(): T = viewModels[T::class.java]!!.get() as T

    /** A backend API as the app's Retrofit client makes it (with the signed-in user's token). */
    inline fun <reified T> api(): T = (component.retrofitProvider.get() as Retrofit).create(T::class.java)

    /** Registers [name] at the backend and signs in. */
    fun signUp(name: String, email: String, password: String = "correct horse"): User = runBlocking {
        // Registration alone does not sign in; the login that follows supplies the returned User.
        // getOrThrow makes a failure of either step throw here.
        auth.register(name, email, password).getOrThrow()
        auth.login(email, password).getOrThrow()
    }

    /** A fresh activity, started with [intent], showing [content]. */
    fun activity(intent: Intent? = null, content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get().apply { setContent(content = content) }

    /** A fresh activity's screen showing [content]. */
    fun show(content: @Composable () -> Unit) = Screen(activity(content = content))

    /**
     * Set only by mainOnOwnThread; stop checks it to decide whether Main must be reset.
     */
    private var ownMain: ExecutorCoroutineDispatcher? = null

    /** Dispatchers.Main on a thread of its own, so view-model scopes run while the test waits; [stop] hands it back. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun mainOnOwnThread(): ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().also { ownMain = it; Dispatchers.setMain(it) }

    /** Stops the backend and what runs on [mainOnOwnThread]'s thread (cancel view-model scopes first). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun stop() {
        backend?.stop()
        ownMain?.let {
            // Closes the dispatcher, waits up to 5 s for its thread to finish, then restores Main
            // so later tests get the default dispatcher.
            it.close()
            (it.executor as ExecutorService).awaitTermination(5, TimeUnit.SECONDS)
            Dispatchers.resetMain()
        }
    }
}
