// Stand-in: the compiled form of Compose's LazyColumn as hand-written composer code calls it (explicit composer,
// $changed and the $default mask), for Kotlin callers; it hands on to the real LazyColumn.
@file:JvmName("LazyExtU")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
 * userScrollEnabled, content); a set bit of [default] (bit 0 = modifier ... bit 7 = userScrollEnabled) takes the real default.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: LazyListScope.() -> Unit, composer: Composer, changed: Int, default: Int,
) {
    // The changed argument is ignored: the body is always invoked with 0 as its $changed, while
    // the real LazyColumn reads the caller's $changed bits.
    val body: @Composable () -> Unit = {
        val reverse = if (default and 8 != 0) false else reverseLayout
        LazyColumn(
            modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
            state = if (default and 2 != 0 || state == null) rememberLazyListState() else state,
            contentPadding = if (default and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            reverseLayout = reverse,
            verticalArrangement = if (default and 16 != 0 || verticalArrangement == null) {
                if (!reverse) Arrangement.Top else Arrangement.Bottom
            } else verticalArrangement,
            horizontalAlignment = if (default and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
            flingBehavior = if (default and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
            content = content,
        )
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
