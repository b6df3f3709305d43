package app.tags.ui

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
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.TagRepositoryImpl
import app.auth.repository.ExpenseRepositoryImpl
import com.galvivik.app.domain.model.Expense
import app.zendavel.SecureStore
import app.zendavel.UserPreferences
import com.galvivik.app.data.local.AppDatabase
import com.galvivik.app.data.remote.api.AuthApiService
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.SettingsApiService
import com.galvivik.app.data.remote.api.TagApiService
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

/** The tags screen lists the user's tags and merges two look-alike tags when its suggestion is accepted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1600dp")
class TagsScreenTest {
    private lateinit var db: AppDatabase
    private lateinit var tags: TagRepositoryImpl
    private lateinit var vm: TagsViewModel
    private lateinit var detail: TagDetailViewModel
    private lateinit var tripId: String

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
        val auth = AuthRepositoryImpl(
            context, retrofit.create(AuthApiService::class.java), retrofit.create(SettingsApiService::class.java),
            SecureStore(context), prefs, db.expenseDao(), db.tagDao(), db.syncQueueDao(), workManager, SyncScheduler(workManager, prefs),
        )
        tags = TagRepositoryImpl(db.tagDao(), db.syncQueueDao(), retrofit.create(TagApiService::class.java), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val trip = tags.createTag("u1", "Lahore trip", "#6C5CE7").getOrThrow()
        tripId = trip.id
        tags.createTag("u1", "Lahore trips", "#FF6B6B").getOrThrow()
        val expenses = ExpenseRepositoryImpl(db.expenseDao(), db.tagDao(), db.syncQueueDao(), retrofit.create(ExpenseApiService::class.java), prefs, gson)
        val now = System.currentTimeMillis()
        expenses.insertLocalExpense(Expense("e1", "u1", "Train ticket", 1800.0, "PKR", "transport", "cash", "expense", null, now, now, now, tags = listOf(trip))).getOrThrow()
        expenses.insertLocalExpense(Expense("e2", "u1", "Groceries", 900.0, "PKR", "shopping", "cash", "expense", null, now, now, now)).getOrThrow()
        vm = TagsViewModel(tags, auth, prefs)
        detail = TagDetailViewModel(expenses, auth)
    }

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        detail.viewModelScope.cancel()
        db.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: ComponentActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    @Test
    fun acceptingTheMergeSuggestionLeavesOneTag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TagUi.TagsScreen({ Unit }, { Unit }, { Unit }, { Unit }, { Unit }, vm) }
        idleUntil { "These tags look alike" in texts(activity) }
        assertTrue(texts(activity).toString(), "These tags look alike" in texts(activity))
        assertTrue(texts(activity).containsAll(listOf("Lahore trip", "Lahore trips")))

        // The Merge button's own node carries the click; its label is a child text node.
        val merge = nodes(activity).first { node ->
            node.config.contains(SemanticsActions.OnClick) && node.children.any { child ->
                child.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Merge" }
            } || node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Merge" } && node.config.contains(SemanticsActions.OnClick)
        }
        merge.config[SemanticsActions.OnClick].action?.invoke()
        idleUntil { vm.uiState.value.tags.size == 1 && "These tags look alike" !in texts(activity) }

        assertEquals(1, vm.uiState.value.tags.size)
        assertTrue("These tags look alike" !in texts(activity))
    }

    @Test
    fun tagDetailListsOnlyTheExpensesCarryingTheTag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TagUi.TagDetailScreen(tripId, { Unit }, detail, vm) }
        idleUntil { "Train ticket" in texts(activity) }
        assertTrue(texts(activity).toString(), "Train ticket" in texts(activity))
        assertTrue("Lahore trip" in texts(activity))
        assertTrue("Groceries" !in texts(activity))
    }
}
