/*
 * Keeps savings funds and their contribution ledger in a local database first and mirrors them to
 * a remote API, so every write succeeds offline. Each write creates or changes a local row marked
 * pending, then tries the matching server call once. On success, syncFund or syncContribution
 * rewrites the row under its server id and marks it synced. syncPending later pushes pending funds
 * before pending ledger entries, because an entry can only be sent once its fund has a server id.
 * It then pulls the server's full list and removes synced rows the server no longer holds. Reads
 * combine the two DAO streams and build domain objects through FundCalculator.
 */
package app.auth.repository

import app.zendavel.AiLimitInfo
import app.zendavel.DailyLimitException
import app.zendavel.PercentFormatter
import app.zendavel.PrefsRepository
import app.billing.task.ExpenseDao
import app.billing.task.FundDao
import com.galvivik.app.data.local.entity.ContributionEntity
import com.galvivik.app.data.local.entity.FundEntity
import com.galvivik.app.data.local.entity.SyncStatus
import app.parsing.toEpochMs
import app.time.toIsoInstant
import app.ui.common.ActionItem
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.galvivik.app.data.remote.api.FundApiService
import com.galvivik.app.data.remote.dto.CreateFundRequest
import com.galvivik.app.data.remote.dto.FundContributionResponse
import com.galvivik.app.data.remote.dto.FundInterpretRequest
import com.galvivik.app.data.remote.dto.FundInterpretResponse
import com.galvivik.app.data.remote.dto.FundLedgerRequest
import com.galvivik.app.data.remote.dto.FundResponse
import com.galvivik.app.data.remote.dto.FundWithdrawRequest
import com.galvivik.app.data.remote.dto.UpdateFundRequest
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.FundCalculator
import com.galvivik.app.domain.model.FundContribution
import com.galvivik.app.domain.model.SplitResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * The Flow readers never call the API, and userPrefs is read only by syncPending to learn whose
 * rows to push.
 */
class FundRepositoryImpl(
    private val fundDao: FundDao,
    private val expenseDao: ExpenseDao,
    private val api: FundApiService,
    private val userPrefs: PrefsRepository
) : FundRepository {

    // ── Observe ───────────────────────────────────────────────────────────────

    override fun observeFunds(userId: String): Flow<List<Fund>> =
        combine(fundDao.observeFunds(userId), fundDao.observeContributions(userId)) { entities, allLedger ->
            val now = System.currentTimeMillis()
            // combine emits again whenever either the fund rows or the ledger rows change, once
            // both have emitted. The clock is read once per emission, so all funds in one list
            // share one moment. Each fund gets the ledger rows whose fundId equals its local id,
            // and a fund with no entries gets an empty list.
            entities.map { entity ->
                entity.toDomain(
                    allLedger.filter { it.fundId == entity.localId }.map { it.toDomain() },
                    now
                )
            }
        }

    /** The fund's ledger: the first commit's FlowMapper maps the DAO's rows through MappedFlow. */
    @Suppress("UNCHECKED_CAST")
    override fun observeContributions(fundId: String): Flow<List<FundContribution>> =
        FlowMapper(fundDao.observeContributionsByFund(fundId), this, 0) as Flow<List<FundContribution>>

    // ── CRUD ──────────────────────────────────────────────────────────────────

    override suspend fun createFund(
        userId: String, name: String, targetAmount: Double, color: String,
        icon: String, startDateMs: Long, dueDateMs: Long, recurrenceMonths: Int?, note: String?
    ): Result<Fund> = runCatching {
        // Trimming first makes a name of only spaces fail the check, and the stored name is the
        // trimmed one.
        val trimmedName = name.trim()
        require(!trimmedName.isNullOrBlank()) { "Fund name is required." }
        require(targetAmount > 0.0) { "Target amount must be greater than zero." }
        // Equal dates are rejected too: start 1000 and due 1000 fails, while due 1001 passes.
        require(dueDateMs > startDateMs) { "Due date must be after the start date." }

        // A random local id is used until the server answers. syncFund may then replace this row
        // with one keyed by the server id.
        val localId = UUID.randomUUID().toString()
        val entity = FundEntity(
            id = localId, userId = userId, name = trimmedName, icon = icon, color = color,
            targetAmount = targetAmount, startDate = startDateMs, dueDate = dueDateMs,
            recurrenceMonths = recurrenceMonths, status = "active", note = note,
            createdAt = System.currentTimeMillis(), syncStatus = SyncStatus.PENDING_CREATE,
            serverId = null
        )
        fundDao.upsertFund(entity)

        // The local row is kept even when the server call fails; it is pushed later.
        val synced = runCatching {
            // A thrown error, an unsuccessful status or a missing body (the !! throws inside
            // runCatching) leaves synced null. The caller then gets the pending local entity
            // instead of a failure.
            val response = api.createFund(entity.toCreateFundRequest())
            if (response.isSuccessful) syncFund(localId, response.body()!!, userId) else null
        }.getOrNull()

        (synced ?: entity).toDomain(emptyList(), System.currentTimeMillis())
    }

    override suspend fun updateFund(
        fundId: String, name: String?, targetAmount: Double?, color: String?,
        icon: String?, startDateMs: Long?, dueDateMs: Long?,
        recurrenceMonths: Int?, clearRecurrence: Boolean, status: String?, note: String?
    ): Result<Fund> = runCatching {
        // An unknown id fails the whole Result before anything is written.
        val current = fundDao.getFundById(fundId) ?: throw Exception("Fund not found.")
        // Reads as clearRecurrence ? null : (recurrenceMonths ?: current). A null recurrenceMonths
        // alone keeps the old value, so clearRecurrence is the only way to remove it, and when
        // both are given, clearing wins.
        val finalRecurrence = if (clearRecurrence) null else recurrenceMonths ?: current.recurrenceMonths
        val trimmedName = if (name != null) name.trim() else current.name
        // A blank replacement name is ignored: passing "  " trims to an empty string and the
        // current name is kept.
        val finalName = if (!trimmedName.isNullOrBlank()) trimmedName else current.name

        // For every other field a null argument means leave unchanged, so none of them, the note
        // included, can be set to null through this call.
        val finalTarget = targetAmount ?: current.targetAmount
        val finalColor = color ?: current.color
        val finalIcon = icon ?: current.icon
        val finalStart = startDateMs ?: current.startDateMs
        val finalDue = dueDateMs ?: current.dueDate
        val finalStatus = status ?: current.status
        val finalNote = note ?: current.note

        // The row is marked PENDING_UPDATE even when it was still PENDING_CREATE. syncPending then
        // tries an update and falls back to create on a 404 when the row has no server id.
        val updated = current.copy(
            name = finalName, icon = finalIcon, color = finalColor, targetAmount = finalTarget,
            startDate = finalStart, dueDate = finalDue,
            recurrenceMonths = finalRecurrence, status = finalStatus,
            note = finalNote, syncStatus = SyncStatus.PENDING_UPDATE
        )

        // Checked on the merged values, before the row is written, so moving only the due date to
        // before the stored start date fails.
        require(updated.dueDate > updated.startDateMs) { "Due date must be after the start date." }
        fundDao.updateFund(updated)

        val synced = runCatching {
            // Without a server id the local id is sent in its place. When that call does not
            // succeed, the row stays PENDING_UPDATE for syncPending.
            val targetServerId = current.serverId ?: fundId
            val response = api.updateFund(targetServerId, updated.toUpdateFundRequest())
            if (response.isSuccessful) syncFund(fundId, response.body()!!, current.userId) else null
        }.getOrNull()

        // The ledger is read once from the Flow, so the returned Fund carries its current
        // contributions.
        val contributions = fundDao.observeContributionsByFund(fundId).first().map { it.toDomain() }
        (synced ?: updated).toDomain(contributions, System.currentTimeMillis())
    }

    override suspend fun deleteFund(fundId: String): Result<Unit> = runCatching {
        val fund = fundDao.getFundById(fundId)
        // A missing fund counts as success, so a repeated delete also returns success.
        if (fund == null) {
            return@runCatching
        }
        if (fund.syncStatus == SyncStatus.PENDING_CREATE && fund.serverId == null) {
            // Never reached the server, so it can be removed locally right away.
            fundDao.deleteContributionsByFund(fundId)
            fundDao.deleteFund(fundId)
            return@runCatching
        }

        // Otherwise the row is only soft-deleted at first. It is removed together with its ledger
        // only when the server confirms the delete or answers 404, meaning it no longer has the
        // fund. After a failed or thrown call the soft-deleted row remains locally.
        fundDao.softDeleteFund(fundId)
        val response = runCatching { api.deleteFund(fund.serverId ?: fundId) }.getOrNull()
        if (response?.isSuccessful == true || response?.code() == 404) {
            fundDao.deleteContributionsByFund(fundId)
            fundDao.deleteFund(fundId)
        }
    }

    // ── Contributions & Withdrawals ────────────────────────────────────────────

    override suspend fun addContribution(userId: String, fundId: String, amount: Double, note: String?): Result<Unit> = runCatching {
        // Zero and negative amounts are rejected before anything is stored.
        require(amount > 0.0) { "Amount must be greater than zero." }
        recordTransaction(userId, fundId, amount, "contribution", note, null, isDeductFromCurrentMonth = false)
    }

    override suspend fun withdraw(userId: String, fundId: String, amount: Double, note: String?, isDeductFromCurrentMonth: Boolean): Result<Unit> = runCatching {
        require(amount > 0.0) { "Amount must be greater than zero." }
        // The amount is positive for withdrawals too; the type string, not the sign, tells the two
        // kinds apart.
        recordTransaction(userId, fundId, amount, "withdrawal", note, null, isDeductFromCurrentMonth = isDeductFromCurrentMonth)
    }

    override suspend fun interpretText(text: String): Result<ActionItem> = runCatching {
        val response = api.interpret(FundInterpretRequest(text))

        // A non-success status is first checked for a daily-limit answer. That case surfaces as
        // DailyLimitException, so callers can tell it apart from the plain failure below.
        if (!response.isSuccessful) {
            val limitInfo = AiLimitInfo.fromResponse(response, PercentFormatter.FUNDS)
            if (limitInfo != null) throw DailyLimitException(limitInfo)
            throw Exception("Could not understand that. Try again.")
        }

        // A successful response without a body throws here and the Result fails.
        parseInterpretation(response.body()!!)
    }

    override suspend fun distributeLumpSum(userId: String, amount: Double, note: String?): Result<SplitResult> = runCatching {
        require(amount > 0.0) { "Amount must be greater than zero." }

        // Takes one snapshot of the funds stream rather than collecting it.
        val funds = observeFunds(userId).first()
        val split = FundCalculator.splitLumpSum(funds, amount)
        // An empty allocation list fails the call before any ledger row is written.
        require(split.allocations.isNotEmpty()) { "No active funds need money right now." }

        // Every entry from one split stores this same batch id. Entries are written one at a time,
        // so if a later one throws, the earlier ones stay recorded and the Result fails.
        val batchId = UUID.randomUUID().toString()
        split.allocations.forEach { allocation ->
            recordTransaction(userId, allocation.fundId, allocation.amount, "contribution", note, batchId, isDeductFromCurrentMonth = false)
        }
        split
    }

    /** Splits a lump sum over the active funds; the same work as [distributeLumpSum]. */
    suspend fun splitAmount(userId: String, amount: Double, note: String?): Result<SplitResult> = distributeLumpSum(userId, amount, note)

    // ── Sync ──────────────────────────────────────────────────────────────────

    override suspend fun syncPending(): Result<Unit> = runCatching {
        // Without a stored user id, or with a blank one, the pass ends as a success without
        // touching anything.
        val userId = userPrefs.getUserId() ?: ""
        if (userId.isBlank()) return@runCatching

        // The create and update calls in this loop are not wrapped one by one. A thrown network
        // error ends the whole pass as a failure and leaves the remaining rows pending.
        fundDao.getUnsyncedFunds(userId).forEach { entity ->
            when (entity.syncStatus) {
                SyncStatus.PENDING_CREATE -> {
                    val res = api.createFund(entity.toCreateFundRequest())
                    if (res.isSuccessful) syncFund(entity.localId, res.body()!!, userId)
                }
                SyncStatus.PENDING_UPDATE -> {
                    val targetId = entity.serverId ?: entity.localId
                    val res = api.updateFund(targetId, entity.toUpdateFundRequest())
                    if (res.isSuccessful) {
                        syncFund(entity.localId, res.body()!!, userId)
                    } else if (res.code() == 404 && entity.serverId == null) {
                        // The server does not know this fund yet, so create it instead.
                        val created = api.createFund(entity.toCreateFundRequest())
                        if (created.isSuccessful) syncFund(entity.localId, created.body()!!, userId)
                    }
                }
                SyncStatus.PENDING_DELETE -> {
                    val targetId = entity.serverId ?: entity.localId
                    val res = runCatching { api.deleteFund(targetId) }.getOrNull()
                    // A row that never had a server id is dropped locally whatever the server
                    // answers, because the call could only use its local id.
                    if (res?.isSuccessful == true || res?.code() == 404 || entity.serverId == null) {
                        fundDao.deleteContributionsByFund(entity.localId)
                        fundDao.deleteFund(entity.localId)
                    }
                }
                SyncStatus.SYNCED -> Unit
            }
        }

        for (entity in fundDao.getUnsyncedContributions(userId)) {
            // This loop runs after the fund loop so that funds created just now already have
            // server ids. An entry whose fund still has none, or whose fund row is gone, is
            // skipped and stays pending.
            val fundServerId = fundDao.getFundById(entity.fundId)?.serverId ?: continue
            if (entity.type == "withdrawal") {
                // Stored dates go out as ISO instants. Withdrawals also carry the deduct flag,
                // while contributions do not.
                val res = api.withdraw(fundServerId, FundWithdrawRequest(entity.amount, entity.date.toIsoInstant(), entity.note, entity.isDeductFromCurrentMonth))
                if (res.isSuccessful) syncContribution(entity.localId, res.body()!!.withdrawal, userId)
            } else {
                val res = api.contribute(fundServerId, FundLedgerRequest(entity.amount, entity.date.toIsoInstant(), entity.note))
                if (res.isSuccessful) syncContribution(entity.localId, res.body()!!.contribution, userId)
            }
        }

        val remote = api.getFunds()
        // If the list call fails, the pull and both removal steps are skipped, the pushes above
        // stand, and the Result is still a success.
        if (!remote.isSuccessful) return@runCatching
        val body = remote.body()!!

        val remoteFundIds = body.funds.map { it.id }.toSet()
        body.funds.forEach {
            // Local rows with unsent edits or deletes keep their values until the push succeeds.
            val local = fundDao.getFundByServerId(it.id) ?: fundDao.getFundById(it.id)
            // Passing null as the local id makes syncFund only upsert; no ledger is moved.
            if (local == null || local.syncStatus == SyncStatus.SYNCED) syncFund(null, it, userId)
        }
        // Drop synced local funds the server no longer has.
        fundDao.getFundsForUser(userId).forEach { local ->
            if (local.syncStatus == SyncStatus.SYNCED && (local.serverId ?: local.localId) !in remoteFundIds) {
                // Example: if the server returns no funds at all, every synced local fund and its
                // ledger are deleted, while pending ones stay.
                fundDao.deleteContributionsByFund(local.localId)
                fundDao.deleteFund(local.localId)
            }
        }

        val remoteContributionIds = body.contributions.map { it.id }.toSet()
        // Unlike funds, every remote contribution is upserted without a status check. Rows are
        // matched only by server id, so pending local entries without one are left untouched.
        body.contributions.forEach { syncContribution(null, it, userId) }
        // Drop synced local contributions the server no longer has.
        fundDao.getContributionsForUser(userId).forEach { local ->
            if (local.syncStatus == SyncStatus.SYNCED && (local.serverId ?: local.localId) !in remoteContributionIds) {
                // Only synced rows are removed, the same rule used for funds.
                fundDao.deleteContribution(local.localId)
            }
        }
    }

    // ── Mapping ───────────────────────────────────────────────────────────────

    suspend fun recordTransaction(userId: String, fundId: String, amount: Double, type: String, note: String?, batchId: String?, isDeductFromCurrentMonth: Boolean) {
        // The fund must exist locally, and this check runs before the ledger row is written.
        val fund = fundDao.getFundById(fundId) ?: throw Exception("Fund not found.")
        val now = System.currentTimeMillis()
        val localId = UUID.randomUUID().toString()
        val contribution = ContributionEntity(
            id = localId, userId = userId, fundId = fundId,
            amount = amount, type = type, date = now, note = note, batchId = batchId,
            logExpense = isDeductFromCurrentMonth, createdAt = now,
            syncStatus = SyncStatus.PENDING_CREATE, serverId = null
        )
        // Stored first as PENDING_CREATE, so the entry shows in the ledger at once and is kept for
        // syncPending even when the device is offline.
        fundDao.upsertContribution(contribution)

        // A fund the server does not know yet cannot take ledger calls, so the entry waits until
        // syncPending has pushed the fund.
        val serverId = fund.serverId ?: return
        // Best effort: a failed push leaves the entry pending for the next sync.
        runCatching {
            // Any type other than "withdrawal" is sent as a contribution.
            if (type == "withdrawal") {
                val response = api.withdraw(serverId, FundWithdrawRequest(amount, now.toIsoInstant(), note, isDeductFromCurrentMonth))
                if (response.isSuccessful) syncContribution(localId, response.body()!!.withdrawal, userId)
            } else {
                val response = api.contribute(serverId, FundLedgerRequest(amount, now.toIsoInstant(), note))
                if (response.isSuccessful) syncContribution(localId, response.body()!!.contribution, userId)
            }
        }
    }

    /**
     * Writes a server fund into the local table and returns the stored entity. Its local id is the
     * id of the row already carrying this server id, or else the server id itself. Example: a fund
     * created offline as A and returned with server id S, when no row has S yet, gets local id S.
     * Its ledger is moved, row A is deleted, and from then on the fund's local id is S.
     */
    suspend fun syncFund(existingLocalId: String?, res: FundResponse, userId: String): FundEntity {
        val existing = fundDao.getFundByServerId(res.id)
        val localId = existing?.localId ?: res.id
        if (existingLocalId != null && existingLocalId != localId) {
            // Move the ledger over to the row that now represents this fund.
            fundDao.reassignContributions(localId, existingLocalId)
            fundDao.deleteFund(existingLocalId)
        }

        // Every server field overwrites the local one. Callers pass only responses to a push that
        // just succeeded, or, during the pull, funds whose local row is absent or synced.
        val entity = res.toEntity(userId).copy(
            id = localId, syncStatus = SyncStatus.SYNCED, serverId = res.id
        )
        fundDao.upsertFund(entity)
        return entity
    }

    /**
     * Keys the row the same way as syncFund, but the old pending row is deleted rather than moved,
     * and the server's values take its place.
     */
    suspend fun syncContribution(existingLocalId: String?, res: FundContributionResponse, userId: String) {
        val existing = fundDao.getContributionByServerId(res.id)
        val localId = existing?.localId ?: res.id
        if (existingLocalId != null && existingLocalId != localId) {
            fundDao.deleteContribution(existingLocalId)
        }

        // The server's fund id is turned back into the local fund id. When no local row has it,
        // the server id itself is used, which matches funds that syncFund keyed by server id.
        val fund = fundDao.getFundByServerId(res.fundId)
        val fundLocalId = fund?.localId ?: res.fundId

        // Dates the parser cannot read fall back to the current time, and logExpense is always
        // stored as false for rows written here.
        fundDao.upsertContribution(
            ContributionEntity(
                id = localId,
                userId = userId,
                fundId = fundLocalId,
                amount = res.amount,
                type = res.type,
                date = res.date.toEpochMs() ?: System.currentTimeMillis(),
                note = res.note,
                batchId = res.batchId,
                logExpense = false,
                createdAt = res.createdAt.toEpochMs() ?: System.currentTimeMillis(),
                syncStatus = SyncStatus.SYNCED,
                serverId = res.id
            )
        )
    }

    /**
     * Start, due or creation dates that cannot be parsed become the current time at mapping.
     */
    private fun FundResponse.toEntity(userId: String) = FundEntity(
        id = id, userId = userId, name = name, icon = icon, color = color,
        targetAmount = targetAmount,
        startDate = startDate.toEpochMs() ?: System.currentTimeMillis(),
        dueDate = dueDate.toEpochMs() ?: System.currentTimeMillis(),
        recurrenceMonths = recurrenceMonths, status = status, note = note,
        createdAt = createdAt.toEpochMs() ?: System.currentTimeMillis(),
        syncStatus = SyncStatus.SYNCED, serverId = id
    )

    /**
     * All figures of the domain Fund come from FundCalculator.buildFund. The time is passed in so
     * that a whole list of funds can share one clock reading.
     */
    private fun FundEntity.toDomain(contributions: List<FundContribution>, now: Long): Fund =
        FundCalculator.buildFund(
            localId, name, icon, color, targetAmount, startDateMs, dueDate,
            recurrenceMonths, status, note, updatedAtMs, contributions, now
        )

    /** The domain forms of a stored fund and ledger row, for the combine steps in ExpenseMergeLambda and MappedFlow. */
    fun toFund(entity: FundEntity, contributions: List<FundContribution>, now: Long): Fund = entity.toDomain(contributions, now)
    fun toContribution(entity: ContributionEntity): FundContribution = entity.toDomain()

    /**
     * Drops the sync fields, and the domain entry is keyed by its local id.
     */
    private fun ContributionEntity.toDomain() = FundContribution(localId, fundId, amount, type, date, note, batchId)
    /**
     * Dates go out as ISO instants. The create request carries no status, unlike the update
     * request below.
     */
    private fun FundEntity.toCreateFundRequest() = CreateFundRequest(
        name, targetAmount, color, icon, startDateMs.toIsoInstant(), dueDate.toIsoInstant(),
        recurrenceMonths = recurrenceMonths, note = note
    )
    private fun FundEntity.toUpdateFundRequest() = UpdateFundRequest(
        name, targetAmount, color, icon, startDateMs.toIsoInstant(), dueDate.toIsoInstant(),
        recurrenceMonths = recurrenceMonths, status = status, note = note
    )

    /**
     * Each of name, targetAmount, dueInMonths and recurrenceMonths is read from the top-level
     * action first and from its nested changes object second, with a JSON null counting as absent.
     * Example: action {name: null, changes: {name: "Trip"}} yields name Trip. A missing action
     * becomes an empty object, so only intent, confidence and userMessage can then carry values,
     * with intent UNKNOWN and confidence 0.0 as the defaults.
     */
    private fun parseInterpretation(res: FundInterpretResponse): ActionItem {
        val action = res.action ?: JsonObject()
        val changes = action.getAsJsonObject("changes")

        return ActionItem(
            intent = res.intent ?: "UNKNOWN",
            confidence = res.confidence ?: 0.0,
            userMessage = res.userMessage,
            name = action.stringOrNull("name")
                ?: changes?.get("name")?.takeUnless { it is JsonNull }?.asString,
            targetAmount = action.get("targetAmount")?.takeUnless { it is JsonNull }?.asDouble
                ?: changes?.get("targetAmount")?.takeUnless { it is JsonNull }?.asDouble,
            dueInMonths = action.get("dueInMonths")?.takeUnless { it is JsonNull }?.asInt
                ?: changes?.get("dueInMonths")?.takeUnless { it is JsonNull }?.asInt,
            recurrenceMonths = action.get("recurrenceMonths")?.takeUnless { it is JsonNull }?.asInt
                ?: changes?.get("recurrenceMonths")?.takeUnless { it is JsonNull }?.asInt,
            suggestedColor = action.stringOrNull("suggestedColor"),
            suggestedIcon = action.stringOrNull("suggestedIcon"),
            fundName = action.stringOrNull("fundName"),
            amount = action.get("amount")?.takeUnless { it is JsonNull }?.asDouble
        )
    }

    /**
     * A key holding a JSON null is treated like a missing key.
     */
    private fun JsonObject.stringOrNull(key: String): String? =
        get(key)?.takeUnless { it is JsonNull }?.asString
}

// The entities keep these values under their column names: id, startDate, createdAt (the row's
// creation time) and logExpense (a withdrawal deducted from the current month's spending).
private val FundEntity.localId: String get() = id
private val FundEntity.startDateMs: Long get() = startDate
private val FundEntity.updatedAtMs: Long get() = createdAt
private val ContributionEntity.localId: String get() = id
private val ContributionEntity.isDeductFromCurrentMonth: Boolean get() = logExpense
