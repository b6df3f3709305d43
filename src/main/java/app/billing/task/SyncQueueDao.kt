/*
 * Keeps the queue of offline changes waiting for the server. Single entries are inserted, updated
 * or removed through the three entity adapters, and bulk removals go through two prepared
 * statements. Every write runs with inTransaction = true. pendingEntries returns the queue in a
 * fixed order, and observePendingCount follows every change to the table.
 */
package app.billing.task

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.galvivik.app.data.local.entity.SyncQueueEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * A second name for SyncQueueDao; both refer to the same class.
 */
typealias AppDatabase2 = SyncQueueDao

/** Inserts a queue row; an id of 0 lets SQLite assign the next id. */
class SyncOperationDao(database: q2.u_2) : EntityInsertionAdapter<SyncQueueEntity>(database) {
    /**
     * OR REPLACE lets a row with an existing id overwrite that row, and nullif turns a bound 0
     * into NULL. So id 0 inserts a new row, while id 7 replaces row 7.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `sync_queue` (`id`,`entityType`,`entityId`,`operation`,`payload`,`createdAt`,`retryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    /**
     * Values bind in the order of the column list; retryCount is widened to Long.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: SyncQueueEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.entityType)
        statement.bindString(3, entity.entityId)
        statement.bindString(4, entity.operation)
        statement.bindString(5, entity.payload)
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.retryCount.toLong())
    }
}

/** Updates (update = true) or deletes a queue row keyed on its id. */
class SyncStateDao(database: q2.u_2, private val update: Boolean) : EntityDeletionOrUpdateAdapter<SyncQueueEntity>(database) {
    /**
     * The update sets every column including id and then matches on id, so bind fills the id
     * twice, at positions 1 and 8. OR ABORT makes a constraint failure abort the statement.
     */
    override fun createQuery() = if (update) {
        "UPDATE OR ABORT `sync_queue` SET `id` = ?,`entityType` = ?,`entityId` = ?,`operation` = ?,`payload` = ?,`createdAt` = ?,`retryCount` = ? WHERE `id` = ?"
    } else {
        "DELETE FROM `sync_queue` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: SyncQueueEntity) {
        // The delete form has one placeholder, so only the id is bound.
        if (!update) {
            statement.bindLong(1, entity.id)
            return
        }
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.entityType)
        statement.bindString(3, entity.entityId)
        statement.bindString(4, entity.operation)
        statement.bindString(5, entity.payload)
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.id)
    }
}

/**
 * DAO of table "sync_queue" (offline changes waiting for the server). Writes go through
 * [DaoWriteTask] (mode 0 insert, 1 update, 2 delete), reads through [SyncQueueQuery].
 */
class SyncQueueDao(@JvmField val database: q2.u_2) {
    @JvmField val syncOperationDao = SyncOperationDao(database)
    /**
     * The same adapter class serves updates (true) and deletes (false).
     */
    @JvmField val syncStateDao = SyncStateDao(database, true)
    @JvmField val secondarySyncStateDao = SyncStateDao(database, false)
    /**
     * clearPendingSync binds entityId first and entityType second.
     */
    @JvmField val deleteByEntityStatement = ExpenseFundTagQueries(database, 9)
    /**
     * Run with no bound arguments.
     */
    @JvmField val deleteAllStatement = ExpenseFundTagQueries(database, 10)

    private suspend fun runStatement(statement: ExpenseFundTagQueries, vararg args: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val s = statement.a()
            try {
                args.forEachIndexed { i, a -> s.bindString(i + 1, a) }
                database.c()
                try { s.executeUpdateDelete(); database.o() } finally { database.j() }
            } finally { statement.j(s) }
        })
    }

    suspend fun enqueue(entry: SyncQueueEntity) {
        // DaoWriteTask's mode picks the adapter: 0 here, 1 in update, 2 in complete.
        CoroutinesRoom.execute(database, true, DaoWriteTask(this, entry, 0))
    }

    suspend fun update(entry: SyncQueueEntity) {
        CoroutinesRoom.execute(database, true, DaoWriteTask(this, entry, 1))
    }

    /** Removes a handled entry. */
    suspend fun complete(entry: SyncQueueEntity) {
        CoroutinesRoom.execute(database, true, DaoWriteTask(this, entry, 2))
    }

    /** Oldest first, so operations reach the server in the order they were made. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pendingEntries(): List<SyncQueueEntity> {
        // id breaks ties between entries with equal createdAt, so the order is fully determined.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sync_queue ORDER BY createdAt ASC, id ASC", 0)
        return CoroutinesRoom.execute(database, false, android.os.CancellationSignal(), SyncQueueQuery(this, query, 0)) as List<SyncQueueEntity>
    }

    /**
     * Runs the same query and order as pendingEntries.
     */
    suspend fun getAll(): List<SyncQueueEntity> = pendingEntries()

    @Suppress("UNCHECKED_CAST")
    fun observePendingCount(): Flow<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_queue", 0)
        // The count is recomputed on every sync_queue change, including updates that leave the
        // count unchanged.
        return CoroutinesRoom.createFlow(database, false, arrayOf("sync_queue"), SyncQueueQuery(this, query, 1) as Callable<Int>)
    }

    /** Drops the queued operations of one entity (an expense unless told otherwise). */
    suspend fun clearPendingSync(entityId: String, entityType: String = "expense") =
        runStatement(deleteByEntityStatement, entityId, entityType)

    suspend fun clearPendingChanges() = runStatement(deleteAllStatement)
}
