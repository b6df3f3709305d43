package app.listing

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import app.expense.ui2.ExpenseOverviewViewModel
import app.expense.ui2.TransactionFlow
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.remote.api.AiApiService
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.worker.SyncScheduler
import com.google.gson.GsonBuilder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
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

/** The history route screen applies its route arguments to the view model and shows what it asks for; delete is undoable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryScreenTest {
    private lateinit var db: AppDatabase
    private lateinit var vm: ExpenseOverviewViewModel
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val gson = GsonBuilder().create()
        val prefs = UserPreferences(context)
        prefs.saveUserId("u1")
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create(gson)).build()
        val workManager = WorkManager.getInstance(context)
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            SecureStore(context), prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs),
        )
        val tags = TagRepositoryImpl(db.tagDao(), db.syncQueueDao(), retrofit.create(TagApiService::class.java), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        suspend fun add(id: String, title: String, amount: Double, category: String, type: String) =
            expenses.insertLocalExpense(Expense(id, "u1", title, amount, "PKR", category, "cash", type, null, now, now, now, isSynced = true)).getOrThrow()
        add("1", "Coffee", 250.0, "food_dining", "expense")
        add("2", "Salary", 50000.0, "salary", "income")
        vm = ExpenseOverviewViewModel(expenses, auth, tags, retrofit.create(AiApiService::class.java), workManager, SyncScheduler(workManager, prefs))
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        db.close()
    }

    /** Runs the main looper until [done] holds (Room and paging work on background threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the main looper's clock too, so the search debounce fires.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routeArgumentsFilterTheListAndTheSummaryFollows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ListingScreens.FilteredListScreen(
                { Unit }, { Unit }, { Unit }, { Unit }, { Unit }, { Unit },
                showCategories = true, category = "salary", flow = "income", from = null, to = null, viewModel = vm,
            )
        }
        idleUntil { vm.historySummary.value.entries == 1 && vm.historySummary.value.inflow > 0 }
        assertEquals("salary", vm.filterState.value.category)
        assertEquals(TransactionFlow.INFLOW, vm.filterState.value.flow)
        // The summary is only computed while the screen collects it.
        assertEquals(50000.0, vm.historySummary.value.inflow, 0.0)
        assertEquals(0.0, vm.historySummary.value.outflow, 0.0)
    }

    @Test
    fun deleteQueuesTheServerDeleteAndUndoTakesItBack() = runBlocking {
        val coffee = Expense("1", "u1", "Coffee", 250.0, "PKR", "food_dining", "cash", "expense", null, now, now, now, isSynced = true)
        vm.deleteExpense(coffee)
        idleUntil { runBlocking { db.syncQueueDao().getAll().any { it.entityId == "1" && it.operation == "DELETE" } } }
        assertEquals(SyncStatus.PENDING_DELETE, db.expenseDao().getById("1")?.syncStatus)
        assertTrue(db.syncQueueDao().getAll().any { it.entityId == "1" && it.operation == "DELETE" })

        vm.restoreExpense(coffee)
        idleUntil { runBlocking { db.expenseDao().getById("1")?.syncStatus == SyncStatus.SYNCED && db.syncQueueDao().getAll().isEmpty() } }
        assertEquals(SyncStatus.SYNCED, db.expenseDao().getById("1")?.syncStatus)
        assertTrue(db.syncQueueDao().getAll().none { it.entityId == "1" })
    }
}
