package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.components.ItemPlaceholder

object ListItemsContent {
    // Content of each lazy list item; the index is not used.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item renders the same placeholder regardless of index.
        ItemPlaceholder()
    }
}
