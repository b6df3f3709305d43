/*
 * Reads and writes the expenses table for one user at a time and attaches each expense's tags.
 * query() builds every statement and binds its arguments by position. The result then either runs
 * once through read() or becomes a flow through observe() that reruns when a watched table
 * changes. Paged listings go through pagingSource(), whose rows are mapped by draftsOf(): it reads
 * all expense rows first, then fetchRelations() loads their tags in batches. Single-statement
 * writes share runStatement(), which binds string arguments in order and hands the statement back
 * afterwards.
 */
package app.billing.task

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import com.galvivik.app.data.local.entity.ExpenseEntity
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.local.entity.TagEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * A second name for ExpenseDao; both refer to the same class.
 */
typealias ExpenseDaoImpl = ExpenseDao

/**
 * DAO of table "expenses" (the Room-generated implementation, written out). Reads go through
 * [ExpenseQueryCallable] (its kind picks the row mapping), writes through
 * [ExpenseTagInsertAdapter], [ExpenseFundTagUpdateAdapter] and [ExpenseFundTagQueries].
 * Rows marked PENDING_DELETE are left out of every listing.
 */
class ExpenseDao(@JvmField val database: q2.u_2) {
    /**
     * The adapters and statements are built once with the DAO and reused by every call.
     */
    @JvmField val insertAdapter = ExpenseTagInsertAdapter(this, database, 0)
    @JvmField val updateAdapter = ExpenseFundTagUpdateAdapter(this, database, 0)
    /**
     * runStatement binds the status name first and the expense id second here, so markDeleted and
     * updateSyncStatus both go through this one statement.
     */
    @JvmField val updateSyncStatusStatement = ExpenseFundTagQueries(database, 0)
    /**
     * Bound with a single argument, the expense id.
     */
    @JvmField val deleteByIdStatement = ExpenseFundTagQueries(database, 1)
    /**
     * Run with no bound arguments.
     */
    @JvmField val deleteAllStatement = ExpenseFundTagQueries(database, 2)

    val db: q2.u_2 get() = database

    companion object {
        /**
         * Ignores dao and returns the enum constant's name; for example PENDING_DELETE becomes
         * "PENDING_DELETE", the exact text that stringToSyncStatus and the LISTED filter compare
         * against.
         */
        @JvmStatic
        fun syncStatusToString(dao: ExpenseDao?, status: SyncStatus): String = status.name

        /**
         * Inverse of syncStatusToString. Matching is exact and case-sensitive, so any text outside
         * the four names, "synced" included, throws IllegalArgumentException and aborts the row
         * mapping that called it.
         */
        @JvmStatic
        fun stringToSyncStatus(value: String): SyncStatus = when (value) {
            "SYNCED" -> SyncStatus.SYNCED
            "PENDING_CREATE" -> SyncStatus.PENDING_CREATE
            "PENDING_UPDATE" -> SyncStatus.PENDING_UPDATE
            "PENDING_DELETE" -> SyncStatus.PENDING_DELETE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /**
         * Shared WHERE prefix. Its single placeholder is always the first one, so every query that
         * uses it passes userId as its first argument.
         */
        private const val LISTED = "userId = ? AND syncStatus != 'PENDING_DELETE'"
        /**
         * Tables whose changes invalidate a paged listing: the expenses themselves plus the link
         * and tag tables, because each page carries tags.
         */
        private val PAGED_TABLES = arrayOf("expense_tags", "tags", "expenses")
        /**
         * Eleven placeholders. Each filter first checks its value with IS NULL, so a null argument
         * makes that line true and drops the filter. search appears three times (null check,
         * title, note). filterArgs must produce its values in exactly this order.
         */
        private const val FILTERS = """
          AND (? IS NULL OR title LIKE '%' || ? || '%' OR note LIKE '%' || ? || '%')
          AND (? IS NULL OR paymentMethod = ?)
          AND (? IS NULL OR transactionType = ?)
          AND (? IS NULL OR expenseDate >= ?)
          AND (? IS NULL OR expenseDate <= ?)"""
    }

    /** Fills each expense id's list with the tags linked to it through expense_tags. */
    fun fetchRelations(map: ArrayMap<String, ArrayList<TagEntity>>) {
        // Nothing to look up, and this avoids building an IN () list with no placeholders.
        if (map.isEmpty()) return
        // Chunking keeps each IN list at 999 bound parameters or fewer, SQLite's long-standing
        // default limit. For example, 2500 ids run as three queries of 999, 999 and 502.
        for (ids in map.keys.toList().chunked(999)) {
            val placeholders = ids.joinToString(",") { "?" }
            // The link's expense id is selected under the alias _expenseId so it does not clash
            // with the id column that tags.* brings in.
            val query = RoomSQLiteQuery.acquire(
                "SELECT tags.*, expense_tags.expenseId AS _expenseId FROM expense_tags " +
                    "INNER JOIN tags ON tags.id = expense_tags.tagId WHERE expense_tags.expenseId IN ($placeholders)",
                ids.size
            )
            // Bind positions are 1-based, hence i + 1.
            ids.forEachIndexed { i, id -> query.bindString(i + 1, id) }
            val cursor = dbQuery(database, query, false, null)
            try {
                // Column indexes are looked up once by name before the loop; a missing column
                // throws instead of reading the wrong one.
                val c = { name: String -> getColumnIndexOrThrow(cursor, name) }
                val key = c("_expenseId")
                val id = c("id"); val userId = c("userId"); val name = c("name"); val color = c("color")
                val createdAt = c("createdAt"); val status = c("syncStatus"); val serverId = c("serverId")
                val kind = c("kind"); val start = c("startDate"); val end = c("endDate"); val icon = c("icon")
                val budget = c("budget")
                while (cursor.moveToNext()) {
                    // Rows whose expense id is not a key are skipped. Keys with no matching rows
                    // keep the empty list they came with.
                    val list = map[cursor.getString(key)] ?: continue
                    // serverId, startDate, endDate, icon and budget are checked with isNull, so
                    // SQL NULL stays null instead of becoming 0 or an empty value.
                    list.add(
                        TagEntity(
                            cursor.getString(id), cursor.getString(userId), cursor.getString(name),
                            cursor.getString(color), cursor.getLong(createdAt), stringToSyncStatus(cursor.getString(status)),
                            if (cursor.isNull(serverId)) null else cursor.getString(serverId), cursor.getString(kind),
                            if (cursor.isNull(start)) null else cursor.getLong(start),
                            if (cursor.isNull(end)) null else cursor.getLong(end),
                            if (cursor.isNull(icon)) null else cursor.getString(icon),
                            if (cursor.isNull(budget)) null else cursor.getDouble(budget)
                        )
                    )
                }
            } finally {
                // The cursor and query are released even if a row fails to map, for example on an
                // unknown syncStatus text.
                cursor.close()
                query.release()
            }
        }
    }

    /**
     * Allocates one placeholder per argument and binds them in order. null binds SQL NULL, Int is
     * widened to Long, and any other type binds its toString() text, so a Boolean would bind as
     * "true".
     */
    private fun query(sql: String, vararg args: Any?): RoomSQLiteQuery {
        val q = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a ->
            when (a) {
                null -> q.bindNull(i + 1)
                is String -> q.bindString(i + 1, a)
                is Long -> q.bindLong(i + 1, a)
                is Int -> q.bindLong(i + 1, a.toLong())
                is Double -> q.bindDouble(i + 1, a)
                else -> q.bindString(i + 1, a.toString())
            }
        }
        return q
    }

    /**
     * Expands the five optional filters into the eleven values FILTERS expects. For example,
     * search = "taxi" with the others null gives taxi three times and then eight nulls, so only
     * the text filter applies.
     */
    private fun filterArgs(search: String?, paymentMethod: String?, transactionType: String?, fromDate: Long?, toDate: Long?) =
        arrayOf<Any?>(search, search, search, paymentMethod, paymentMethod, transactionType, transactionType, fromDate, fromDate, toDate, toDate)

    /**
     * Runs a query once with a fresh CancellationSignal, so cancelling the coroutine can stop it.
     * The result is cast unchecked to T, so a kind that maps to a different type fails only where
     * the caller uses the value. getRecentExpenses and findLatestIncomeInRange pass inTransaction
     * = true.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(q: RoomSQLiteQuery, kind: Int, inTransaction: Boolean = false): T =
        CoroutinesRoom.execute(database, inTransaction, android.os.CancellationSignal(), ExpenseQueryCallable(this, q, kind)) as T

    /**
     * The flow reruns the query whenever any listed table changes. Kinds 0 and 14 run inside a
     * transaction; kind 0 backs the listings that return expenses with tags, so the rows and their
     * tag lookups are read together.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(q: RoomSQLiteQuery, kind: Int, vararg tables: String): Flow<T> =
        CoroutinesRoom.createFlow(database, kind == 0 || kind == 14, arrayOf(*tables), ExpenseQueryCallable(this, q, kind) as Callable<T>)

    /**
     * Every write runs with inTransaction = true. The callable's mode (0 from upsertExpense, 1
     * from updateExpense) is the only difference between the two writes.
     */
    private suspend fun write(callable: Callable<*>) { CoroutinesRoom.execute(database, true, callable) }

    /**
     * Binds every argument as a string, in order. The update runs between database.c() and
     * database.j(), and database.o() is reached only if executeUpdateDelete returns without
     * throwing. j(s) in the outer finally hands the statement back even when binding or the update
     * fails.
     */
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

    suspend fun upsertExpense(expense: ExpenseEntity) = write(TransactionalWriteCallable(this, expense, 0))

    suspend fun updateExpense(expense: ExpenseEntity) = write(TransactionalWriteCallable(this, expense, 1))

    /**
     * Kind 1 maps at most one row and returns null when no expense has that id. Unlike the
     * listings, this query does not exclude PENDING_DELETE rows.
     */
    suspend fun getById(id: String): ExpenseEntity? = read(query("SELECT * FROM expenses WHERE id = ?", id), 1)

    /**
     * Removes the row outright, whereas markDeleted only hides it from the LISTED queries.
     */
    suspend fun hardDeleteById(id: String) = runStatement(deleteByIdStatement, id)

    /**
     * The row stays in the table, but every query built on LISTED stops returning it.
     */
    suspend fun markDeleted(id: String) = runStatement(updateSyncStatusStatement, SyncStatus.PENDING_DELETE.name, id)

    suspend fun updateSyncStatus(id: String, status: SyncStatus) = runStatement(updateSyncStatusStatement, status.name, id)

    suspend fun deleteAll() = runStatement(deleteAllStatement)

    fun observeExpenses(userId: String): Flow<List<ExpenseDraft>> = observe(
        query("SELECT * FROM expenses WHERE $LISTED ORDER BY expenseDate DESC", userId), 0, "expense_tags", "tags", "expenses"
    )

    /**
     * limit is an Int widened to Long. For example, limit 5 returns the five latest listed rows,
     * read inside a transaction.
     */
    suspend fun getRecentExpenses(userId: String, limit: Int): List<ExpenseDraft> = read(
        query("SELECT * FROM expenses WHERE $LISTED ORDER BY expenseDate DESC LIMIT ?", userId, limit), 13, true
    )

    /**
     * BETWEEN is inclusive at both ends, so an income dated exactly at from or to counts. The
     * descending sort with LIMIT 1 keeps the newest match, and no match gives null.
     */
    suspend fun findLatestIncomeInRange(userId: String, categoryId: String, from: Long, to: Long): ExpenseDraft? = read(
        query(
            "SELECT * FROM expenses WHERE $LISTED AND transactionType = 'income' AND categoryId = ? " +
                "AND expenseDate BETWEEN ? AND ? ORDER BY expenseDate DESC LIMIT 1",
            userId, categoryId, from, to
        ), 9, true
    )

    /**
     * Uses the same WHERE clause as findLatestIncomeInRange, so a count of 0 means that method
     * returns null for the same arguments.
     */
    suspend fun countSalaryIncomeInRange(userId: String, categoryId: String, from: Long, to: Long): Int = read(
        query(
            "SELECT COUNT(*) FROM expenses WHERE $LISTED AND transactionType = 'income' AND categoryId = ? " +
                "AND expenseDate BETWEEN ? AND ?",
            userId, categoryId, from, to
        ), 8
    )

    /**
     * Only rows with transactionType 'expense' are counted. The flow watches just the expenses
     * table because no tags are read.
     */
    fun countExpenses(userId: String, from: Long, to: Long): Flow<Int> = observe(
        query("SELECT COUNT(*) FROM expenses WHERE $LISTED AND transactionType = 'expense' AND expenseDate BETWEEN ? AND ?", userId, from, to), 5, "expenses"
    )

    /**
     * The same listing as observeExpenses, limited to an inclusive date range.
     */
    fun observeExpensesBetween(userId: String, from: Long, to: Long): Flow<List<ExpenseDraft>> = observe(
        query("SELECT * FROM expenses WHERE $LISTED AND expenseDate BETWEEN ? AND ? ORDER BY expenseDate DESC", userId, from, to),
        0, "expense_tags", "tags", "expenses"
    )

    /**
     * Yields one row: all matching entries, how many of them are expenses, the expense total and
     * the income total. COALESCE turns the NULL sums of an empty match into 0. The arguments fill
     * 14 placeholders: userId, categoryId twice, then the 11 filter values.
     */
    fun observeExpenseSummary(
        userId: String, search: String?, categoryId: String?, paymentMethod: String?, transactionType: String?,
        fromDate: Long?, toDate: Long?,
    ): Flow<HistorySummaryRow> = observe(
        query(
            "SELECT COUNT(*), COALESCE(SUM(CASE WHEN transactionType = 'expense' THEN 1 ELSE 0 END), 0), " +
                "COALESCE(SUM(CASE WHEN transactionType = 'expense' THEN amount ELSE 0 END), 0), " +
                "COALESCE(SUM(CASE WHEN transactionType = 'income' THEN amount ELSE 0 END), 0) " +
                "FROM expenses WHERE $LISTED AND (? IS NULL OR categoryId = ?) $FILTERS",
            userId, categoryId, categoryId, *filterArgs(search, paymentMethod, transactionType, fromDate, toDate)
        ), 3, "expenses"
    )

    /**
     * Groups the filtered rows by categoryId, largest total first. categoryId is not a filter
     * here, and with transactionType null, expense and income amounts are summed together.
     */
    fun observeCategoryTotals(
        userId: String, search: String?, paymentMethod: String?, transactionType: String?, fromDate: Long?, toDate: Long?,
    ): Flow<List<CategoryTotal2>> = observe(
        query(
            "SELECT categoryId, SUM(amount) AS total FROM expenses WHERE $LISTED $FILTERS " +
                "GROUP BY categoryId ORDER BY total DESC",
            userId, *filterArgs(search, paymentMethod, transactionType, fromDate, toDate)
        ), 4, "expenses"
    )

    /**
     * The parameters come in the order from, to, userId, but binding follows the SQL: userId,
     * from, to. Rows come back oldest first.
     */
    fun observeExpenseAmounts(from: Long, to: Long, userId: String): Flow<List<SpendingAmountRow>> = observe(
        query(
            "SELECT expenseDate, amount FROM expenses WHERE $LISTED AND transactionType = 'expense' " +
                "AND expenseDate BETWEEN ? AND ? ORDER BY expenseDate",
            userId, from, to
        ), 12, "expenses"
    )

    /** Expenses matching the history filters, a page at a time, newest first unless [ascending]. */
    fun pagingSourceFiltered(
        userId: String, search: String?, categoryId: String?, tagId: String?, paymentMethod: String?,
        transactionType: String?, fromDate: Long?, toDate: Long?, ascending: Boolean,
    ): PagingSource<Int, ExpenseDraft> = pagingSource(
        query(
            "SELECT * FROM expenses WHERE $LISTED AND (? IS NULL OR categoryId = ?) " +
                "AND (? IS NULL OR id IN (SELECT expenseId FROM expense_tags WHERE tagId = ?)) $FILTERS " +
                "ORDER BY CASE WHEN ? = 1 THEN expenseDate END ASC, expenseDate DESC",
            userId, categoryId, categoryId, tagId, tagId,
            *filterArgs(search, paymentMethod, transactionType, fromDate, toDate), if (ascending) 1 else 0
        )
    )

    /** The expenses linked to one tag, a page at a time, newest first. */
    fun pagingSourceByTag(userId: String, tagId: String): PagingSource<Int, ExpenseDraft> = pagingSource(
        query(
            "SELECT * FROM expenses WHERE $LISTED AND id IN (SELECT expenseId FROM expense_tags WHERE tagId = ?) " +
                "ORDER BY expenseDate DESC",
            userId, tagId
        )
    )

    /** Expenses whose title or note contains [search], newest first; follows table changes. */
    fun searchExpenses(userId: String, search: String): Flow<List<ExpenseDraft>> = observe(
        query(
            "SELECT * FROM expenses WHERE $LISTED AND (title LIKE '%' || ? || '%' OR note LIKE '%' || ? || '%') " +
                "ORDER BY expenseDate DESC",
            userId, search, search
        ), 0, "expense_tags", "tags", "expenses"
    )

    /**
     * Wraps a query in a LimitOffsetPagingSource over PAGED_TABLES. In pagingSourceFiltered's
     * sort, a last argument of 1 makes the CASE yield expenseDate, so rows sort ascending. With 0
     * the CASE is NULL for every row, and expenseDate DESC decides the order.
     */
    private fun pagingSource(q: RoomSQLiteQuery): PagingSource<Int, ExpenseDraft> =
        object : LimitOffsetPagingSource<ExpenseDraft>(q, database, *PAGED_TABLES) {
            // Room 2.8.4's own watch ignores changes until the first page is read, so it drops one
            // made meanwhile (say, the second of two tags attached in a row). This second watch on
            // the same tracker flow invalidates the source on any change.
            init {
                // The collector runs in its own IO scope, which is not tied to the caller; only
                // the callback below stops it. emitInitialState = false keeps subscription itself
                // from invalidating the new source.
                val watch = CoroutineScope(Dispatchers.IO).launch {
                    database.invalidationTracker.createFlow(*PAGED_TABLES, emitInitialState = false).collect { invalidate() }
                }
                // After the source is invalidated by either watch, the coroutine is cancelled, so
                // a replaced source leaves no collector running.
                registerInvalidatedCallback { watch.cancel() }
            }

            // Each page's rows go through draftsOf, which also runs the tag lookup for that page.
            override fun convertRows(cursor: Cursor): List<ExpenseDraft> = draftsOf(cursor)
        }

    /** Expense rows with their tags; reads the cursor once, front to back (paging cursors cannot rewind). */
    private fun draftsOf(cursor: Cursor): List<ExpenseDraft> {
        // Indexes are looked up by name before any row is read.
        val c = { name: String -> getColumnIndexOrThrow(cursor, name) }
        val id = c("id"); val userId = c("userId"); val title = c("title"); val amount = c("amount")
        val currency = c("currency"); val categoryId = c("categoryId"); val paymentMethod = c("paymentMethod")
        val transactionType = c("transactionType"); val note = c("note"); val expenseDate = c("expenseDate")
        val createdAt = c("createdAt"); val updatedAt = c("updatedAt"); val status = c("syncStatus")
        val serverId = c("serverId")
        // All expense rows are collected before any tag query, because fetchRelations runs its own
        // queries and this cursor is read only once.
        val rows = ArrayList<ExpenseEntity>()
        while (cursor.moveToNext()) {
            rows.add(
                ExpenseEntity(
                    cursor.getString(id), cursor.getString(userId), cursor.getString(title), cursor.getDouble(amount),
                    cursor.getString(currency), cursor.getString(categoryId), cursor.getString(paymentMethod),
                    cursor.getString(transactionType), if (cursor.isNull(note)) null else cursor.getString(note),
                    cursor.getLong(expenseDate), cursor.getLong(createdAt), cursor.getLong(updatedAt),
                    stringToSyncStatus(cursor.getString(status)),
                    if (cursor.isNull(serverId)) null else cursor.getString(serverId)
                )
            )
        }
        val tagsById = ArrayMap<String, ArrayList<TagEntity>>()
        // An id seen twice keeps one shared list, so both drafts get the same tags.
        rows.forEach { if (!tagsById.containsKey(it.id)) tagsById[it.id] = ArrayList() }
        // Fills the lists in place, in batches of up to 999 ids.
        fetchRelations(tagsById)
        // The !! holds because every row id was added as a key above. Expenses without tags get an
        // empty list.
        return rows.map { ExpenseDraft(it, tagsById[it.id]!!) }
    }
}
