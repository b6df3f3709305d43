/*
 * Exercises the auth and expense repositories together against the backend. It covers an offline
 * save with sync in both directions, an edit made before the first sync, and a rejected login.
 * Each test registers and logs in a new user, and comparisons use sorted titles, so row order
 * never matters.
 */
package app.auth.repository

import android.app.Application
import com.galvivik.app.TestGraph
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.domain.model.Expense
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's auth and expense repositories, joined as ServiceFactory joins them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryBackendTest {
    private val graph = TestGraph()
    /**
     * Lazy, so the API client is created only when a test needs it, from the same graph the
     * repositories use.
     */
    private val expenseApi by lazy { graph.api<ExpenseApiService>() }
    private val auth get() = graph.auth
    private val expenses get() = graph.expenses
    private val db get() = graph.db

    @After
    fun tearDown() = graph.stop()

    private suspend fun localTitles(userId: String) = db.expenseDao().getRecentExpenses(userId, 50).map { it.entity.title }.sorted()

    /**
     * Reads page 1 with up to 50 expenses and every filter null; body()!! makes a failed call
     * throw rather than compare an empty list.
     */
    private suspend fun serverTitles() =
        expenseApi.getExpenses(1, 50, null, null, null, null, null, null, null, null).body()!!.data.map { it.title }.sorted()

    @Test
    fun offlineSaveIsPushedAndServerChangesArePulled() = runBlocking {
        auth.register("Ayesha", "ayesha@example.com", "correct horse").getOrThrow()
        val user = auth.login("ayesha@example.com", "correct horse").getOrThrow()

        val now = System.currentTimeMillis()
        val coffee = Expense(UUID.randomUUID().toString(), user.id, "Coffee", 250.0, "PKR", "food_dining", "cash",
            "expense", null, now, now, now)
        expenses.addExpense(coffee).getOrThrow()
        assertEquals(listOf("Coffee"), localTitles(user.id))
        // One queued sync entry shows that the save was kept for later upload, while the server
        // still lists nothing.
        assertEquals(1, db.syncQueueDao().pendingEntries().size)
        assertEquals(emptyList<String>(), serverTitles())

        // The sync pushes the queued entry: afterwards the server lists it, the queue is empty and
        // the local row is marked SYNCED.
        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee"), serverTitles())
        assertEquals(0, db.syncQueueDao().pendingEntries().size)
        val pushed = db.expenseDao().getRecentExpenses(user.id, 50).single().entity
        assertEquals(SyncStatus.SYNCED, pushed.syncStatus)

        // An expense made elsewhere reaches this device on the next sync; its deletion does too.
        graph.backend!!.advance(Duration.ofSeconds(1))
        // Created directly through the API, so the local database learns of it only through the
        // next sync.
        val groceries = expenseApi.createExpense(CreateExpenseRequest(title = "Groceries", amount = 1200.0, categoryId = "shopping")).body()!!
        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee", "Groceries"), localTitles(user.id))

        // As before the create, the backend clock moves one second before the server-side delete.
        graph.backend!!.advance(Duration.ofSeconds(1))
        assertTrue(expenseApi.deleteExpense(groceries.id).isSuccessful)
        expenses.syncPendingChanges().getOrThrow()
        // The pull also removes rows deleted on the server, leaving only the local Coffee.
        assertEquals(listOf("Coffee"), localTitles(user.id))
    }

    @Test
    fun anExpenseEditedBeforeItsFirstSyncIsStillCreated() = runBlocking {
        auth.register("Danish", "danish@example.com", "correct horse").getOrThrow()
        val user = auth.login("danish@example.com", "correct horse").getOrThrow()

        val now = System.currentTimeMillis()
        val coffee = Expense(UUID.randomUUID().toString(), user.id, "Coffee", 250.0, "PKR", "food_dining", "cash",
            "expense", null, now, now, now)
        expenses.addExpense(coffee).getOrThrow()
        // Edited while its create is still queued. The single sync must leave one row with the new
        // title on both sides and an empty queue.
        expenses.updateExpense(coffee.copy(title = "Coffee beans")).getOrThrow()

        expenses.syncPendingChanges().getOrThrow()
        assertEquals(listOf("Coffee beans"), serverTitles())
        assertEquals(listOf("Coffee beans"), localTitles(user.id))
        assertEquals(0, db.syncQueueDao().pendingEntries().size)
    }

    @Test
    fun wrongPasswordFailsWithTheServersMessage() = runBlocking {
        auth.register("Bilal", "bilal@example.com", "correct horse").getOrThrow()
        val result = auth.login("bilal@example.com", "wrong horse")
        assertTrue(result.isFailure)
        // The failure carries the server's own text as its message.
        assertEquals("Invalid email or password.", result.exceptionOrNull()?.message)
    }
}
