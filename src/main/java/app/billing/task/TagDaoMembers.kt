/*
 * Reads and writes tags and expense-tag links through Room. Reads build a RoomSQLiteQuery with
 * bound strings and hand it, with an integer code, to TagQueryCallable via CoroutinesRoom.execute
 * or createFlow. Writes go through CoroutinesRoom.execute with the write flag set. Each write runs
 * between the database's c() and j() calls, with o() only after the write succeeds and j() always
 * in a finally. TagWriteCallable picks insert, update or upsert by its mode, and TagUpsertAdapter
 * joins an insert adapter and an update adapter into one upsert. TagDaoMembers reaches the
 * database and adapters only through a cast to TagDao.
 */
package app.billing.task

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.galvivik.app.data.local.entity.ExpenseTagEntity
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Upsert of tag rows: the tags insert of [ExpenseTagInsertAdapter] and the tags update of [ExpenseFundTagUpdateAdapter]. */
@Suppress("UNCHECKED_CAST")
class TagUpsertAdapter(database: q2.u_2) {
    /**
     * Room's upsertion adapter first tries the insert adapter and falls back to the update adapter
     * when the insert hits a unique-constraint conflict. Both casts are unchecked, so the adapters
     * receive TagEntity only at run time.
     */
    private val adapter = EntityUpsertionAdapter<TagEntity>(
        ExpenseTagInsertAdapter(null, database, 1) as EntityInsertionAdapter<TagEntity>,
        ExpenseFundTagUpdateAdapter(null, database, 2) as androidx.room.EntityDeletionOrUpdateAdapter<TagEntity>,
    )

    /**
     * This method adds no c()/o()/j() wrapping of its own, so a caller that needs that sequence
     * around the write must supply it.
     */
    fun upsert(entity: TagEntity) = adapter.upsert(entity)
}

/** Links an expense to a tag; a link that already exists is kept. */
class ExpenseTagLinkAdapter(database: q2.u_2) : EntityInsertionAdapter<ExpenseTagEntity>(database) {
    /**
     * OR IGNORE makes a row that breaks a constraint of expense_tags be skipped with no exception,
     * so a conflicting pair gives the caller no error.
     */
    override fun createQuery() = "INSERT OR IGNORE INTO `expense_tags` (`expenseId`,`tagId`) VALUES (?,?)"

    /**
     * Placeholders are 1-based and follow the column order in createQuery: expenseId is 1 and
     * tagId is 2.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ExpenseTagEntity) {
        statement.bindString(1, entity.expenseId)
        statement.bindString(2, entity.tagId)
    }
}

/** Writes one tag in a transaction: mode 0 insert, 1 update, any other value upsert. */
class TagWriteCallable(private val dao: TagDao, private val mode: Int, private val entity: TagEntity) : Callable<Any> {
    /**
     * c() runs before the write and j() runs in the finally. o() follows the write inside the try,
     * so an exception skips o(), still reaches j(), and then propagates to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        dao.database.c()
        try {
            when (mode) {
                0 -> (dao.insertAdapter as EntityInsertionAdapter<TagEntity>).insert(entity)
                // Mode 1 is the path that update() uses. It hands the entity to the adapter kept
                // in dao.deleteAdapter, cast as a delete-or-update adapter.
                1 -> (dao.deleteAdapter as androidx.room.EntityDeletionOrUpdateAdapter<TagEntity>).handle(entity)
                else -> dao.upsertAdapter.upsert(entity)
            }
            dao.database.o()
        } finally {
            dao.database.j()
        }
        // CoroutinesRoom.execute returns the callable's result, so insertTag and update receive
        // Unit.
        return Unit
    }
}

/**
 * Kotlin side of [TagDao]: the suspend members the repositories call. The abstract ones are
 * written in TagDao.java with the Continuation signature; the rest run the existing statements
 * and [TagQueryCallable] here. Rows marked PENDING_DELETE are left out of every listing.
 */
abstract class TagDaoMembers {
    /**
     * Every member reaches the database through this cast. An instance that is not a TagDao throws
     * ClassCastException on first use.
     */
    private val dao: TagDao get() = this as TagDao

    /**
     * findTagById, getById, upsert and upsertTag below only forward to getTagById and
     * saveGradientSet.
     */
    abstract suspend fun findTagByName(userId: String, name: String): TagEntity?
    abstract suspend fun getTagById(id: String): TagEntity?
    abstract suspend fun deleteTagById(value: String): Any?
    abstract suspend fun deleteExpenseTagsByTagId(value: String): Any?
    abstract suspend fun deleteExpenseTagsForExpense(value: String): Any?
    abstract suspend fun saveGradientSet(entity: TagEntity): Any?

    private val expenseTagLinkAdapter by lazy { ExpenseTagLinkAdapter(dao.database) }

    /**
     * Passes inTransaction false and a fresh CancellationSignal, so cancelling the coroutine can
     * cancel the query. The result cast is unchecked, so T must match what TagQueryCallable
     * returns for the given code.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(query: RoomSQLiteQuery, code: Int): T =
        CoroutinesRoom.execute(dao.database, false, android.os.CancellationSignal(), TagQueryCallable(dao, query, code)) as T

    /**
     * acquire is sized by the argument count, and strings bind to positions 1, 2 and onward in the
     * order given. For example, query(sql, "u1") binds "u1" to the first ?.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery {
        val q = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a -> q.bindString(i + 1, a) }
        return q
    }

    /**
     * Arguments bind in order to positions 1, 2 and onward. The update runs between c() and j(),
     * with o() only after executeUpdateDelete returns. The row count is discarded. statement.j(s)
     * sits in the outer finally, so it gets s even when binding or execution throws.
     */
    private suspend fun runStatement(statement: ExpenseFundTagQueries, vararg args: String) {
        val db = dao.database
        CoroutinesRoom.execute(db, true, Callable {
            val s = statement.a()
            try {
                args.forEachIndexed { i, a -> s.bindString(i + 1, a) }
                db.c()
                try { s.executeUpdateDelete(); db.o() } finally { db.j() }
            } finally { statement.j(s) }
        })
    }

    suspend fun findTagById(id: String): TagEntity? = getTagById(id)
    suspend fun getById(id: String): TagEntity? = getTagById(id)

    suspend fun findTagByServerId(serverId: String): TagEntity? =
        read(query("SELECT * FROM tags WHERE serverId = ? LIMIT 1", serverId), 3)
    suspend fun getByServerId(serverId: String): TagEntity? = findTagByServerId(serverId)

    suspend fun upsert(tag: TagEntity) { saveGradientSet(tag) }
    suspend fun upsertTag(tag: TagEntity) { saveGradientSet(tag) }
    suspend fun insertTag(tag: TagEntity) { CoroutinesRoom.execute(dao.database, true, TagWriteCallable(dao, 0, tag)) }
    suspend fun update(tag: TagEntity) { CoroutinesRoom.execute(dao.database, true, TagWriteCallable(dao, 1, tag)) }

    suspend fun insertExpenseTag(link: ExpenseTagEntity) {
        val db = dao.database
        CoroutinesRoom.execute(db, true, Callable {
            db.c()
            try { expenseTagLinkAdapter.insert(link); db.o() } finally { db.j() }
        })
    }

    /**
     * Each link goes through its own execute call. A failure part-way leaves the earlier links
     * stored, and an empty array writes nothing.
     */
    suspend fun insertTags(vararg links: ExpenseTagEntity) = links.forEach { insertExpenseTag(it) }

    /** Tags of a user with how many expenses carry them and their total, by name. */
    @Suppress("UNCHECKED_CAST")
    fun findTagsWithCounts(userId: String): Flow<List<TagWithExpenseCount>> {
        // The LEFT JOINs keep tags that have no links: COUNT gives 0, and COALESCE turns the null
        // SUM into 0. The PENDING_DELETE test on expenses sits in the ON clause, so such an
        // expense drops out of the figures without dropping its tag. Example: links to a 100
        // expense and a 50 PENDING_DELETE expense give count 1 and total 100.
        val q = query(
            "SELECT tags.*, COUNT(expenses.id) AS expenseCount, COALESCE(SUM(expenses.amount), 0) AS expenseTotal " +
                "FROM tags LEFT JOIN expense_tags ON expense_tags.tagId = tags.id " +
                "LEFT JOIN expenses ON expenses.id = expense_tags.expenseId AND expenses.syncStatus != 'PENDING_DELETE' " +
                "WHERE tags.userId = ? AND tags.syncStatus != 'PENDING_DELETE' GROUP BY tags.id ORDER BY tags.name COLLATE NOCASE",
            userId
        )
        // The flow re-runs the query whenever any listed table changes. All three joined tables
        // must be listed for the counts and totals to refresh.
        return CoroutinesRoom.createFlow(
            dao.database, false, arrayOf("tags", "expense_tags", "expenses"),
            TagQueryCallable(dao, q, 0) as Callable<List<TagWithExpenseCount>>
        )
    }

    /**
     * Every status other than SYNCED matches, including PENDING_DELETE rows.
     */
    suspend fun findUnsyncedTags(userId: String): List<TagEntity> =
        read(query("SELECT * FROM tags WHERE userId = ? AND syncStatus != 'SYNCED'", userId), 5)

    /**
     * This is an exact match, so no tag appears in both this result and findUnsyncedTags.
     */
    suspend fun findSyncedTags(userId: String): List<TagEntity> =
        read(query("SELECT * FROM tags WHERE userId = ? AND syncStatus = 'SYNCED'", userId), 5)

    /**
     * Position 1 gets the status name and position 2 the tag id. updateTagSyncStatus uses the same
     * statement with any status; here the status is fixed to PENDING_DELETE.
     */
    suspend fun markTagPendingDelete(tagId: String) =
        runStatement(dao.markSyncedStatement, SyncStatus.PENDING_DELETE.name, tagId)

    suspend fun updateTagSyncStatus(tagId: String, status: SyncStatus) =
        runStatement(dao.markSyncedStatement, status.name, tagId)

    /** Moves the links of [sourceId] to [targetId]; links the target already has stay on the source. */
    suspend fun reassignExpenseTags(sourceId: String, targetId: String) =
        runStatement(dao.clearStatement, targetId, sourceId)

    /** Deletes every tag row. */
    suspend fun clearCache() { CoroutinesRoom.execute(dao.database, true, TagClearCallable(dao, 0)) }

    /** Deletes every expense-tag link. */
    suspend fun clearPendingChanges() { CoroutinesRoom.execute(dao.database, true, TagClearCallable(dao, 1)) }
}
