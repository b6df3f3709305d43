// Stand-in: androidx.compose.foundation.layout.SizeKt and PaddingKt are the JVM file facades of Size.kt and
// Padding.kt, which Kotlin source cannot name. These top-level values carry those names for Kotlin callers and hand on
// to the real modifiers (sizes in dp; mask = the compiled $default mask, a set bit leaves that side at its 0.dp default).
@file:JvmName("FacadeNamesC1")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java sees SizeKt and PaddingKt as getters on FacadeNamesC1 that return objects, not as the real
 * facade classes with static methods.
 */
val SizeKt: SizeKtNamesC1 = SizeKtNamesC1
val PaddingKt: PaddingKtNamesC1 = PaddingKtNamesC1

object SizeKtNamesC1 {
    /** Modifier.size(size.dp) */
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** Modifier.width(width.dp) */
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** Modifier.height(height.dp) */
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /** Modifier.fillMaxWidth(fraction) */
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** Modifier.fillMaxHeight(fraction) */
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
}

object PaddingKtNamesC1 {
    /** Modifier.padding(all.dp) */
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** Modifier.padding(horizontal, vertical) with the $default mask */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    /** Modifier.padding(start, top, end, bottom) with the $default mask */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp, top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp, bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )
}
