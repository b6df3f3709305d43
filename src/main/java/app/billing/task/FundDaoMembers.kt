/*
 * Provides FundDao's suspend reads and writes over the funds and fund_contributions tables. dao is
 * this instance cast to FundDao, so the class works only as FundDao's base. read() and observe()
 * pass each query with a numeric code to ExpenseQueryTask. Deletes by key go through FundIdTask,
 * status changes and reassignment through runStatement(), and fund writes through
 * EntityDeleteTask. Every write runs with inTransaction = true.
 */
package app.billing.task

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galvivik.app.data.local.entity.ContributionEntity
import com.galvivik.app.data.local.entity.FundEntity
import com.galvivik.app.data.local.entity.SyncStatus
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Runs one of FundDao's single-key deletes in a transaction: mode 0 deletes a fund by id, 1 a
 * contribution by id, any other value all contributions of a fund.
 */
class FundIdTask(private val dao: FundDao, private val key: String, private val mode: Int) : Callable<Any> {
    /**
     * The statement field is chosen by mode and cast to ExpenseFundTagQueries, and the key fills
     * its single placeholder. The update runs between db.c() and db.j(), with db.o() reached only
     * if it returns. j(s) in the finally hands the statement back either way.
     */
    override fun call(): Any {
        val statement = when (mode) {
            0 -> dao.updateFundAdapter
            1 -> dao.clearSyncedAdapter
            else -> dao.cachedSettingsRef
        } as ExpenseFundTagQueries
        val db = dao.database as q2.u_2
        val s = statement.a()
        s.bindString(1, key)
        try {
            db.c()
            try { s.executeUpdateDelete(); db.o() } finally { db.j() }
        } finally {
            statement.j(s)
        }
        // Returns Unit because callers only wait for completion.
        return Unit
    }
}

/**
 * Kotlin side of [FundDao]: the suspend members the repositories call. The abstract ones are
 * written in FundDao.java with the Continuation signature; the rest run the existing adapters,
 * statements and [ExpenseQueryTask] here.
 */
abstract class FundDaoMembers {
    /**
     * Valid only when the instance is a FundDao; any other subclass throws ClassCastException on
     * first use.
     */
    private val dao: FundDao get() = this as FundDao
    private val db: q2.u_2 get() = dao.database as q2.u_2

    abstract suspend fun executeById(id: String): Any?
    abstract suspend fun getFundById(id: String): FundEntity?
    abstract suspend fun getUnsyncedContributions(userId: String): List<ContributionEntity>
    abstract suspend fun getUnsyncedFunds(userId: String): List<FundEntity>
    abstract suspend fun getSyncedContributions(userId: String): List<ContributionEntity>
    abstract suspend fun getSyncedFunds(userId: String): List<FundEntity>

    /**
     * Every argument here is a string, bound in order from position 1.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery {
        val q = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, a -> q.bindString(i + 1, a) }
        return q
    }

    /**
     * A one-shot read with a fresh CancellationSignal and no transaction; the result is cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> read(q: RoomSQLiteQuery, code: Int): T =
        CoroutinesRoom.execute(db, false, android.os.CancellationSignal(), ExpenseQueryTask(dao, q, code)) as T

    /**
     * The flow reruns whenever the single named table changes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(q: RoomSQLiteQuery, code: Int, table: String): Flow<T> =
        CoroutinesRoom.createFlow(db, false, arrayOf(table), ExpenseQueryTask(dao, q, code) as Callable<T>)

    /**
     * Takes the statement as Any? and casts it, so a field of another type fails with
     * ClassCastException. Arguments bind in order, and j(s) runs even if the update throws.
     */
    private suspend fun runStatement(statement: Any?, vararg args: String) {
        val st = statement as ExpenseFundTagQueries
        CoroutinesRoom.execute(db, true, Callable {
            val s = st.a()
            try {
                args.forEachIndexed { i, a -> s.bindString(i + 1, a) }
                db.c()
                try { s.executeUpdateDelete(); db.o() } finally { db.j() }
            } finally { st.j(s) }
        })
    }

    /**
     * Funds with the soonest dueDate come first; PENDING_DELETE funds are hidden.
     */
    fun observeFunds(userId: String): Flow<List<FundEntity>> = observe(
        query("SELECT * FROM funds WHERE userId = ? AND syncStatus != 'PENDING_DELETE' ORDER BY dueDate ASC", userId), 0, "funds"
    )

    fun observeContributions(userId: String): Flow<List<ContributionEntity>> = observe(
        query("SELECT * FROM fund_contributions WHERE userId = ? AND syncStatus != 'PENDING_DELETE' ORDER BY date DESC", userId),
        6, "fund_contributions"
    )

    /**
     * Returns the same rows as observeFunds, in no specified order.
     */
    suspend fun getFundsForUser(userId: String): List<FundEntity> =
        read(query("SELECT * FROM funds WHERE userId = ? AND syncStatus != 'PENDING_DELETE'", userId), 4)

    suspend fun getContributionsForUser(userId: String): List<ContributionEntity> =
        read(query("SELECT * FROM fund_contributions WHERE userId = ? AND syncStatus != 'PENDING_DELETE'", userId), 8)

    /**
     * The lookup by serverId ignores syncStatus, so soft-deleted funds are still found; LIMIT 1
     * returns a single row even if several share the id.
     */
    suspend fun getFundByServerId(serverId: String): FundEntity? =
        read(query("SELECT * FROM funds WHERE serverId = ? LIMIT 1", serverId), 3)

    suspend fun getContributionByServerId(serverId: String): ContributionEntity? =
        read(query("SELECT * FROM fund_contributions WHERE serverId = ? LIMIT 1", serverId), 9)

    /**
     * The two fund writes differ only in the mode passed to EntityDeleteTask: 0 here and 1 in
     * updateFund.
     */
    suspend fun upsertFund(fund: FundEntity) { CoroutinesRoom.execute(db, true, EntityDeleteTask(dao, fund, 0)) }

    suspend fun updateFund(fund: FundEntity) { CoroutinesRoom.execute(db, true, EntityDeleteTask(dao, fund, 1)) }

    /**
     * The adapter's insert runs between db.c() and db.j(), with db.o() reached only if insert
     * returns.
     */
    suspend fun upsertContribution(contribution: ContributionEntity) {
        CoroutinesRoom.execute(db, true, Callable {
            db.c()
            try { (dao.contributionUpsertAdapter as UpsertAdapter).insert(contribution); db.o() } finally { db.j() }
        })
    }

    /**
     * Delegates to the abstract executeById rather than to FundIdTask.
     */
    suspend fun deleteFund(id: String) { executeById(id) }

    suspend fun deleteContribution(id: String) { CoroutinesRoom.execute(db, true, FundIdTask(dao, id, 1)) }

    /**
     * FundIdTask mode 2 binds fundId to the statement held in cachedSettingsRef.
     */
    suspend fun deleteContributionsByFund(fundId: String) { CoroutinesRoom.execute(db, true, FundIdTask(dao, fundId, 2)) }

    /** Marks a fund PENDING_DELETE so it is hidden until the server delete goes through. */
    suspend fun softDeleteFund(id: String) = runStatement(dao.deleteFundAdapter, SyncStatus.PENDING_DELETE.name, id)

    /**
     * Shares its statement with softDeleteFund: the status name binds first, the fund id second.
     */
    suspend fun updateFundSyncStatus(id: String, status: SyncStatus) = runStatement(dao.deleteFundAdapter, status.name, id)

    /** Moves every contribution of [fromFundId] to [toFundId]. */
    suspend fun reassignContributions(fromFundId: String, toFundId: String) =
        runStatement(dao.markSyncedAdapter, toFundId, fromFundId)
}
