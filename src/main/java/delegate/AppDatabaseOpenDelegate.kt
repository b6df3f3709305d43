package delegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.migration.DatabaseMigrations

/**
 * Open delegate of raas.db (schema version 6): creates the six tables on a new database (the
 * version-1 tables, then every migration step, so a new install and an upgraded one end alike)
 * and checks on open that each table has the columns the DAOs read.
 */
class AppDatabaseOpenDelegate(private val database: RoomDatabase) : RoomOpenHelper.Delegate(VERSION) {
    companion object {
        const val VERSION = 6

        /** The columns the DAOs bind and read, per table. */
        val TABLES: Map<String, List<String>> = mapOf(
            "expenses" to listOf("id", "userId", "title", "amount", "currency", "categoryId", "paymentMethod",
                "transactionType", "note", "expenseDate", "createdAt", "updatedAt", "syncStatus", "serverId"),
            "tags" to listOf("id", "userId", "name", "color", "createdAt", "syncStatus", "serverId", "kind",
                "startDate", "endDate", "icon", "budget"),
            "expense_tags" to listOf("expenseId", "tagId"),
            "sync_queue" to listOf("id", "entityType", "entityId", "operation", "payload", "createdAt", "retryCount"),
            "funds" to listOf("id", "userId", "name", "icon", "color", "targetAmount", "startDate", "dueDate",
                "recurrenceMonths", "status", "note", "createdAt", "syncStatus", "serverId"),
            "fund_contributions" to listOf("id", "userId", "fundId", "amount", "type", "date", "note", "batchId",
                "logExpense", "createdAt", "syncStatus", "serverId"),
        )
    }

    override fun createAllTables(db: SupportSQLiteDatabase) {
        DatabaseMigrations.INITIAL_TABLES.forEach { db.execSQL(it) }
        DatabaseMigrations.ALL.forEach { it.migrate(db) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        (database as? com.galvivik.app.data.local.AppDatabase)?.initInvalidationTracker(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, columns) in TABLES) {
            val found = mutableSetOf<String>()
            db.query("PRAGMA table_info(`$table`)").use { c ->
                val nameIndex = c.getColumnIndexOrThrow("name")
                while (c.moveToNext()) found.add(c.getString(nameIndex))
            }
            val missing = columns.filterNot { it in found }
            if (missing.isNotEmpty()) {
                return RoomOpenHelper.ValidationResult(false, "$table: missing columns $missing, found $found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
