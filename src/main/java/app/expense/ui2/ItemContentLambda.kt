/*
 * Two lazy-list item lambdas that each draw one skeleton placeholder row: a full-width box 70 dp
 * tall, inset 16 dp sideways and 4 dp vertically, filled with the theme's skeleton color in a 14
 * dp rounded shape.
 */
package app.expense.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.skeletonColor

/**
 * The item index is ignored, so every row drawn is identical.
 */
val ITEM_CONTENT: @Composable LazyItemScope.(Int) -> Unit = {
    Box(Modifier.fillMaxWidth().height(70.dp).padding(horizontal = 16.dp, vertical = 4.dp).background(skeletonColor(), RoundedCornerShape(14.dp)))
}
/**
 * Draws the same box as ITEM_CONTENT and likewise ignores the index.
 */
val ITEM_CONTENT_ALT: @Composable LazyItemScope.(Int) -> Unit = {
    Box(Modifier.fillMaxWidth().height(70.dp).padding(horizontal = 16.dp, vertical = 4.dp).background(skeletonColor(), RoundedCornerShape(14.dp)))
}
