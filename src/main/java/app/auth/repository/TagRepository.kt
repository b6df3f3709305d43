/*
 * Contract for tags. It has observers of plain and event tags, creation and lookup by name, edits,
 * merging, and calls that move or drop a tag's references on expenses.
 */
package app.auth.repository

import com.galvivik.app.data.remote.dto.TagResponse
import com.galvivik.app.domain.model.Tag
import kotlinx.coroutines.flow.Flow

/** Tags and event tags (trips); implemented by [TagRepositoryImpl]. */
interface TagRepository {
    fun observeTags(userId: String): Flow<List<Tag>>
    /** The user's event tags (kind "event"), with their expense counts. */
    fun observeEventTags(userId: String): Flow<List<Tag>>
    suspend fun createTag(userId: String, name: String, color: String): Result<Tag>
    suspend fun createEventTag(userId: String, name: String, color: String, icon: String, startDate: Long?, endDate: Long?, budget: Double?): Result<Tag>
    /** Saves a new tag; with a date range it is an event tag covering that range. */
    suspend fun saveTag(userId: String, name: String, color: String, fromDate: Long? = null, toDate: Long? = null): Result<Tag>
    /** The user's tag of that name, created when there is none yet. */
    suspend fun getOrCreateTag(userId: String, name: String, colorHex: String): Result<Tag>
    /**
     * Only the name can be changed through this call.
     */
    suspend fun updateTag(tagId: String, newName: String?): Result<Tag>
    suspend fun deleteTag(tagId: String): Result<Unit>
    suspend fun mergeTags(sourceId: String, targetId: String): Result<Unit>
    suspend fun removeTagFromExpenses(tagId: String)
    /**
     * Takes two tag ids, not a name, and points expenses from one tag id to the other.
     */
    suspend fun renameTagInExpenses(tagId: String, newTagId: String)
    suspend fun resolveTagId(tagId: String, name: String?): String?
    suspend fun syncTags(): Result<Unit>
    /**
     * Returns the server DTO rather than a domain Tag, and unlike the other lookups it takes no
     * user id.
     */
    suspend fun findTagByName(name: String): TagResponse?
    suspend fun attachTagsToExpense(tagId: String, expenseIds: List<String>): Result<Int>
}
