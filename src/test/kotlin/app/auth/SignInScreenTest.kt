package app.auth

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.repository.AuthRepositoryImpl
import app.config.ApiConfig
import app.ui.signup.AuthViewModel
import app.zendavel.ChannelHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sign-in route screen with the app's view model, repository and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase
    private lateinit var auth: AuthRepositoryImpl

    @Before
    fun setUp() {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder()
            .authenticator(TokenAuthenticator(secureStore, gson, ChannelHolder()))
            .addInterceptor(AuthHeaderInterceptor(secureStore))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs)
        )
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    // Dialogs live in their own windows: search every root the window manager holds.
    @Suppress("UNCHECKED_CAST")
    private fun allRoots(activity: ComponentActivity): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = org.robolectric.util.ReflectionHelpers.getField<List<View>>(global, "mViews")
        return (views.ifEmpty { listOf(activity.window.decorView) }).flatMap { roots(it) }
    }

    private fun allNodes(activity: ComponentActivity) = allRoots(activity).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(activity: ComponentActivity) =
        allNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    // The topmost window (an open dialog) first.
    private fun nodeWithText(activity: ComponentActivity, text: String) =
        allRoots(activity).reversed().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }

    private fun click(activity: ComponentActivity, text: String) {
        nodeWithText(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(activity: ComponentActivity, label: String, value: String) {
        nodeWithText(activity, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun signInWithEmailLeadsHomeAndGoogleWithoutAccountExplains() {
        runBlocking { auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow(); auth.clearSession() }
        val viewModel = AuthViewModel(auth)
        var home = 0
        var signUp = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AuthScreens.SignInScreen({ home++ }, { signUp++ }, false, viewModel) }
        idle()
        assertTrue(texts(activity).toString(), "Welcome back" in texts(activity))

        click(activity, "Continue with Google")
        waitUntil("the no-account dialog") { "No Google account" in texts(activity) }
        click(activity, "OK")

        click(activity, "Sign up")
        assertEquals(1, signUp)

        type(activity, "Email", "ayesha@example.com")
        type(activity, "Password", "wrong horse")
        click(activity, "Sign in")
        waitUntil("the server's refusal") { "Invalid email or password." in texts(activity) }
        assertEquals(0, home)

        type(activity, "Password", "correct horse")
        click(activity, "Sign in")
        waitUntil("home") { home == 1 }
        assertTrue(auth.getCurrentUserId() != null)
    }

    @Test
    fun forgotPasswordMailsALinkAndTheLinkResetsThePassword() {
        runBlocking { auth.register("Chen", "chen@example.com", "old horse").getOrThrow(); auth.clearSession() }
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        first.setContent { AuthScreens.SignInScreen({ }, { }, false, AuthViewModel(auth)) }
        idle()
        click(first, "Forgot password?")
        type(first, "Email", "chen@example.com")
        click(first, "Send reset link")
        waitUntil("the forgot-password answer") { "If an account exists for this email, a reset link has been sent." in texts(first) }
        val token = server.resetTokenFor("chen@example.com")!!
        first.finish()
        idle()

        // The mailed link opens the app on the sign-in screen with the reset dialog.
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("finora://reset-password?token=$token"))
        val second = Robolectric.buildActivity(ComponentActivity::class.java, link).setup().get()
        var home = 0
        second.setContent { AuthScreens.SignInScreen({ home++ }, { }, false, AuthViewModel(auth)) }
        idle()
        type(second, "New password", "new horse")
        type(second, "Confirm password", "new horse")
        click(second, "Update password")
        waitUntil("the reset confirmation") { "Password updated. Sign in with your new password." in texts(second) }

        type(second, "Email", "chen@example.com")
        type(second, "Password", "new horse")
        click(second, "Sign in")
        waitUntil("home") { home == 1 }
    }

    @Test
    fun signUpCreatesTheAccountAndLeadsHome() {
        val viewModel = AuthViewModel(auth)
        var home = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { app.host.ScreenHost.HostScreen({ home++ }, { }, viewModel) }
        idle()
        type(activity, "Name", "Bilal")
        type(activity, "Email", "bilal@example.com")
        type(activity, "Password", "correct horse")
        click(activity, "Create account")
        waitUntil("home") { home == 1 }
        assertTrue(runBlocking { auth.login("bilal@example.com", "correct horse") }.isSuccess)
    }
}
