/*
 * Builds a full-width column by emitting its layout nodes directly on the composer instead of
 * calling layout composables. The column's modifier comes from spacing passed to d_2.g, plus a
 * clickable with enabled set to false and a no-op handler remembered on the first pass. Inside the
 * column, a centred box holds the bar, and a weighted box below it holds the caller's content.
 * Nodes must start and end in nesting order: the column starts, the bar box starts and ends, the
 * content box starts, content runs, then the content box and the column end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.current
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toDp
import app.theme.ThemeColors as ColorScheme

/** Column with a small rounded bar on top and the content below it, kept clear of the navigation bar. */
internal class WeightedSlot(
    @JvmField val spacing: Float,
    @JvmField val content: Function2<Composer, Int, Any?>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the caller reports no change (changed and 3 equals 2) and the
        // composer is skipping; spacing and content are never compared here.
        if ((changed and 3) != 2 || !composer.skipping) {
            val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.g(
                Modifier.fillMaxWidth(1.0f), 0.0f, spacing, 1
            )
            
            // Composer.Empty marks the first pass, when the no-op handler is created and stored.
            // Later passes reuse the same instance, so clickable receives an equal argument each
            // time.
            composer.startReplaceableGroup(60855801)
            val rememberedClickHandler = composer.rememberedValue()
            val clickHandler = if (rememberedClickHandler == Composer.Companion.Empty) {
                val nextHandler: () -> Unit = { }
                composer.updateRememberedValue(nextHandler)
                nextHandler
            } else {
                rememberedClickHandler as () -> Unit
            }
            composer.endReplaceableGroup()
            
            val clickableModifier = rowModifier.clickable(enabled = false, onClick = clickHandler)
            
            // Column children are stacked from the top and aligned to the start edge.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val localHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nextModifier = composer.materializeModifier(clickableModifier)
            
            // The applier check runs once, and the result is reused for all three nodes.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // Each node is created on insertion and reused on later passes, following the same
            // start, set and end pattern.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            
            // The column's key hash is applied only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != localHash) {
                composer.updateRememberedValue(localHash)
                composer.apply(localHash, ComposeUiNode.SetCompositeKeyHash)
            }
            
            Updater<ComposeUiNode>(composer).set(nextModifier, ComposeUiNode.SetModifier)
            
            // The same 10dp is used above the bar and again between the bar and the content.
            val topPadding = 10.dp
            val innerFill = Modifier.fillMaxWidth(1.0f).padding(top = topPadding)
            
            // The bar's box fills the width and centres its single child.
            val barPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val barHash = composer.compoundKeyHash
            val barLocalMap = composer.currentCompositionLocalMap
            val barModifier = composer.materializeModifier(innerFill)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            
            Updater<ComposeUiNode>(composer).set(barPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(barLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            
            if (composer.inserting || composer.rememberedValue() != barHash) {
                composer.updateRememberedValue(barHash)
                composer.apply(barHash, ComposeUiNode.SetCompositeKeyHash)
            }
            
            Updater<ComposeUiNode>(composer).set(barModifier, ComposeUiNode.SetModifier)
            // The bar is 38 by 4 dp, filled with the handle color from the theme.
            Box(
                Modifier.size(38.dp, 4.dp).background(ColorScheme.handle(composer), H.e_2.a(999)),
                composer,
                0
            )
            // Closes the bar's box, so the content box that follows is its sibling in the column.
            composer.endNode()
            
            // Bottom padding is the navigation bar height, but never less than 28dp.
            val insetsHolder = WindowInsetsHolder.current(composer)
            // The bottom navigation bar inset is read in pixels and converted to dp with the
            // current density; for example, 63px at density 2.625 gives 24dp, which the next step
            // raises to 28dp.
            val navigationBarBottom: Dp = (composer.consume(LocalDensity) as Density)
                .toDp(insetsHolder.navigationBars.insets.bottom)
            val bottomPadding = navigationBarBottom.coerceAtLeast(28.dp)
            
            // weight is a ColumnScope member, so it is reached through ColumnScopeInstance. fill =
            // false lets the content take at most the remaining height without being stretched to
            // it.
            val contentFill = with(ColumnScopeInstance) {
                Modifier.fillMaxWidth(1.0f).weight(1.0f, false)
            }
                .padding(top = topPadding)
                .padding(bottom = bottomPadding)
            
            // Content is placed at the top-start corner of its box.
            val contentPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val contentHash = composer.compoundKeyHash
            val contentLocalMap = composer.currentCompositionLocalMap
            val contentModifier = composer.materializeModifier(contentFill)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            
            Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                composer.updateRememberedValue(contentHash)
                composer.apply(contentHash, ComposeUiNode.SetCompositeKeyHash)
            }
            
            Updater<ComposeUiNode>(composer).set(contentModifier, ComposeUiNode.SetModifier)
            
            // content receives 0 as its change flags, so it cannot skip on information from this
            // caller.
            content.invoke(composer, 0)
            // The first endNode closes the content box and the second closes the column; swapping
            // or dropping either unbalances the node tree.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
