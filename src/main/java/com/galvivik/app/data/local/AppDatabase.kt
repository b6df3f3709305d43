package com.galvivik.app.data.local

import app.billing.task.ExpenseDao
import app.billing.task.FundDao
import app.billing.task.SyncQueueDao
import app.billing.task.TagDao
import q2.u_2

/**
 * Room database.
 */
abstract class AppDatabase : u_2() {
    /**
     * Each accessor returns the DAO for its own tables.
     */
    abstract fun expenseDao(): ExpenseDao
    abstract fun tagDao(): TagDao
    /**
     * Offline-sync queue.
     */
    abstract fun syncQueueDao(): SyncQueueDao

    /**
     * Fund DAO covering funds and their contributions.
     */
    abstract fun fundDao(): FundDao

    /** Called by the open delegate on each open, as Room's generated onOpen does. */
    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    /** Deletes every row of the six tables (RoomDatabase.clearAllTables). */
    override fun clearAllTables() {
        performClear(false, "expenses", "tags", "expense_tags", "sync_queue", "funds", "fund_contributions")
    }
}
