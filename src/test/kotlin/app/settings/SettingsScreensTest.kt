package app.settings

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
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.BillingRepository
import app.auth.repository.ExpenseRepositoryImpl
import app.config.ApiConfig
import app.zendavel.AppContextHolder
import app.zendavel.RecurringIncomeWorker
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.BillingApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The settings route screens over the real view models, repositories and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    private fun root(activity: ComponentActivity): SemanticsNode {
        fun find(v: View): ViewRootForTest? = when {
            v is ViewRootForTest -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    /** The clickable node holding [text]. */
    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) }
            ?: takeIf { config.getOrNull(SemanticsActions.OnClick) != null && texts().contains(text) }

    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun settingsListOpensASectionAndSignOutEndsTheSession() = runBlocking {
        System.setProperty("raas.api.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val gson = GsonBuilder().create()
        val secureStore = SecureStore(context)
        val prefs = UserPreferences(context)
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(secureStore)).build()
        val retrofit = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val settingsApi = retrofit.create(SettingsApiService::class.java)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), settingsApi,
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs)
        )
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(),
            retrofit.create(ExpenseApiService::class.java), prefs, gson)
        auth.register("Sana", "sana@example.com", "correct horse").getOrThrow()
        auth.login("sana@example.com", "correct horse").getOrThrow()
        val settings = SettingsViewModel(
            prefs, secureStore, retrofit.create(AiApiService::class.java), settingsApi, workManager, auth,
            AppContextHolder(context), RecurringIncomeWorker(expenses, prefs, auth),
        )
        val profile = ProfileViewModel(prefs, auth, BillingRepository(retrofit.create(BillingApiService::class.java), prefs))

        var opened: BudgetItem? = null
        var signedOut = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SettingsScreens.SettingsScreen({}, { opened = it }, {}, { signedOut = true }, {}, {}, {}, settings, profile)
        }
        awaitMain { root(activity).texts().contains("Sana") }
        val shown = root(activity).texts()
        assertTrue(shown.toString(), shown.contains("Sana"))
        assertTrue(shown.toString(), shown.contains("RAAS Free"))

        root(activity).clickableWith("Theme")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(SettingsSection.Theme, opened)
        assertEquals("theme", opened!!.section)

        root(activity).clickableWith("Sign out")!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { signedOut }
        assertTrue(signedOut)
        assertNull(auth.getCurrentUserId())
    }
}
