/*
 * Gathers the tag screens' entry points in one object, and almost every member only passes its
 * arguments on to a composable of this package, such as TagsRoute, TagDetailRoute, TagRows or
 * MergeSuggestion. Two calling forms sit side by side. The @Composable overloads are for Compose
 * code. The plain functions take a Composer and a changed mask and run the @Composable form inside
 * that composer. Besides these, the object holds a fixed list of four navigation card items and
 * exposes the tag colour palette.
 */
package app.tags.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.TagUiState
import app.ui.UiHelpers
import app.zendavel.paletteColors
import cards.TagCardItem
import com.galvivik.app.domain.model.Tag
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Holds no state of its own: all is built once, when the object is first used, and
 * defaultTagColorHexes reads paletteColors again on every access.
 */
object TagUi {

    /** A thin divider-like gap between the summary and the tag list. */
    @Composable
    fun SpacerBar() = TagSpacerBar()

    /** Route tag_detail/{tagId}: one tag's header, stats and its expenses; null view models mean hiltViewModel(). */
    @Composable
    fun TagDetailScreen(
        tagId: String,
        onBack: () -> Any?,
        viewModel: TagDetailViewModel? = null,
        tagsViewModel: TagsViewModel? = null,
    ) = TagDetailRoute(tagId, onBack, viewModel, tagsViewModel)

    /** The form ComposableRouteBuilder calls, with its composer. */
    fun TagDetailScreen(
        tagId: String,
        onBack: () -> Any?,
        viewModel: TagDetailViewModel?,
        tagsViewModel: TagsViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // The lambda only captures the four arguments and calls the @Composable overload above, so
        // the detail route is set up in one place, TagDetailRoute.
        val content: @Composable () -> Unit = { TagDetailScreen(tagId, onBack, viewModel, tagsViewModel) }
        // At runtime a @Composable () -> Unit is a function that also takes the Composer and a
        // changed mask, and this cast relies on that; changed is not passed on, and 0 leaves every
        // captured value for Compose to compare itself.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The card of the biggest tag: its share of [total] (all tagged spending). */
    @Composable
    fun TagDetailScreen(tag: Tag, total: Double) = BiggestTagCard(tag, total)

    /** Tag rows inside the list card; a tap opens the tag, the menu renames, deletes or activates a trip. */
    @Composable
    fun TagList(
        tags: List<Tag>,
        total: Double,
        onTagClick: (Tag) -> Unit,
        viewModel: TagsViewModel,
        selectionState: MutableState<Boolean>,
        onCreate: MutableState<Boolean>,
    ) = TagRows(tags, total, onTagClick, viewModel, selectionState, onCreate)

    /** Two tags that look like one: the merge card (TagMergeContent) keeps the larger, or is dismissed. */
    @Composable
    fun TagMergeSuggestion(
        source: Tag,
        target: Tag,
        onMerge: (Tag) -> Unit,
        viewModel: TagsViewModel,
        dismissed: SnapshotStateList<*>,
    ) = MergeSuggestion(source, target, onMerge, viewModel, dismissed)

    /** A tag's card; a tap calls [onClick]. */
    @JvmStatic
    fun TagCard(tag: Tag, onClick: () -> Unit, composer: Composer, changed: Int) =
        tags.TagCard(tag, Modifier.clickable(onClick = onClick), composer, changed)

    /** The cards of TagFilterContent's card row. Which they are can't be told: the row leaves a 62 dp gap in its middle,
     *  the size of the voice button (VoiceAssistantContent variant 4), so the main routes either side of it. */
    val all: List<TagCardItem> = listOf(
        TagCardItem("home", "Home", Icons.Rounded.Home),
        TagCardItem("history", "History", Icons.Rounded.History),
        TagCardItem("ai_insights", "Insights", Icons.Rounded.Insights),
        TagCardItem("settings", "Settings", Icons.Rounded.Settings),
    )

    /** The colours new tags are given (the app's tag palette). */
    val defaultTagColorHexes: List<String> get() = paletteColors

    /** The trip form's tags picker: the tag colours as swatches; a tap gives the state with that colour. */
    fun setup(state: TagUiState, onChange: (TagUiState) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // TagColorChoice gets the current state and hands any new one to onChange; setup keeps
        // nothing, so holding the chosen state is the caller's job.
        val content: @Composable () -> Unit = { TagColorChoice(state, onChange) }
        // Invoked like the other composer forms, with 0 in place of changed.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The trip form's tag name field. */
    fun textField(value: String, onChange: (String) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // The label is always the fixed text "Tag name"; value and onChange are passed through
        // unchanged.
        val content: @Composable () -> Unit = { UiHelpers.TextInput(value, onChange, "Tag name") }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Title row of the tags screen with the add button. */
    @Composable
    fun TagsHeader(onAdd: () -> Unit) = TagsTitleRow(onAdd)

    /** Shown inside the list card while there are no tags. */
    @Composable
    fun TagsIntro() = TagsIntroText()

    /** Route tags: the tag list with create, rename, delete, merge and the active trip. */
    @Composable
    fun TagsScreen(
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onTagClick: (String) -> Any?,
        viewModel: TagsViewModel? = null,
    ) = TagsRoute(onHome, onHistory, onInsights, onSettings, onTagClick, viewModel)

    /** The form ComposableRouteBuilder calls, with its composer; a null view model means hiltViewModel(). */
    fun TagsScreen(
        onHome: () -> Any?,
        onHistory: () -> Any?,
        onInsights: () -> Any?,
        onSettings: () -> Any?,
        onTagClick: (String) -> Any?,
        viewModel: TagsViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        // This form does no view model lookup of its own: a null viewModel reaches TagsRoute
        // unchanged through the @Composable overload.
        val content: @Composable () -> Unit = { TagsScreen(onHome, onHistory, onInsights, onSettings, onTagClick, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Number of tags and the total spent under them. */
    @Composable
    fun TotalSummary(tags: List<Tag>, total: Double) = TagTotals(tags, total)
}
