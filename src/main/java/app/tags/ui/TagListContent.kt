/*
 * Fills a lazy list with the tag screen's rows in a fixed order: total summary, spacer, tag
 * section card, an optional merge suggestion, an optional selected-tag detail, and a final
 * trip-screen row.
 */
package app.tags.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.expense.ui.TripScreenLambda2
import com.galvivik.app.domain.model.Tag
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class TagListContent(
    private val tagPair: Pair<Tag, Tag>?,
    private val tag: Tag?,
    private val total: Double,
    private val tagsState: MutableState<List<Tag>>,
    private val tags: List<Tag>,
    private val onTagClick: (Tag) -> Unit,
    private val viewModel: TagsViewModel,
    private val selectionState: MutableState<Boolean>,
    private val onCreate: MutableState<Boolean>,
    private val dismissed: SnapshotStateList<*>,
    private val filterShown: MutableState<Boolean>
) {
    /**
     * Call it from a LazyColumn content block; each call only adds items to the given scope and
     * draws nothing itself.
     */
    operator fun invoke(lazy: LazyListScope) {
        lazy.item {
            // Reading tagsState.value inside the item makes the summary follow the state, not the
            // separate tags list.
            TagUi.TotalSummary(tagsState.value, total)
        }
        lazy.item { TagUi.SpacerBar() }
        lazy.item {
            TagSectionContent(
                tags = tags,
                total = total,
                onTagClick = onTagClick,
                viewModel = viewModel,
                selectionState = selectionState,
                onCreate = onCreate
            )
        }
        // The merge row is added only when a pair exists, with the first tag as source and the
        // second as target.
        tagPair?.let { pair ->
            lazy.item {
                TagUi.TagMergeSuggestion(
                    source = pair.first,
                    target = pair.second,
                    onMerge = onTagClick,
                    viewModel = viewModel,
                    dismissed = dismissed
                )
            }
        }
        // The detail row appears only for a non-null selected tag.
        tag?.let { selected ->
            lazy.item {
                TagUi.TagDetailScreen(
                    tag = selected,
                    total = total
                )
            }
        }
        lazy.item {
            // Builds the trip-screen lambda from the filter state and 3, then calls it with this
            // item scope, the current composer and 0; the cast only changes the state's type
            // argument.
            @Suppress("UNCHECKED_CAST") TripScreenLambda2(filterShown as MutableState<Any?>, 3)(this, currentComposer, 0)
        }
    }
}
