package app.tags.ui

import app.voice.VoiceEntryViewModel
import app.voice.VoiceState
import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.AuthHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.config.ApiConfig
import app.speech.VoiceInputManager
import app.zendavel.ChannelHolder
import app.zendavel.InfoHolder
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import app.zendavel.VoiceRecorder
import backend.StandInBackend
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.data.remote.api.VoiceApiService
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** [L] A trip made active on the tags screen (TagsViewModel) tags the next new expense saved from the add-expense sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveTripTagsNewExpenseTest {
    private val server = StandInBackend().start()
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /** Runs the main looper (viewModelScope) until [done] holds. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun nextExpenseAfterMakingATripActiveGetsItsTag() {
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
        val syncScheduler = SyncScheduler(workManager, prefs)
        val expenseApi = retrofit.create(ExpenseApiService::class.java)
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), expenseApi, prefs, gson)
        val tags = TagRepositoryImpl(db.tagDao(), db.syncQueueDao(), retrofit.create(TagApiService::class.java), expenseApi, prefs, gson)
        val settingsApi = retrofit.create(SettingsApiService::class.java)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), settingsApi,
            secureStore, prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, syncScheduler,
        )
        val user = runBlocking {
            auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow()
            auth.login("ayesha@example.com", "correct horse").getOrThrow()
        }

        val trip = runBlocking {
            val t = tags.createEventTag(user.id, "Lahore trip", "#6C5CE7", "flight", null, null, null).getOrThrow()
            tags.syncTags().getOrThrow()
            t
        }
        val tagsVm = TagsViewModel(tags, auth, prefs)
        runBlocking { tagsVm.setActiveTrip(trip.id) }

        val vm = VoiceEntryViewModel(
            expenses, tags, retrofit.create(AiApiService::class.java), retrofit.create(VoiceApiService::class.java), settingsApi,
            auth, prefs, secureStore, VoiceInputManager(context), VoiceRecorder(context), workManager, syncScheduler, InfoHolder(),
        )
        awaitMain("settings") { vm.uiState.value.providerResolved }
        vm.submitSpeechText("coffee 250")
        awaitMain("the parsed draft") { vm.uiState.value.voiceState == VoiceState.CONFIRMATION }
        vm.confirmAndSave()
        awaitMain("the save") { vm.uiState.value.voiceState == VoiceState.SAVED || vm.uiState.value.error != null }
        assertEquals(null, vm.uiState.value.error)

        val saved = runBlocking { db.expenseDao().getRecentExpenses(user.id, 10) }.single()
        assertEquals(listOf("Lahore trip"), saved.tags.map { it.name })
    }
}
