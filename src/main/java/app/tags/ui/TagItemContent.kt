/*
 * Renders one composable chosen by kind: 0 gives the total summary, and any other kind gives one
 * tag's detail.
 */
package app.tags.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.galvivik.app.domain.model.Tag

private class TagItemContent(
    private val kind: Int,
    private val total: Double,
    private val payload: Any?,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // For kind 0 the payload must be a State holding the tag list, and otherwise a Tag, or
            // the cast fails.
            0 -> TagUi.TotalSummary((payload as State<List<Tag>>).value, total)
            else -> TagUi.TagDetailScreen(payload as Tag, total)
        }
    }
}
