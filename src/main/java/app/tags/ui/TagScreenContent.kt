/*
 * Lays out the tags screen as a padded column: a header whose add action sets showCreateDialog to
 * true, then either an empty message or a lazy list. The list rows come from TagListContent, which
 * gets every parameter except padding and showCreateDialog unchanged, so this composable only
 * picks the branch.
 */
package app.tags.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.EmptyState
import com.galvivik.app.domain.model.Tag
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
internal fun TagScreenContent(
    padding: PaddingValues,
    viewModel: TagsViewModel,
    tagsState: MutableState<List<Tag>>,
    total: Double,
    tags: List<Tag>,
    selectionState: MutableState<Boolean>,
    onTagClick: (Tag) -> Unit,
    onCreate: MutableState<Boolean>,
    filterShown: MutableState<Boolean>,
    dismissed: SnapshotStateList<*>,
    tagPair: Pair<Tag, Tag>?,
    tag: Tag?,
    showCreateDialog: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(MaterialTheme.colorScheme.background),
    ) {
        // remember keeps one click lambda across recompositions, so it stays bound to the
        // showCreateDialog from the first composition.
        TagUi.TagsHeader(onAdd = remember { { showCreateDialog.value = true } })
        // Emptiness is judged from tagsState, not tags, so the empty message shows whenever the
        // state list is empty, whatever tags holds.
        if (tagsState.value.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The full-size Box centres the message, which is inset 16dp on each side.
                EmptyState(
                    "No tags yet",
                    "Create tags for recurring places, projects, or routines.",
                    Modifier.padding(horizontal = 16.dp),
                    2131230902,
                )
            }
        } else {
            // The sides and bottom get 16dp and the top under the header only 4dp, and rows sit
            // 12dp apart.
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The arguments are positional, so their order must match the constructor: pair,
                // tag, total, state, tags, click, view model, selection, create, dismissed,
                // filter.
                TagListContent(
                    tagPair,
                    tag,
                    total,
                    tagsState,
                    tags,
                    onTagClick,
                    viewModel,
                    selectionState,
                    onCreate,
                    dismissed,
                    filterShown,
                ).invoke(this)
            }
        }
    }
}
