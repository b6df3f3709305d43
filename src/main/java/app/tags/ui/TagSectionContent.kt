/*
 * Wraps the tag section in a rounded card with the same styling in both cases. An empty list shows
 * an intro, and any other list shows the tags with their callbacks and state.
 */
package app.tags.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as AppColors
import com.galvivik.app.domain.model.Tag

@Composable
fun TagSectionContent(
    tags: List<Tag>,
    total: Double,
    onTagClick: (Tag) -> Unit,
    viewModel: TagsViewModel,
    selectionState: MutableState<Boolean>,
    onCreate: MutableState<Boolean>,
) {
    // An empty list gets the intro card, and viewModel, selectionState and onCreate go unused on
    // this path.
    if (tags.isEmpty()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.cardColor(),
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, AppColors.borderColor()),
            content = { TagUi.TagsIntro() },
        )
    } else {
        // These card settings repeat the empty branch exactly, so a style change must go into both
        // Surfaces to keep the two states alike.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = AppColors.cardColor(),
            shadowElevation = 1.dp,
            border = BorderStroke(1.dp, AppColors.borderColor()),
            content = {
                TagUi.TagList(tags, total, onTagClick, viewModel, selectionState, onCreate)
            },
        )
    }
}
