/*
 * Exercises the Room database in memory under Robolectric, writing through the tag, expense, fund
 * and sync-queue DAOs and reading back through the same DAOs. The first test takes one row of each
 * kind from insert to lookup, and one queue row from enqueue to completion. The second checks that
 * rows marked for deletion drop out of listings and name lookups, and that the queue clears for
 * one entity only.
 */
package com.galvivik.app.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.migration.DatabaseMigrations
import com.galvivik.app.data.local.entity.ContributionEntity
import com.galvivik.app.data.local.entity.ExpenseEntity
import com.galvivik.app.data.local.entity.ExpenseTagEntity
import com.galvivik.app.data.local.entity.FundEntity
import com.galvivik.app.data.local.entity.SyncQueueEntity
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric creates a bare Application rather than the one in the manifest, so no app start-up
 * code runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Each test gets a new in-memory database, created at its current schema and dropped on
        // close. Without allowMainThreadQueries, blocking DAO calls from the test thread, which is
        // Robolectric's main thread, would make Room throw.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND, DatabaseMigrations.THIRD,
                DatabaseMigrations.FOURTH, DatabaseMigrations.FIFTH)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Every call with the same id gives equal values, so the first test can compare a freshly
     * built copy with the row read back.
     */
    private fun expense(id: String) = ExpenseEntity(id, "u1", "Lunch", 12.5, "EUR", "food", "card", "expense",
        null, 1_000L, 1_000L, 1_000L, SyncStatus.PENDING_CREATE, null)

    @Test
    fun storesAndReadsBackExpenseWithTagFundWithContributionAndQueueRow() = runBlocking {
        db.tagDao().upsert(TagEntity("t1", "u1", "Trip", "#fff", 1L, kind = "event", budget = 300.0))
        db.expenseDao().upsertExpense(expense("e1"))
        db.tagDao().insertExpenseTag(ExpenseTagEntity("e1", "t1"))

        val recent = db.expenseDao().getRecentExpenses("u1", 10)
        assertEquals(listOf(expense("e1")), recent.map { it.entity })
        assertEquals(listOf("t1"), recent.single().tags.map { it.id })
        // The stored name is "Trip", so this expects the lookup to ignore case; the cast makes a
        // null result throw instead of failing the comparison.
        assertEquals(300.0, (db.tagDao().findTagByName("u1", "TRIP") as TagEntity).budget)

        db.fundDao().upsertFund(FundEntity("f1", "u1", "Car", null, "#000", 1000.0, 1L, 2L, 12, "active", null, 1L))
        db.fundDao().upsertContribution(ContributionEntity("c1", "u1", "f1", 50.0, "deposit", 5L, createdAt = 5L, logExpense = true))
        assertEquals("Car", (db.fundDao().getFundById("f1") as FundEntity).name)
        // first() takes the current list and stops collecting, so the test does not wait for later
        // changes.
        assertEquals(listOf("c1"), db.fundDao().observeContributionsByFund("f1").first().let { (it as List<ContributionEntity>).map { c -> c.id } })

        db.syncQueueDao().enqueue(SyncQueueEntity(entityType = "expense", entityId = "e1", operation = "CREATE", payload = "{}"))
        val queued = db.syncQueueDao().pendingEntries().single()
        assertEquals("e1", queued.entityId)
        db.syncQueueDao().complete(queued)
        assertEquals(emptyList<SyncQueueEntity>(), db.syncQueueDao().pendingEntries())
    }

    @Test
    fun pendingDeleteRowsAreNotListedAndQueueClearsByEntity() = runBlocking {
        db.expenseDao().upsertExpense(expense("e1"))
        db.expenseDao().upsertExpense(expense("e2"))
        db.expenseDao().markDeleted("e1")
        assertEquals(listOf("e2"), db.expenseDao().getRecentExpenses("u1", 10).map { it.entity.id })
        // markDeleted keeps the row readable by id, while the listing above already leaves it out.
        assertEquals(SyncStatus.PENDING_DELETE, db.expenseDao().getById("e1")!!.syncStatus)

        db.tagDao().upsert(TagEntity("t1", "u1", "Food", "#fff", 1L))
        db.tagDao().markTagPendingDelete("t1")
        // The first test shows the lookup ignores case, so only the pending-delete mark explains
        // this null.
        assertNull(db.tagDao().findTagByName("u1", "food"))

        db.syncQueueDao().enqueue(SyncQueueEntity(entityType = "expense", entityId = "e1", operation = "DELETE", payload = "{}"))
        db.syncQueueDao().enqueue(SyncQueueEntity(entityType = "expense", entityId = "e2", operation = "UPDATE", payload = "{}"))
        // Clears e1's rows whatever their operation; e2's row stays.
        db.syncQueueDao().clearPendingSync("e1")
        assertEquals(listOf("e2"), db.syncQueueDao().pendingEntries().map { it.entityId })
    }
}
