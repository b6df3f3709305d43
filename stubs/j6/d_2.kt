// Stand-in: j6.d_2 holds Dagger's Preconditions (a) merged with Room's CoroutinesRoom (c, h, i) and DBUtil.query (m).
package j6

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.query as dbUtilQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

object d_2 {
    /** Preconditions.checkNotNullFromProvides (a @Provides value, e.g. the application context). */
    @JvmStatic
    fun <T : Any> a(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)

    /** CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable). */
    @JvmStatic
    fun <R> c(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)

    /** CoroutinesRoom.execute(db, inTransaction = true, callable): the write path of generated DAOs. */
    @JvmStatic
    suspend fun <R> h(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    /** CoroutinesRoom.execute(db, inTransaction, cancellationSignal, callable). */
    @JvmStatic
    suspend fun <R> i(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    /** DBUtil.query(db, query, maybeCopy, signal = null). */
    @JvmStatic
    fun m(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        dbUtilQuery(db, query, maybeCopy, null)
}
