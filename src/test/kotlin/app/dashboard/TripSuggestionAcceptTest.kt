package app.dashboard

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.zendavel.TripSuggestion
import app.zendavel.NetworkMonitor
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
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
import java.time.Duration
import java.util.concurrent.Executors

/** [L] The home screen's "Looks like a trip" suggestion: found from travel spending on days in a row (DashboardViewModel.detectTrips), dismissed (syncTag) it stays hidden, accepted (addExpenseTag) its expenses get the trip tag. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2400dp")
class TripSuggestionAcceptTest {
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private lateinit var db: AppDatabase
    private lateinit var vm: DashboardViewModel

    @Before
    fun setUp() = runBlocking {
        Dispatchers.setMain(main)
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val prefs = UserPreferences(context)
        prefs.saveUserId("u1")
        prefs.saveMonthlyBudget(1000.0)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val scheduler = SyncScheduler(workManager, prefs)
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val tags = TagRepositoryImpl(db.tagDao(), db.syncQueueDao(), retrofit.create(TagApiService::class.java), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            SecureStore(context), prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, scheduler
        )
        val now = System.currentTimeMillis()
        expenses.insertLocalExpense(Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now)).getOrThrow()
        expenses.insertLocalExpense(Expense("2", "u1", "Groceries", 600.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        vm = DashboardViewModel(
            expenses, tags, auth, prefs, db.tagDao(), workManager, scheduler, retrofit.create(AiApiService::class.java),
            retrofit.create(SettingsApiService::class.java), NetworkMonitor(context), context,
        )
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        db.close()
        Dispatchers.resetMain()
        main.close()
    }

    private fun suggestion(expectedCount: Int?): TripSuggestion? {
        val end = System.currentTimeMillis() + 10_000
        while (vm.uiState.value.tripSuggestion?.count != expectedCount && System.currentTimeMillis() < end) Thread.sleep(50)
        return vm.uiState.value.tripSuggestion.also { assertEquals(expectedCount, it?.count) }
    }

    @Test
    fun aTripIsFoundDismissedAndAccepted() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        val expenses = vm.expenseRepository as ExpenseRepositoryImpl
        fun travel(id: String, title: String, at: Long) = runBlocking {
            expenses.insertLocalExpense(Expense(id, "u1", title, 1000.0, "PKR", "travel", "cash", "expense", null, at, at, at)).getOrThrow()
        }
        travel("3", "Hotel", now)
        travel("4", "Bus to Murree", now - day)
        val first = suggestion(4)!! // both days, with today's coffee and groceries
        assertEquals(setOf("1", "2", "3", "4"), first.expenseIds.toSet())

        vm.syncTag(first)
        suggestion(null)

        travel("5", "Fuel", now - 2 * day)
        val second = suggestion(5)!!
        vm.addExpenseTag("Murree trip", second)
        suggestion(null)
        val trip = runBlocking { db.tagDao().findTagByName("u1", "Murree trip") }!!
        assertEquals("event", trip.kind)
        val tagged = runBlocking { db.expenseDao().getRecentExpenses("u1", 10) }
        assertEquals(List(5) { listOf("Murree trip") }, tagged.map { e -> e.tags.map { it.name } })
    }
}
