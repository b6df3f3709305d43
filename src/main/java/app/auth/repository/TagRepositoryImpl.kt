/*
 * Keeps a user's tags in a local store and mirrors them to a remote tag service, always writing
 * locally before calling the server. Create, update, delete and merge first give the local row a
 * pending sync status, then call the API; on success saveServerTag replaces the row with a SYNCED
 * copy tied to the server id, and otherwise the row stays pending for syncTags to replay. Expense
 * links to a tag live in two places: the local cross-ref table and the JSON expense payloads in
 * the sync queue. So each id change or removal updates both, through the DAO's reassign and delete
 * calls and through renameTagInExpenses or removeTagFromExpenses.
 */
package app.auth.repository

import app.zendavel.PrefsRepository
import com.galvivik.app.data.local.entity.ExpenseTagCrossRef
import com.galvivik.app.data.local.entity.SyncStatus
import com.galvivik.app.data.local.entity.TagEntity
import app.billing.task.TagDao
import app.billing.task.SyncQueueDao as AppDatabase2
import com.google.gson.Gson
import com.galvivik.app.data.remote.api.ExpenseApiService
import com.galvivik.app.data.remote.api.TagApiService
import com.galvivik.app.data.remote.dto.CreateTagRequest
import com.galvivik.app.data.remote.dto.LinkTagRequest
import com.galvivik.app.data.remote.dto.MergeTagRequest
import com.galvivik.app.data.remote.dto.TagResponse
import com.galvivik.app.data.remote.dto.UpdateTagRequest
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Tag
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * syncQueueDao holds queued expense payloads as JSON, which gson reads and rewrites, and userPrefs
 * supplies the current user id for syncTags and resolveTagId.
 */
class TagRepositoryImpl(private val tagLocalSource: TagDao,private val syncQueueDao: AppDatabase2,private val api: TagApiService,private val expenseApi: ExpenseApiService,private val userPrefs: PrefsRepository,private val gson: Gson):
    TagRepository {

    /**
     * Each list the local query emits is mapped row by row to domain tags, so observers see local
     * changes even before they reach the server.
     */
    override fun observeTags(userId: String): Flow<List<Tag>> =
        tagLocalSource.findTagsWithCounts(userId).map { rows -> rows.map { it.toTag() } }

    /**
     * Uses the same local stream as observeTags and keeps only tags whose isEvent is true.
     */
    override fun observeEventTags(userId: String): Flow<List<Tag>> =
        observeTags(userId).map { tags -> tags.filter { it.isEvent } }

    /**
     * With no dates at all this creates a plain label. If either date is set it creates an event
     * tag with EVENT_ICON and no budget; for example, a start date with a null end date still
     * gives an event tag, with an open end.
     */
    override suspend fun saveTag(userId: String, name: String, color: String, fromDate: Long?, toDate: Long?): Result<Tag> =
        if (fromDate == null && toDate == null) createTag(userId, name, color)
        else createEventTag(userId, name, color, EVENT_ICON, fromDate, toDate, null)

    override suspend fun getOrCreateTag(userId: String, name: String, colorHex: String): Result<Tag> {
        // An existing tag of that name (case ignored) is reused instead of failing as a duplicate.
        val existing = tagLocalSource.findTagByName(userId, name.trim())
        // A match is returned as it is, with no server call; otherwise createTag trims the name
        // again and can still fail on a blank name.
        return if (existing != null) Result.success(existing.toTag()) else createTag(userId, name, colorHex)
    }

    /** Links the expenses to the tag; the same work as [attachTagsToExpense]. */
    suspend fun addExpensesToTag(tagId: String, expenseIds: List<String>): Result<Int> = attachTagsToExpense(tagId, expenseIds)

    /**
     * Failures come back inside the Result: a blank name, or a name already used locally by this
     * user. The row is stored as PENDING_CREATE before the network call, so the tag exists even
     * when offline.
     */
    override suspend fun createTag(userId: String, name: String, color: String): Result<Tag> = runCatching {
        val normalizedName = name.trim()
        require(normalizedName.isNotBlank()) { "Tag name is required." }

        if (tagLocalSource.findTagByName(userId, normalizedName) != null) {
            throw IllegalArgumentException("""A tag named "$normalizedName" already exists.""")
        }

        // The random UUID is a temporary local id. Once the server answers, saveServerTag moves
        // all references from it to the resolved id and deletes the temporary row.
        val localId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()

        val localTag = TagEntity(
            id = localId,
            userId = userId,
            name = normalizedName,
            color = color,
            createdAt = now,
            syncStatus = SyncStatus.PENDING_CREATE
        )
        tagLocalSource.upsert(localTag)

        // Server errors leave the tag pending locally
        val synced = runCatching {
            val response = api.createTag(CreateTagRequest(normalizedName, color))
            if (response.isSuccessful) {
                // A null body makes the !! throw; the inner runCatching catches it and the tag
                // stays pending.
                saveServerTag(localId, response.body()!!, userId).toTag()
            } else if (response.code() == 409) {
                // Already exists on server — find and map to local
                findTagByName(normalizedName)?.let { saveServerTag(localId, it, userId).toTag() }
            } else {
                null
            }
        }.getOrNull()
        // Any server failure returns the pending local tag, which syncTags later pushes as a
        // PENDING_CREATE row.
        synced ?: localTag.toTag()
    }

    /**
     * A null or blank newName keeps the current name but still marks the row PENDING_UPDATE, and
     * sends the request with a null name.
     */
    override suspend fun updateTag(tagId: String, newName: String?): Result<Tag> = runCatching {
        val existing = tagLocalSource.findTagById(tagId) ?: throw Exception("Tag not found")
        val trimmedName = newName?.trim()?.takeIf { it.isNotBlank() }

        if (trimmedName != null) {
            val clash = tagLocalSource.findTagByName(existing.userId, trimmedName)
            // A name match on another row is allowed only when both rows carry the same non-null
            // serverId, which means both stand for the same server tag.
            if (clash != null && clash.id != existing.id && (clash.serverId == null || clash.serverId != existing.serverId)) {
                throw IllegalArgumentException("""A tag named "$trimmedName" already exists.""")
            }
        }

        // The local write comes before the network call, so the rename shows at once and survives
        // a failed request.
        val pending = existing.copy(name = trimmedName ?: existing.name, syncStatus = SyncStatus.PENDING_UPDATE)
        tagLocalSource.update(pending)

        // A row that has never synced has no serverId, so its local id is sent instead.
        val serverId = existing.serverId ?: tagId
        val saved = try {
            val response = api.updateTag(serverId, UpdateTagRequest(trimmedName, null))
            if (response.isSuccessful) {
                // A successful response with a null body leaves saved null, and the pending copy
                // is returned.
                response.body()?.let { saveServerTag(tagId, it, existing.userId) }
            } else if (response.code() == 409) {
                // Roll back the local rename before reporting the conflict
                tagLocalSource.update(existing)
                // Restoring existing brings back both the old name and the old sync status before
                // the conflict is reported.
                throw IllegalArgumentException("""A tag named "${trimmedName ?: existing.name}" already exists.""")
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            // Rethrown so the name conflict reaches the Result as a failure instead of being
            // absorbed by the general catch below.
            throw e
        } catch (e: Exception) {
            // Network and other errors are swallowed, so the pending rename is returned and left
            // for syncTags to retry.
            null
        }
        (saved ?: pending).toTag()
    }

    /**
     * Links are removed from the cross-ref table and from queued expense payloads first, whatever
     * the server later answers.
     */
    override suspend fun deleteTag(tagId: String): Result<Unit> = runCatching {
        val local = tagLocalSource.findTagById(tagId)
        tagLocalSource.deleteExpenseTagsByTagId(tagId)
        removeTagFromExpenses(tagId)

        // Never reached the server, so it can simply be dropped
        if (local != null && local.syncStatus == SyncStatus.PENDING_CREATE && local.serverId == null) {
            tagLocalSource.deleteTagById(tagId)
            return@runCatching
        }

        // Marking the row first means a failed or missing response leaves a PENDING_DELETE row,
        // which syncTags deletes later. A 404 counts as already gone.
        tagLocalSource.markTagPendingDelete(tagId)
        val serverId = local?.serverId ?: tagId
        // Exceptions from the call turn into a null response, so the local row is kept.
        val response = runCatching { api.deleteTag(serverId) }.getOrNull()
        if (response != null && (response.isSuccessful || response.code() == 404)) {
            tagLocalSource.deleteTagById(tagId)
        }
    }

    /**
     * Moves every expense link from the source to the target, then removes the source locally and,
     * when possible, on the server.
     */
    override suspend fun mergeTags(sourceId: String, targetId: String): Result<Unit> = runCatching {
        require(sourceId != targetId) { "Cannot merge a tag into itself." }
        val source = tagLocalSource.findTagById(sourceId) ?: throw IllegalArgumentException("Tag not found.")
        val target = tagLocalSource.findTagById(targetId) ?: throw IllegalArgumentException("Target tag not found.")

        // Reassigning has to come before deleting the source's links; in the other order the links
        // would be lost instead of moved.
        tagLocalSource.reassignExpenseTags(sourceId, targetId)
        tagLocalSource.deleteExpenseTagsByTagId(sourceId)
        renameTagInExpenses(sourceId, targetId)

        val sourceServerId = source.serverId
        // The source's server id is required below, but the target falls back to its local id.
        val targetServerId = target.serverId ?: target.id

        var merged = false
        if (sourceServerId != null) {
            // The server merge is tried only for a source the server knows; errors count as not
            // merged.
            val response = runCatching { api.mergeTag(sourceServerId, MergeTagRequest(targetServerId)) }.getOrNull()
            merged = response != null && response.isSuccessful
        }

        // A never-synced source is just dropped. After a successful merge the source is dropped
        // too. Otherwise it is left as PENDING_DELETE, so syncTags later sends a plain delete, not
        // a merge.
        if (source.syncStatus == SyncStatus.PENDING_CREATE && sourceServerId == null) {
            tagLocalSource.deleteTagById(sourceId)
        } else if (merged) {
            tagLocalSource.deleteTagById(sourceId)
        } else {
            tagLocalSource.markTagPendingDelete(sourceId)
        }
    }

    /**
     * Scans every queued entry of type "expense"; payloads that fail to parse are skipped, and
     * only entries that contain the tag are rewritten.
     */
    override suspend fun removeTagFromExpenses(tagId: String) {
        val entries = syncQueueDao.getAll().filter { it.entityType == "expense" }
        for (entry in entries) {
            val expense = runCatching { gson.fromJson(entry.payload, Expense::class.java) }.getOrNull() ?: continue
            if (expense.tags.any { it.id == tagId }) {
                val updated = expense.copy(tags = expense.tags.filter { it.id != tagId })
                syncQueueDao.update(entry.copy(payload = gson.toJson(updated)))
            }
        }
    }

    /**
     * Only the id of the matching tag changes and its other fields are kept: tags [a, b] with
     * tagId a and newTagId x become [x, b].
     */
    override suspend fun renameTagInExpenses(tagId: String, newTagId: String) {
        val entries = syncQueueDao.getAll().filter { it.entityType == "expense" }
        for (entry in entries) {
            val expense = runCatching { gson.fromJson(entry.payload, Expense::class.java) }.getOrNull() ?: continue
            if (expense.tags.any { it.id == tagId }) {
                val updatedTags = expense.tags.map { t -> if (t.id == tagId) t.copy(id = newTagId) else t }
                val updated = expense.copy(tags = updatedTags)
                syncQueueDao.update(entry.copy(payload = gson.toJson(updated)))
            }
        }
    }

    /**
     * Returns the id to send to the server. An unknown tag gives back the given id; a tag with a
     * serverId gives that serverId; a SYNCED tag without one gives its local id; and a pending tag
     * without one gives null.
     */
    override suspend fun resolveTagId(tagId: String, name: String?): String? {
        val userId = userPrefs.getUserId() ?: ""
        var tag = tagLocalSource.findTagById(tagId)
        if (tag == null && name != null) {
            // The name lookup is used only when the id matches no local row.
            tag = tagLocalSource.findTagByName(userId, name)
        }
        if (tag == null) return tagId
        // A local id is only usable on the server once the tag is synced
        return tag.serverId ?: if (tag.syncStatus == SyncStatus.SYNCED) tag.id else null
    }

    /**
     * Pushes pending local rows first and then pulls the server list. An exception from an
     * unwrapped API call ends the pass, skips the remaining rows and returns a failed Result.
     */
    override suspend fun syncTags(): Result<Unit> = runCatching {
        val userId = userPrefs.getUserId() ?: ""
        // With no signed-in user the sync succeeds without doing anything.
        if (userId.isBlank()) return@runCatching

        for (entity in tagLocalSource.findUnsyncedTags(userId)) {
            when (entity.syncStatus) {
                SyncStatus.SYNCED -> continue
                SyncStatus.PENDING_CREATE -> {
                    // Rows of kind "event" are sent with type "event"; every other kind sends a
                    // null type.
                    val createType = if (entity.kind == "event") "event" else null
                    val response = api.createTag(CreateTagRequest(entity.name, entity.color, createType, entity.startDate.toIsoString(), entity.endDate.toIsoString(), entity.icon, entity.budget))
                    // Responses other than success or 409 leave the row PENDING_CREATE for the
                    // next pass.
                    if (response.isSuccessful) {
                        response.body()?.let { saveServerTag(entity.id, it, userId) }
                    } else if (response.code() == 409) {
                        findTagByName(entity.name)?.let { saveServerTag(entity.id, it, userId) }
                    }
                }
                SyncStatus.PENDING_UPDATE -> {
                    // Without a serverId the local id is tried on the server.
                    val serverId = entity.serverId ?: entity.id
                    val updateType = if (entity.kind == "event") "event" else null
                    val response = api.updateTag(serverId, UpdateTagRequest(entity.name, entity.color, updateType, entity.startDate.toIsoString(), entity.endDate.toIsoString(), entity.icon, entity.budget))
                    if (response.isSuccessful) {
                        response.body()?.let { saveServerTag(entity.id, it, userId) }
                    } else if (response.code() == 404 && entity.serverId == null) {
                        // Unknown to the server: create it instead
                        val created = api.createTag(CreateTagRequest(entity.name, entity.color, updateType, entity.startDate.toIsoString(), entity.endDate.toIsoString(), entity.icon, entity.budget))
                        if (created.isSuccessful) created.body()?.let { saveServerTag(entity.id, it, userId) }
                    }
                }
                SyncStatus.PENDING_DELETE -> {
                    val response = runCatching { api.deleteTag(entity.serverId ?: entity.id) }.getOrNull()
                    // && binds tighter than ||, so the row is removed in three cases: a successful
                    // delete, a 404, or a row that never had a serverId, even if the call failed.
                    if (response != null && response.isSuccessful || response != null && response.code() == 404 || entity.serverId == null) {
                        tagLocalSource.deleteExpenseTagsByTagId(entity.id)
                        removeTagFromExpenses(entity.id)
                        tagLocalSource.deleteTagById(entity.id)
                    }
                }
            }
        }

        // Pull step: a failed response ends the sync successfully, and the local changes pushed
        // above are kept.
        val response = api.getTags()
        if (!response.isSuccessful) return@runCatching
        val serverTags = response.body().orEmpty()
        val serverIds = serverTags.map { it.id }.toSet()
        // A null localId means only rows matched by serverId are updated or added. Rows with
        // pending local changes are kept as they are.
        serverTags.forEach { serverTag ->
            val local = tagLocalSource.findTagByServerId(serverTag.id)
            // saveServerTag with a null localId moves no references.
            if (local == null || local.syncStatus == SyncStatus.SYNCED) saveServerTag(null, serverTag, userId)
        }

        // Drop synced tags that no longer exist on the server
        for (local in tagLocalSource.findSyncedTags(userId)) {
            // The server id, or the local id when there is none, is checked against the ids in the
            // fresh server list; for example, a SYNCED row with serverId s7 is removed when s7 is
            // missing.
            if ((local.serverId ?: local.id) !in serverIds) {
                tagLocalSource.deleteExpenseTagsByTagId(local.id)
                removeTagFromExpenses(local.id)
                tagLocalSource.deleteTagById(local.id)
            }
        }
    }

    /**
     * Fetches the full server list and returns its first case-insensitive name match, or null on
     * an HTTP failure. Exceptions propagate to the caller.
     */
    override suspend fun findTagByName(name: String): TagResponse? {
        val response = api.getTags()
        if (!response.isSuccessful) return null
        return response.body().orEmpty().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }

    /**
     * Failures of both the local insert and the remote link are swallowed, so the count is the
     * number of ids tried: three ids with the server down still return 3.
     */
    override suspend fun attachTagsToExpense(tagId: String, expenseIds: List<String>): Result<Int> = runCatching {
        val tag = tagLocalSource.findTagById(tagId)
        // The local cross-ref uses the local tag id, while the remote link uses the server id when
        // one is known.
        val serverTagId = tag?.serverId ?: tagId
        var count = 0
        expenseIds.forEach { eId ->
            runCatching { tagLocalSource.insertTags(ExpenseTagCrossRef(eId, tagId)) }
            runCatching { expenseApi.linkTag(eId, LinkTagRequest(serverTagId)) }
            count += 1
        }
        count
    }

    /**
     * Follows the same local-first path as createTag, but stores kind "event" along with the
     * dates, icon and budget, and sends them in the create request.
     */
    override suspend fun createEventTag(userId: String, name: String, color: String, icon: String, startDate: Long?, endDate: Long?, budget: Double?): Result<Tag> = runCatching {
        val normalizedName = name.trim()
        require(normalizedName.isNotBlank()) { "Event name is required." }

        if (tagLocalSource.findTagByName(userId, normalizedName) != null) {
            throw IllegalArgumentException("""A tag named "$normalizedName" already exists.""")
        }

        val localId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        val localTag = TagEntity(id = localId, userId = userId, name = normalizedName, color = color, createdAt = now, syncStatus = SyncStatus.PENDING_CREATE, kind = "event", startDate = startDate, endDate = endDate, icon = icon, budget = budget)
        tagLocalSource.upsert(localTag)

        val request = CreateTagRequest(normalizedName, color, "event", startDate.toIsoString(), endDate.toIsoString(), icon, budget)
        val synced = runCatching {
            val response = api.createTag(request)
            // As in createTag, a null success body throws inside the inner runCatching and leaves
            // the tag pending.
            if (response.isSuccessful) saveServerTag(localId, response.body()!!, userId).toTag()
            else if (response.code() == 409) findTagByName(normalizedName)?.let { saveServerTag(localId, it, userId).toTag() }
            else null
        }.getOrNull()
        synced ?: localTag.toTag()
    }

    /**
     * The resolved id is the id of the local row already tied to this server id, or else the
     * server id itself. For example, a new tag uuid-1 that the server returns as s9 with no row
     * yet resolves to s9: links and queued payloads move from uuid-1 to s9, and uuid-1 is deleted.
     */
    suspend fun saveServerTag(localId: String?, serverTag: TagResponse, userId: String): TagEntity {
        val existing = tagLocalSource.findTagByServerId(serverTag.id)
        val resolvedId = existing?.id ?: serverTag.id
        // Move references from the temporary local id onto the resolved id
        if (localId != null && localId != resolvedId) {
            tagLocalSource.reassignExpenseTags(localId, resolvedId)
            tagLocalSource.deleteExpenseTagsByTagId(localId)
            renameTagInExpenses(localId, resolvedId)
            tagLocalSource.deleteTagById(localId)
        }
        // The stored row is SYNCED with serverId set. createdAt becomes 0 when fromIsoString gives
        // null, and a missing kind becomes "label".
        val entity = TagEntity(id = resolvedId, userId = userId, name = serverTag.name, color = serverTag.color, createdAt = serverTag.createdAt.fromIsoString() ?: 0L, syncStatus = SyncStatus.SYNCED, serverId = serverTag.id, kind = serverTag.kind ?: "label", startDate = serverTag.startDate.fromIsoString(), endDate = serverTag.endDate.fromIsoString(), icon = serverTag.icon, budget = serverTag.budget)
        tagLocalSource.upsert(entity)
        return entity
    }

    private companion object {
        /** Icon of an event tag created from a date range (a trip). */
        const val EVENT_ICON = "flight"
    }
}
