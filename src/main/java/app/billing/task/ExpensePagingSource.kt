/*
 * Turns cursor rows into ExpenseDraft objects, each holding an ExpenseEntity and the tag list
 * found for its id, and runs the loads that use this mapping. queryInternal passes the params,
 * query, database, item count and convertRows to t2.a_2.a, then touches the database's
 * invalidation tracker. performTransaction wraps a load block for the database. It runs that block
 * on a transaction dispatcher already in the coroutine context, or else submits it to the database
 * executor and hands back the continuation's value. invalidate is passed to tableObserver and logs
 * only when the tracker's d() check passes.
 */
package app.billing.task

import android.database.Cursor
import android.util.Log
import com.galvivik.app.data.local.entity.ExpenseEntity
import com.galvivik.app.data.local.entity.TagEntity
import h2.J0
import h2.N0_2
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import androidx.room.RoomSQLiteQuery
import androidx.collection.ArrayMap

/**
 * sourceQuery and db are passed unchanged into every load, and dao supplies tag lookup and
 * sync-status conversion for mapped rows.
 */
class ExpensePagingSource(
    @JvmField val dao: ExpenseDaoImpl,
    @JvmField val sourceQuery: RoomSQLiteQuery,
    @JvmField val db: q2.u_2,
    tables: Array<String>,
    @JvmField val queryType: Int,
) {
    /**
     * Its a flag decides in queryInternal whether the load result is returned, and its d() call
     * gates the invalidation log.
     */
    @JvmField
    val tracker: P4.o_2 = P4.o_2(4, false)

    @JvmField
    val lastInvalidationId: AtomicInteger = AtomicInteger(-1)

    /**
     * Built from the constructor's table names together with a reference to invalidate.
     */
    @JvmField
    val tableObserver: q2.p_2 = q2.p_2(tables, ::invalidate)

    companion object {
        @JvmStatic
        fun queryInternal(source: ExpensePagingSource, params: J0, itemCount: Int): N0_2 {
            val convertRowsReference = source::convertRows
            val query = source.sourceQuery
            val roomDb = source.db
            val loadResult = t2.a_2.a(
                params,
                query,
                roomDb,
                itemCount,
                convertRowsReference,
            )
            val invalidationTracker = roomDb.e
            invalidationTracker.e()
            invalidationTracker.m.run()
            // When tracker.a is true, the load's own result is dropped and t2.a_2.a is returned in
            // its place.
            return if (source.tracker.a) t2.a_2.a else loadResult
        }

        @JvmStatic
        fun performTransaction(source: ExpensePagingSource, params: J0, continuation: Continuation<Any?>): Any? {
            val loadBlock = s2.b_2(source, params, null)
            val roomDb = source.db
            val transactionBlock = q2.w_2(roomDb, loadBlock, null)
            // The transaction element is looked up in the caller's coroutine context by the key
            // q2.A_2.x, and its v gives the dispatcher if there is one.
            val transactionElement = continuation.getContext().L(q2.A_2.x) as q2.A_2?
            val transactionDispatcher: ContinuationInterceptor? = transactionElement?.v

            val result: Any?
            if (transactionDispatcher != null) {
                // Already inside a transaction: continue on its dispatcher.
                result = J6.D_2.F(transactionDispatcher, transactionBlock, continuation)
            } else {
                val ctx = continuation.getContext()
                val cancellableContinuation = J6.h_2(1, k.e_2.m(continuation))
                cancellableContinuation.t()
                try {
                    // The task gets the caller's context, the continuation, the database and the
                    // transaction block, and it runs on the database's executor c.
                    roomDb.c.execute(O2.u_2(ctx, cancellableContinuation, roomDb, transactionBlock))
                } catch (e: RejectedExecutionException) {
                    cancellableContinuation.o(
                        IllegalStateException("Unable to acquire a thread to perform the database transaction.", e),
                    )
                }
                result = cancellableContinuation.s()
            }
            return result
        }
    }

    fun convertRows(cursor: Cursor): ArrayList<ExpenseDraft> {
        // Every query of this source maps its rows the same way.
        when (queryType) {
            0 -> return convertRows2(cursor)
            1 -> return convertRows2(cursor)
            else -> return convertRows2(cursor)
        }
    }

    /**
     * The cursor is read in two passes. The first gathers the distinct ids, and the second builds
     * the rows once tags are loaded. Column indexes are resolved by name through l6.c_2.f.
     */
    private fun convertRows2(cursor: Cursor): ArrayList<ExpenseDraft> {
        val idIndex = l6.c_2.f(cursor, "id")
        val userIdIndex = l6.c_2.f(cursor, "userId")
        val titleIndex = l6.c_2.f(cursor, "title")
        val amountIndex = l6.c_2.f(cursor, "amount")
        val currencyIndex = l6.c_2.f(cursor, "currency")
        val categoryIdIndex = l6.c_2.f(cursor, "categoryId")
        val paymentMethodIndex = l6.c_2.f(cursor, "paymentMethod")
        val transactionTypeIndex = l6.c_2.f(cursor, "transactionType")
        val noteIndex = l6.c_2.f(cursor, "note")
        val expenseDateIndex = l6.c_2.f(cursor, "expenseDate")
        val createdAtIndex = l6.c_2.f(cursor, "createdAt")
        val updatedAtIndex = l6.c_2.f(cursor, "updatedAt")
        val syncStatusIndex = l6.c_2.f(cursor, "syncStatus")
        val serverIdIndex = l6.c_2.f(cursor, "serverId")

        // Collect all expense ids first so their tags can be loaded together.
        val tagsByExpenseId = ArrayMap<String, ArrayList<TagEntity>>(0)
        // Duplicate ids keep a single entry, so rows with ids a, b, a give two keys.
        while (cursor.moveToNext()) {
            val expenseId = cursor.getString(idIndex)
            if (!tagsByExpenseId.containsKey(expenseId)) {
                tagsByExpenseId.put(expenseId, ArrayList())
            }
        }
        // Rewinding to before the first row lets the second loop's moveToNext start at row 0.
        // Without it the second loop would find no rows.
        cursor.moveToPosition(-1)
        // fetchTags receives the map of empty lists. The second pass then reads tags from this
        // same map.
        dao.fetchTags(tagsByExpenseId)

        val list = ArrayList<ExpenseDraft>(cursor.count)
        while (cursor.moveToNext()) {
            val id = cursor.getString(idIndex)
            val userId = cursor.getString(userIdIndex)
            val title = cursor.getString(titleIndex)
            val amount = cursor.getDouble(amountIndex)
            val currency = cursor.getString(currencyIndex)
            val categoryId = cursor.getString(categoryIdIndex)
            val paymentMethod = cursor.getString(paymentMethodIndex)
            val transactionType = cursor.getString(transactionTypeIndex)
            // Only note and serverId are checked for null, and every other column is read
            // directly.
            val note = if (cursor.isNull(noteIndex)) null else cursor.getString(noteIndex)
            val expenseDate = cursor.getLong(expenseDateIndex)
            val createdAt = cursor.getLong(createdAtIndex)
            val updatedAt = cursor.getLong(updatedAtIndex)
            // The sync status is stored as text and turned back into its type by the DAO.
            val syncStatus = ExpenseDaoImpl.stringToSyncStatus(cursor.getString(syncStatusIndex))
            val serverId = if (cursor.isNull(serverIdIndex)) null else cursor.getString(serverIdIndex)
            val expense = ExpenseEntity(
                id,
                userId,
                title,
                amount,
                currency,
                categoryId,
                paymentMethod,
                transactionType,
                note,
                expenseDate,
                createdAt,
                updatedAt,
                syncStatus,
                serverId,
            )
            // Rows that share an id get the same list instance, because they look up the same key.
            val tags = tagsByExpenseId[cursor.getString(idIndex)]
            list.add(ExpenseDraft(expense, tags))
        }
        return list
    }

    fun invalidate() {
        // tracker.d() is called first, so it runs even when debug logging is off. The log line is
        // written only when Paging is loggable at level 3, which is Log.DEBUG.
        if (tracker.d() && Log.isLoggable("Paging", 3)) {
            val message = "Invalidated PagingSource $this"
            Log.d("Paging", message, null)
        }
    }
}
