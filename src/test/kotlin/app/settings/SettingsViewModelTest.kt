package app.settings

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.repository.AuthRepositoryImpl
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
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The settings view model, joined with the real preferences, repositories and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /** Runs the main looper (viewModelScope) until [done] holds or about five seconds pass. */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun savingTheCurrencyStoresItAndSendsItToTheBackend() = runBlocking {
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

        val viewModel = SettingsViewModel(
            prefs, secureStore, retrofit.create(AiApiService::class.java), settingsApi, workManager, auth,
            AppContextHolder(context), RecurringIncomeWorker(expenses, prefs, auth),
        )
        viewModel.saveBaseCurrency("eur")
        awaitMain { runBlocking { settingsApi.getSettings().body()?.currencyCode } == "EUR" }

        assertEquals("EUR", prefs.currencyFlow.first())
        assertEquals("EUR", settingsApi.getSettings().body()?.currencyCode)
        assertEquals("EUR", viewModel.uiState.value.currencyCode)
        // Never set, Wi-Fi-only sync reads as on (the preferences' default for that key).
        assertTrue(viewModel.uiState.value.syncWifiOnly)
    }
}
