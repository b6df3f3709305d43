/*
 * Implements AppDatabase for Room. It builds the invalidation tracker over the six tables and
 * creates the SQLite open helper through RoomOpenHelper. It reports no auto-migrations and no type
 * converters. It also hands out one instance of each DAO per database. All four DAO getters follow
 * one pattern: an unlocked read of a volatile cache, then, on a miss, a locked check and create.
 */
package com.galvivik.app.data.local

import android.content.Context
import app.billing.task.ExpenseDao
import app.billing.task.FundDao
import app.billing.task.SyncQueueDao
import app.billing.task.TagDao
import delegate.AppDatabaseOpenDelegate
import q2.h_2
import x2.b_2
import java.util.Collections
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import q2.a
import q2.b
import q2.c
import x2.e
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so the unlocked read in expenseDao sees a DAO fully built by the thread that set it
     * inside the synchronized block; the three cache fields below serve the same purpose for their
     * getters.
     */
    @Volatile
    @JvmField
    var cachedExpenseDao: ExpenseDao? = null

    @Volatile
    @JvmField
    var cachedTagDao: TagDao? = null

    @Volatile
    @JvmField
    var cachedSyncQueueDao: SyncQueueDao? = null

    @Volatile
    @JvmField
    var cachedFundDao: FundDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadow: HashMap<String, String> = HashMap<String, String>(0)
        val _foreignKeys: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Lists the same six table names that clearAllTables in AppDatabase clears, so changes to
        // any of them reach observers; both maps passed here are empty.
        return InvalidationTracker(this, _shadow, _foreignKeys, "expenses", "tags", "expense_tags", "sync_queue", "funds", "fund_contributions")
    }

    public override fun createOpenHelper(config: h_2): b_2 {
        // The two fixed strings are passed as RoomOpenHelper's identity hashes, and
        // AppDatabaseOpenDelegate is given this database.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, AppDatabaseOpenDelegate(this),
                "2a508b5988ae36bdc74059af4e1d7a20", "becf8d5333d08d72a6c6e96c41c2a44e")
        val context: Context = config.a
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(context, config.b, _openCallback, false, false)
        return config.c.e(_sqliteConfig)
    }

    /**
     * Empty set: no auto-migration spec classes are required.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _requiredSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _requiredSet
    }

    /**
     * No auto-migrations are supplied, whatever specs are passed in.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Each of the four DAO classes maps to an empty list, so none of them needs a type converter.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
                HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ExpenseDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TagDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SyncQueueDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FundDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked creation: the first caller finds null, locks the database, checks again and
     * builds one ExpenseDao. A second thread blocked on the lock then finds it set and returns
     * that same instance, so only one is ever created.
     */
    public override fun expenseDao(): ExpenseDao {
        if (cachedExpenseDao != null) {
            return cachedExpenseDao as ExpenseDao
        } else {
            synchronized(this) {
                if (cachedExpenseDao == null) {
                    cachedExpenseDao = ExpenseDao(this)
                }
                return cachedExpenseDao as ExpenseDao
            }
        }
    }

    public override fun fundDao(): FundDao {
        if (cachedFundDao != null) {
            return cachedFundDao as FundDao
        } else {
            synchronized(this) {
                if (cachedFundDao == null) {
                    cachedFundDao = FundDao(this)
                }
                return cachedFundDao as FundDao
            }
        }
    }

    public override fun tagDao(): TagDao {
        if (cachedTagDao != null) {
            return cachedTagDao as TagDao
        } else {
            synchronized(this) {
                if (cachedTagDao == null) {
                    cachedTagDao = TagDao(this)
                }
                return cachedTagDao as TagDao
            }
        }
    }

    public override fun syncQueueDao(): SyncQueueDao {
        if (cachedSyncQueueDao != null) {
            return cachedSyncQueueDao as SyncQueueDao
        } else {
            synchronized(this) {
                if (cachedSyncQueueDao == null) {
                    cachedSyncQueueDao = SyncQueueDao(this)
                }
                return cachedSyncQueueDao as SyncQueueDao
            }
        }
    }
}
