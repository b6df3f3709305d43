/*
 * Holds the tags screen's state in one StateFlow and turns the screen's actions into repository
 * calls. Construction starts two collections in viewModelScope: the signed-in user's tags, sorted
 * by name, and the active trip id kept in UserPreferences. Each action checks the Result that
 * TagRepository returns, setting a message on success or an error through fail. The tag list
 * itself changes only when the repository's flow emits again. Deleting or merging the active trip
 * also moves the stored active id.
 */
package app.tags.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.auth.repository.TagRepository
import app.zendavel.UserPreferences
import app.zendavel.pickDistinctColor
import com.galvivik.app.domain.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the tags screen shows: the tags with their counts, the active trip and a pending note. */
data class TagsUiState(
    val tags: List<Tag> = emptyList(),
    val isLoading: Boolean = true,
    val activeTripId: String? = null,
    val error: String? = null,
    val message: String? = null,
)

/** Tags and trips (route tags): list with counts, create, rename, delete, merge, active trip. */
class TagsViewModel(
    val tagRepository: TagRepository,
    authRepository: AuthRepository,
    val userPrefs: UserPreferences,
) : ViewModel() {
    /**
     * Read once. A null id becomes "", which makes init skip the tags, and a later sign-in leaves
     * it unchanged.
     */
    val userId: String = authRepository.getCurrentUserId().orEmpty()

    /**
     * Every write goes through update { copy(...) }, so each collector replaces only its own
     * fields.
     */
    val mutableUiState = MutableStateFlow(TagsUiState())
    val uiState: StateFlow<TagsUiState> = mutableUiState.asStateFlow()

    init {
        if (userId.isNotEmpty()) {
            // Each emission is re-sorted with TagNameComparator and ends loading; until the first
            // one arrives, isLoading stays true.
            tagRepository.observeTags(userId)
                .onEach { tags -> mutableUiState.update { it.copy(tags = tags.sortedWith(TagNameComparator), isLoading = false) } }
                .launchIn(viewModelScope)
        } else {
            mutableUiState.update { it.copy(isLoading = false) }
        }
        // Runs with or without a user; every write to the stored id, including those made by the
        // actions below, reaches activeTripId through here.
        userPrefs.activeEventTagIdFlow
            .onEach { id -> mutableUiState.update { it.copy(activeTripId = id) } }
            .launchIn(viewModelScope)
    }

    private fun fail(error: Throwable?, fallback: String) {
        // Does nothing for a successful Result; a failure whose exception has no message shows
        // fallback instead.
        if (error != null) mutableUiState.update { it.copy(error = error.message ?: fallback) }
    }

    /** A new tag gets a colour none of the user's tags has yet, as the create sheet says. */
    suspend fun createTag(name: String, color: String = pickDistinctColor(ArrayList(mutableUiState.value.tags.map { it.color }))) {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        // The default color is picked when the call is made, from the colours of the tags in state
        // at that moment.
        val result = tagRepository.createTag(userId, trimmed, color)
        if (result.isSuccess) mutableUiState.update { it.copy(message = "Tag “$trimmed” created") }
        fail(result.exceptionOrNull(), "Could not create the tag.")
    }

    fun updateTagName(tagId: String, newName: String) {
        val trimmed = newName.trim()
        if (trimmed.isEmpty()) return
        // Unlike the suspend actions, this launches its own coroutine, so it returns before the
        // rename is done.
        viewModelScope.launch {
            val result = tagRepository.updateTag(tagId, trimmed)
            if (result.isSuccess) mutableUiState.update { it.copy(message = "Tag renamed") }
            fail(result.exceptionOrNull(), "Could not rename the tag.")
        }
    }

    suspend fun deleteTag(tagId: String) {
        val result = tagRepository.deleteTag(tagId)
        if (result.isSuccess) {
            // A deleted trip cannot stay the active one.
            if (mutableUiState.value.activeTripId == tagId) userPrefs.saveActiveEventTagId(null)
            mutableUiState.update { it.copy(message = "Tag deleted") }
        }
        fail(result.exceptionOrNull(), "Could not delete the tag.")
    }

    /** Moves the source tag's expenses onto the target tag and removes the source. */
    suspend fun mergeTags(sourceId: String, targetId: String) {
        val result = tagRepository.mergeTags(sourceId, targetId)
        // The target becomes active only after a successful merge, and only when the source was
        // the active trip, since the source no longer exists.
        if (result.isSuccess && mutableUiState.value.activeTripId == sourceId) userPrefs.saveActiveEventTagId(targetId)
        fail(result.exceptionOrNull(), "Could not merge the tags.")
    }

    /** New expenses are tagged with the active trip until it is deactivated. */
    suspend fun setActiveTrip(tagId: String) {
        userPrefs.saveActiveEventTagId(tagId)
    }

    suspend fun deactivateTrip() {
        userPrefs.saveActiveEventTagId(null)
    }
}

/** Creates a tag from the name typed in the create dialog. */
class CreateTagContinuation(
    private val viewModel: TagsViewModel,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createTag(name)
    }
}

/** Merges the tag [childId] into [parentId]. */
class MergeTagsLambda(
    private val viewModel: TagsViewModel,
    private val childId: String,
    private val parentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mergeTags(childId, parentId)
    }
}

/** The note shown for a merge: the tag with the larger total is kept, the other merged into it. */
fun tagMergeMessage(selected: Tag, candidate: Tag): String {
    // Ties keep selected. With totals of 40.0 and 40.0, selected is the parent; with 10.0 against
    // 25.0, candidate is.
    val parent = if (selected.expenseTotal >= candidate.expenseTotal) selected else candidate
    val child = if (parent.id == selected.id) candidate else selected
    return "Merged “${child.name}” into “${parent.name}”"
}
