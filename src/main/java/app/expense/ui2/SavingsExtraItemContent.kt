/*
 * Renders one extra savings list item by casting its untyped content to what kind expects. Kind 0
 * expects a callback for the future funds card and kind 1 a briefing response. Any other kind
 * expects a tag.
 */
package app.expense.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galvivik.app.data.remote.dto.BriefingResponse
import com.galvivik.app.domain.model.Tag

/** Single list item whose [content] is read according to [kind]. */
internal class SavingsExtraItemContent(private val kind: Int, private val content: Any) {
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(item: LazyItemScope) {
    when (kind) {
      0 -> FutureFundsCard(this.content as () -> Unit)
      1 -> BriefingCard(this.content as BriefingResponse)
      else -> TagColorBadge(this.content as Tag)
    }
  }
}
