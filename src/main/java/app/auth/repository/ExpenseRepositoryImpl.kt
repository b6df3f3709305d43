/*
 * Keeps expenses in a local store and mirrors changes to a remote API through a sync queue. Local
 * writes change the expense row and its tag links through the DAOs, then add a queue entry
 * (CREATE, UPDATE or DELETE) whose payload is the expense as JSON. syncPendingChanges first
 * replays the queued entries against the API, then pulls server changes since the stored sync
 * timestamp and merges them, skipping rows that still have local edits waiting. The read methods
 * turn blank text filters into null and map DAO rows to domain models, either as flows or as paged
 * data.
 */
package app.auth.repository

import app.billing.task.ExpenseDraft

import app.zendavel.UserPreferences
import app.billing.task.ExpenseDao
import app.billing.task.SyncQueueDao
import app.billing.task.TagDao
import app.core.crash.recordExceptionWithKeys
import com.galvivik.app.data.local.entity.ExpenseTagEntity
import com.galvivik.app.data.local.entity.SyncQueueEntity
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.local.entity.TagEntity
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.google.gson.Gson
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.dto.CreateExpenseRequest
import com.galvivik.app.data.remote.dto.ExpenseResponse
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared as a singleton. The expense, tag and queue DAOs are used together, so the write methods
 * below keep an expense row, its tag links and its queue entries consistent with each other.
 */
@Singleton
class ExpenseRepositoryImpl @Inject constructor(
    val expenseDao: ExpenseDao,
    private val tagDao: TagDao,
    private val syncQueueDao: SyncQueueDao,
    private val api: ExpenseApiService,
    internal val userPrefs: UserPreferences,
    private val gson: Gson
) : ExpenseRepository {
    /**
     * Each blank or null text filter reaches the DAO as null, and the dates pass through
     * unchanged. Each emitted DAO row is mapped to the domain aggregate.
     */
    override fun observeExpenseSummary(
        userId: String,
        search: String?,
        categoryId: String?,
        paymentMethod: String?,
        transactionType: String?,
        fromDate: Long?,
        toDate: Long?
    ): Flow<ExpenseSummaryAggregate> {
        // Only search is trimmed. For example, "  coffee " becomes "coffee", and "   " trims to ""
        // and then becomes null. The other filters are kept as given unless they are blank.
        val safeSearch = search?.trim().takeIf { !it.isNullOrBlank() }
        val safeCategory = categoryId?.takeIf { !it.isNullOrBlank() }
        val safePayment = paymentMethod?.takeIf { !it.isNullOrBlank() }
        val safeType = transactionType?.takeIf { !it.isNullOrBlank() }

        return expenseDao.observeExpenseSummary(
            userId = userId,
            search = safeSearch,
            categoryId = safeCategory,
            paymentMethod = safePayment,
            transactionType = safeType,
            fromDate = fromDate,
            toDate = toDate
        ).map { it.toDomain() }
    }

    /**
     * Works like observeExpenseSummary but has no category filter, because the result is grouped
     * by category.
     */
    override fun observeCategoryTotals(
        userId: String,
        search: String?,
        paymentMethod: String?,
        transactionType: String?,
        fromDate: Long?,
        toDate: Long?
    ): Flow<List<CategoryTotalAggregate>> {
        val safeSearch = search?.trim().takeIf { !it.isNullOrBlank() }
        val safePayment = paymentMethod?.takeIf { !it.isNullOrBlank() }
        val safeType = transactionType?.takeIf { !it.isNullOrBlank() }

        return expenseDao.observeCategoryTotals(
            userId = userId,
            search = safeSearch,
            paymentMethod = safePayment,
            transactionType = safeType,
            fromDate = fromDate,
            toDate = toDate
        ).map { rows -> rows.map { it.toDomain() } }
    }

    /** The local expense store, under the name the callers use. */
    val localDataSource: ExpenseDao get() = expenseDao

    override fun observeFilteredExpenses(
        userId: String,
        search: String?,
        categoryId: String?,
        tagId: String?,
        paymentMethod: String?,
        transactionType: String?,
        fromDate: Long?,
        toDate: Long?,
        ascending: Boolean
    ): Flow<PagingData<Expense>> {
        // Blank filters become null, as in observeExpenseSummary.
        val safeSearch = search?.trim().takeIf { !it.isNullOrBlank() }
        val safeCategory = categoryId?.takeIf { !it.isNullOrBlank() }
        val safeTag = tagId?.takeIf { !it.isNullOrBlank() }
        val safePayment = paymentMethod?.takeIf { !it.isNullOrBlank() }
        val safeType = transactionType?.takeIf { !it.isNullOrBlank() }
        // Pages hold 30 rows with no placeholders. The lambda builds a new paging source each time
        // the Pager asks for one, and every source reuses the filters captured above.
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            expenseDao.pagingSourceFiltered(
                userId = userId,
                search = safeSearch,
                categoryId = safeCategory,
                tagId = safeTag,
                paymentMethod = safePayment,
                transactionType = safeType,
                fromDate = fromDate,
                toDate = toDate,
                ascending = ascending
            )
        }.flow.map { page -> page.map { it.toExpense() } }
    }

    /**
     * With no usable search text, the plain observeExpenses query runs. Otherwise searchExpenses
     * runs with the trimmed text.
     */
    override fun observeExpenses(userId: String, searchQuery: String?): Flow<List<Expense>> {
        val safeSearch = searchQuery?.trim().takeIf { !it.isNullOrBlank() }
        val rows = if (safeSearch == null) expenseDao.observeExpenses(userId) else expenseDao.searchExpenses(userId, safeSearch)
        return rows.map { list -> list.map { it.toExpense() } }
    }

    /**
     * Projects the amount-only rows from observeExpenseAmounts down to a list of their amounts.
     */
    override fun observeAmountsBetween(from: Long, to: Long, userId: String): Flow<List<Double>> =
        observeExpenseAmounts(from, to, userId).map { rows -> rows.map { it.amount } }

    override fun getActiveExpensesByDate(userId: String, from: Long, to: Long): Flow<List<Expense>> =
        expenseDao.observeExpensesBetween(userId, from, to).map { list -> list.map { it.toExpense() } }

    /** The total spent (expense type) from [from] to [to]. */
    fun observeExpensesInRange(from: Long, to: Long, userId: String): Flow<Double> =
        observeExpenseAmounts(from, to, userId).map { rows -> rows.sumOf { it.amount } }

    /** Spending per category (expense type) from [from] to [to]. */
    fun observeCategoryTotals(userId: String, from: Long, to: Long): Flow<List<CategoryTotalAggregate>> =
        observeCategoryTotals(userId, null, null, "expense", from, to)

    /** How many changes wait in the sync queue. */
    fun observeQueueSize(): Flow<Int> = syncQueueDao.observePendingCount()

    override suspend fun getRecentExpenses(userId: String, limit: Int): List<Expense> {
        return expenseDao.getRecentExpenses(userId, limit).map { it.toExpense() }
    }

    /**
     * The category is fixed to "income_salary". The result is null when the DAO finds no such row
     * in the range.
     */
    override suspend fun findLatestIncome(userId: String, from: Long, to: Long): Expense? {
        return expenseDao.findLatestIncomeInRange(
            userId = userId,
            categoryId = "income_salary",
            from = from,
            to = to
        )?.toExpense()
    }

    /**
     * Any count above zero within the range counts as having salary income.
     */
    override suspend fun hasSalaryIncome(userId: String, from: Long, to: Long): Boolean {
        return expenseDao.countSalaryIncomeInRange(
            userId = userId,
            categoryId = "income_salary",
            from = from,
            to = to
        ) > 0
    }

    override fun observeExpenseAmounts(from: Long, to: Long, userId: String): Flow<List<ExpenseAmountInput>> {
        return expenseDao.observeExpenseAmounts(from, to, userId).map { rows -> rows.map { it.toDomain() } }
    }

    /**
     * The tag links are rebuilt from the expense's tags, and a CREATE entry carrying the full
     * expense JSON is queued. Earlier queue entries for this id are not cleared. A failure is
     * recorded with the stage key and returned inside the Result.
     */
    override suspend fun addExpense(expense: Expense): Result<Expense> {
        return runCatching {
            expenseDao.upsertExpense(expense.toEntity())
            // Old links are removed before the new ones are inserted. This stops re-saving an
            // expense under the same id from keeping tags that were taken off it.
            tagDao.deleteExpenseTagsForExpense(expense.id)
            expense.tags.forEach { tag ->
                tagDao.insertExpenseTag(ExpenseTagEntity(expense.id, tag.id))
            }
            syncQueueDao.enqueue(
                SyncQueueEntity(
                    id = System.currentTimeMillis(),
                    entityId = expense.id,
                    entityType = "expense",
                    operation = "CREATE",
                    payload = gson.toJson(expense)
                )
            )
            expense
        }.onFailure { t ->
            recordExceptionWithKeys(t, "stage" to "save_expense_local")
        }
    }

    /**
     * An expense that has never reached the server (PENDING_CREATE with no serverId) is removed
     * outright. Every other expense is marked deleted and a DELETE is queued. If no row has this
     * id, existing is null, so the else branch runs.
     */
    override suspend fun deleteExpense(id: String): Result<Unit> = runCatching {
        val existing = expenseDao.getById(id)

        if (existing?.syncStatus == SyncStatus.PENDING_CREATE
            && existing.serverId == null
        ) {
            // Never created on server → just remove locally
            tagDao.deleteExpenseTagsForExpense(id)
            expenseDao.hardDeleteById(id)
            // Dropping the queued CREATE means the sync step never sends an expense that no longer
            // exists locally.
            syncQueueDao.clearPendingSync(id)
        } else {
            // Exists on server → mark for deletion
            expenseDao.markDeleted(id)
            // Earlier CREATE or UPDATE entries are dropped, so only the DELETE remains. Its
            // payload is "{}" because the sync step uses only entityId for deletes.
            syncQueueDao.clearPendingSync(id)
            syncQueueDao.enqueue(
                SyncQueueEntity(
                    id = System.currentTimeMillis(),
                    entityId = id,
                    entityType = "expense",
                    operation = "DELETE",
                    payload = "{}"
                )
            )
        }
    }

    /**
     * Failures are returned in the Result but, unlike addExpense, not recorded. For example, an
     * expense added offline and then edited keeps PENDING_CREATE and is queued again as a CREATE
     * that carries the edited payload.
     */
    override suspend fun updateExpense(expense: Expense): Result<Expense> {
        return runCatching {
            // This check must run before clearPendingSync below. Otherwise the pending CREATE
            // would already be gone and the edit would be sent as an UPDATE for a record the
            // server does not have.
            val hasPendingCreate = syncQueueDao.pendingEntries()
                .any { it.entityId == expense.id && it.operation == "CREATE" }
            expenseDao.updateExpense(
                expense.toEntity().copy(
                    syncStatus = if (hasPendingCreate) SyncStatus.PENDING_CREATE else SyncStatus.PENDING_UPDATE
                )
            )
            tagDao.deleteExpenseTagsForExpense(expense.id)
            expense.tags.forEach { tag ->
                tagDao.insertExpenseTag(ExpenseTagEntity(expense.id, tag.id))
            }
            // Older queued entries are replaced so a single entry carrying the latest payload is
            // sent; an expense not yet created on the server is still sent as a CREATE.
            syncQueueDao.clearPendingSync(expense.id)
            syncQueueDao.enqueue(
                SyncQueueEntity(
                    id = System.currentTimeMillis(),
                    entityId = expense.id,
                    entityType = "expense",
                    operation = if (hasPendingCreate) "CREATE" else "UPDATE",
                    payload = gson.toJson(expense)
                )
            )
            expense
        }
    }

    /** Takes the tags off the expense [expenseId]; the expense stays, and the change is queued for sync like any edit. */
    suspend fun removeTagFromExpense(expenseId: String): Result<Expense> = runCatching {
        // A missing id throws here, and runCatching turns that into a failed Result.
        val entity = expenseDao.getById(expenseId) ?: error("No expense $expenseId")
        // getOrThrow rethrows any failure from updateExpense, so it surfaces in this method's
        // Result.
        updateExpense(ExpenseDraft(entity, emptyList()).toExpense()).getOrThrow()
    }

    /**
     * Pushes local changes first and pulls remote ones second. An entry whose response is not
     * accepted stays in the queue for the next run. A thrown exception, such as a network error,
     * ends the whole run as a failure, skipping the remaining entries and the pull.
     */
    override suspend fun syncPendingChanges(): Result<Unit> = runCatching {
        // A missing user id becomes the empty string and is used as the owner of the mapped remote
        // expenses.
        val userId = userPrefs.getUserId().orEmpty()
        syncQueueDao.pendingEntries().forEach { entry ->
            if (entry.entityType != "expense") return@forEach
            when (entry.operation) {
                "DELETE" -> {
                    val deleteResponse = api.deleteExpense(entry.entityId)
                    // A 404 is treated as already deleted, so the local row and the queue entry
                    // are both removed.
                    if (deleteResponse.isSuccessful || deleteResponse.code() == 404) {
                        expenseDao.hardDeleteById(entry.entityId)
                        syncQueueDao.complete(entry)
                    }
                }
                "CREATE" -> {
                    // The payload is the domain Expense JSON written when the entry was queued,
                    // not the current row.
                    val expense = gson.fromJson(entry.payload, Expense::class.java)
                    val createResponse = api.createExpense(expense.toCreateRequest())
                    // If the body is null, the entry is still completed but the local row keeps
                    // its local id and status.
                    if (createResponse.isSuccessful) {
                        createResponse.body()?.let { remote ->
                            upsertFromRemote(expense.id, remote, userId)
                        }
                        syncQueueDao.complete(entry)
                    }
                }
                "UPDATE" -> {
                    val expense = gson.fromJson(entry.payload, Expense::class.java)
                    val response = api.updateExpense(expense.id, expense.toCreateRequest())
                    when {
                        response.isSuccessful -> {
                            response.body()?.let { remote ->
                                saveExpenseLocally(remote.toExpense(userId))
                            }
                            syncQueueDao.complete(entry)
                        }
                        // Any other failing code leaves the entry queued.
                        response.code() == 404 -> {
                            // Record no longer exists on server — remove locally too
                            tagDao.deleteExpenseTagsForExpense(expense.id)
                            expenseDao.hardDeleteById(expense.id)
                            syncQueueDao.complete(entry)
                        }
                    }
                }
            }
        }
        // Any error while reading the stored timestamp falls back to 0L.
        val lastSync = try { userPrefs.lastSyncTimestampFlow.first() } catch (e: Exception) { 0L }
        val syncResponse = api.syncExpenses(lastSync)
        if (syncResponse.isSuccessful) {
            // A server-deleted expense is purged without queuing anything. Every other remote
            // expense goes through mergeRemoteExpense.
            syncResponse.body()?.data?.forEach { remoteExpense ->
                if (remoteExpense.isDeleted) {
                    // Deleted on server → hard delete locally
                    purgeDeletedExpense(remoteExpense.id)
                } else {
                    mergeRemoteExpense(remoteExpense, userId = userId)
                }
            }
            // This runs only when the pull succeeded. The server's syncedAt is preferred, and the
            // device clock is used only when it is missing.
            userPrefs.updateLastSyncTimestamp(syncResponse.body()?.syncedAt ?: System.currentTimeMillis())
        }
    }

    /**
     * Marks the expense as synced and clears its queue entries. Tag ids go through resolveTagId
     * because remote tags carry server ids.
     */
    override suspend fun saveExpenseLocally(expense: Expense): Result<Expense> {
        return runCatching {
            val localExpense = expense.copy(isSynced = true)
            expenseDao.upsertExpense(localExpense.toEntity())
            tagDao.deleteExpenseTagsForExpense(localExpense.id)
            localExpense.tags.forEach { tag ->
                tagDao.insertExpenseTag(ExpenseTagEntity(localExpense.id, resolveTagId(tag, localExpense.userId)))
            }
            syncQueueDao.clearPendingSync(localExpense.id)
            localExpense
        }
    }

    /**
     * A local row with a pending update or delete is left alone so the local change wins. A
     * missing row, or a row still PENDING_CREATE, is inserted or overwritten from the server.
     */
    suspend fun mergeRemoteExpense(response: ExpenseResponse, userId: String) {
        val local = expenseDao.getById(response.id)

        if (local?.syncStatus == SyncStatus.PENDING_UPDATE ||
            local?.syncStatus == SyncStatus.PENDING_DELETE
        ) {
            return
        }

        saveExpenseLocally(response.toExpense(userId))
    }

    /** Hard-deletes an expense locally with no queue entry. */
    suspend fun purgeDeletedExpense(serverId: String) {
        // The queue entries are cleared as well, so no stale change for this id is sent later.
        tagDao.deleteExpenseTagsForExpense(serverId)
        expenseDao.hardDeleteById(serverId)
        syncQueueDao.clearPendingSync(serverId)
    }

    /**
     * Treats tag.id as a server id but also tries it as a local id, and stores the tag as SYNCED.
     */
    suspend fun resolveTagId(tag: Tag, userId: String): String {
        val byId = tagDao.getById(tag.id)
        val byServerId = tagDao.getByServerId(tag.id)
        // A match by server id wins. For example, for remote id "s1" with a stored row id "l7"
        // whose serverId is "s1", the result is "l7". If nothing matches, "s1" itself becomes the
        // local id.
        val localId = byServerId?.id ?: byId?.id ?: tag.id
        // An expense's tag carries no kind, dates, icon or budget: the stored row's stay (an event stays an event).
        val stored = byServerId ?: byId
        // Name, color and createdAt come from the remote tag. The other fields come from the
        // stored row, or default to kind "tag" when no row exists.
        tagDao.upsertTag(
            TagEntity(
                id = localId,
                userId = userId,
                name = tag.name,
                color = tag.color,
                createdAt = tag.createdAt,
                syncStatus = SyncStatus.SYNCED,
                serverId = tag.id,
                kind = stored?.kind ?: "tag", startDate = stored?.startDate, endDate = stored?.endDate, icon = stored?.icon, budget = stored?.budget,
            )
        )
        return localId
    }

    /**
     * When the server assigns a different id, the row and tag links under the local id are removed
     * first. This prevents the expense from appearing twice once it is saved under the server id.
     */
    suspend fun upsertFromRemote(localExpenseId: String, response: ExpenseResponse, userId: String) {
        if (response.id != localExpenseId) {
            tagDao.deleteExpenseTagsForExpense(localExpenseId)
            expenseDao.hardDeleteById(localExpenseId)
        }
        saveExpenseLocally(response.toExpense(userId))
    }

    /**
     * Nothing is queued here and any queued entries are cleared. isSynced decides the status, and
     * a synced expense gets its own id as serverId.
     */
    override suspend fun insertLocalExpense(expense: Expense): Result<Unit> = runCatching {
        val status = if (expense.isSynced) SyncStatus.SYNCED else SyncStatus.PENDING_CREATE
        expenseDao.upsertExpense(
            expense.toEntity().copy(
                syncStatus = status,
                serverId = if (expense.isSynced) expense.id else null
            )
        )
        tagDao.deleteExpenseTagsForExpense(expense.id)
        expense.tags.forEach { tag ->
            tagDao.insertExpenseTag(ExpenseTagEntity(expense.id, tag.id))
        }
        syncQueueDao.clearPendingSync(expense.id)
    }

    /**
     * This is a suspend function because each tag is looked up in the DAO. distinct removes
     * duplicates, for example when two tags resolve to the same server id.
     */
    suspend fun Expense.toCreateRequest(): CreateExpenseRequest {
        // Send each tag's server id when known, else its local id
        val tagIds = tags.mapNotNull { tag ->
            val entity = tagDao.getById(tag.id)
            entity?.serverId ?: entity?.id ?: tag.id
        }.distinct()
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // coroutines. For example, expenseDate 0 gives "1970-01-01T00:00:00.000Z".
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // The arguments are positional, so their order must match the CreateExpenseRequest
        // constructor. The transaction type is normalized through TransactionType.fromValue before
        // it is sent.
        return CreateExpenseRequest(
            title,
            amount,
            currency,
            categoryId,
            paymentMethod,
            TransactionType.fromValue(transactionType).value,
            note,
            format.format(Date(expenseDate)),
            tagIds
        )
    }

    private companion object {
        /**
         * This is the number of rows per page requested by observeFilteredExpenses.
         */
        const val PAGE_SIZE = 30
    }
}
