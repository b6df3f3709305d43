/*
 * Draws one of several composable slot bodies around a single label string. invoke dispatches on
 * kind, casts its untyped first argument to the slot's receiver or wrapped inner content, and
 * casts its second argument to the Composer; the third argument carries the caller's change flags.
 * Kinds 0, 2, 3, 9, 10 and 11 show a fixed hint only while label is blank or empty and then always
 * compose the wrapped inner content. Kinds 3, 9 and 11 also emit their own box layout node by
 * hand, so the hint and the inner content overlap inside it. Kinds 1 and 4 to 8 draw row contents,
 * and every other kind draws a section title.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import app.dispatch.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.ComposerUtils
import app.instance.MediaTypeKt
import app.theme.ThemeColors as ColorScheme
import app.ui.components.SectionTitle

/** Composable slot bodies (placeholders, button labels, rows), chosen by [kind]. */
internal class SlotContent(
    @JvmField val label: String,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Int, Any?> {

    /**
     * a must match the branch: (Composer, Int) -> Unit for the placeholder kinds, RowScope for the
     * row kinds and LazyItemScope for any kind outside 0 to 11. A mismatched value makes the cast
     * throw ClassCastException; each branch returns Unit.
     */
    override fun invoke(a: Any?, b: Any?, c: Int): Any? = when (kind) {
        0 -> {
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            // When the caller passes no change info for inner (c and 0x6 is 0), the composer
            // compares inner with its last stored instance and adds 4 if it differs or 2 if it is
            // the same, so c = 0 with an unchanged lambda gives changed = 2.
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            // The body is skipped only when the masked flags equal exactly 18 and the composer is
            // skipping; with changed = 2 the mask gives 2, so the body still runs.
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                // The conditional Text is wrapped in its own replaceable group, so the placeholder
                // can appear or disappear as label changes without moving the slots of the inner
                // content composed after it.
                composer.startReplaceableGroup(1485875733)
                
                // isBlank treats a label made only of spaces as empty, so the hint still shows;
                // kinds 3, 9, 10 and 11 test isEmpty instead.
                if (label.isBlank()) {
                    val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                    Text(
                        "What was it for?", null, ColorScheme.placeholder(composer),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 6, 0, 0xfffa
                    )
                }
                
                composer.endReplaceableGroup()
                // inner is invoked outside the group and regardless of label, so the field content
                // is always composed after the optional hint; only the low flag bits (0xe) are
                // passed on to it.
                inner.invoke(composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val scope = a as RowScope
            val composer = b as Composer
            // Same derivation as the placeholder kinds, but the RowScope is compared with
            // changed() rather than by instance.
            val changed = if ((c and 0x6) == 0) c or (if (composer.changed(scope)) 4 else 2) else c
            
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                // The row reads as leading icon, then the text, then a trailing icon.
                ComposerUtils.dummyIcon(R.drawable.ic_expense, 0L, composer, 0, 2)
                // The text shown is whatever AppUi.labelFor returns for label, not label itself.
                val text = AppUi.labelFor(label)
                // weight(1f, fill = true) gives the text all width left over after the two icons,
                // which pushes the trailing icon to the row's end.
                val rowWeight = with(scope) { Modifier.weight(1.0f, true) }
                val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                Text(
                    text,
                    rowWeight,
                    ColorScheme.onSurface(composer),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 0xfff8
                )
                // The trailing icon is MediaTypeKt.defaultIcon(), drawn at 17dp in onSurface with
                // no content description.
                val icon = MediaTypeKt.defaultIcon()
                val tint = ColorScheme.onSurface(composer)
                Icon(
                    icon,
                    null,
                    Modifier.size(17.dp),
                    tint,
                    composer, 0x1b0, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                // Same flow as kind 0 with a different hint text and group key.
                composer.startReplaceableGroup(1486162583)
                
                if (label.isBlank()) {
                    val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                    Text(
                        "Add note or receipt", null, ColorScheme.placeholder(composer),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 6, 0, 0xfffa
                    )
                }
                
                composer.endReplaceableGroup()
                inner.invoke(composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                // The box policy places children at CenterStart, so the hint and the inner content
                // are stacked at the vertical centre of the start edge.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                // The key hash, local map and materialized modifier are read before the node is
                // started, so they describe the position of this node.
                val localHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nextModifier = composer.materializeModifier(Modifier)
                
                // invalidApplier is called when the composer's applier is not an Applier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new ComposeUiNode is created only on first insertion; on later passes the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                
                // The measure policy and the composition locals are set before the modifier, and
                // all of them are set between starting and ending this node.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                
                // The key hash is applied to the node only on insertion or when it differs from
                // the remembered value, which avoids a redundant apply on unchanged
                // recompositions.
                if (composer.inserting || composer.rememberedValue() != localHash) {
                    composer.updateRememberedValue(localHash)
                    composer.apply(localHash, ComposeUiNode.SetCompositeKeyHash)
                }
                
                Updater<ComposeUiNode>(composer).set(nextModifier, ComposeUiNode.SetModifier)
                composer.startReplaceableGroup(1038830374)
                
                // The "0" hint appears only while label is empty; it uses headlineSmall resized to
                // 22sp bold in the placeholder color.
                if (label.isEmpty()) {
                    val color = ColorScheme.placeholder(composer)
                    val style = (composer.consume(LocalTypography) as Typography).headlineSmall
                    Text(
                        "0", null, color,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                        composer, 6, 0, 0xfffa
                    )
                }
                
                composer.endReplaceableGroup()
                // inner is composed inside the node, so it becomes a child of the box alongside
                // the hint.
                inner.invoke(composer, changed and 0xe)
                // endNode closes the node opened by startReusableNode; every path that starts the
                // node reaches it.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val scope = a as RowScope
            val composer = b as Composer
            
            // No changed() check is made on the scope, so skipping depends only on the caller's
            // flags: the body is skipped when c and 0x11 equals 16 and the composer is skipping.
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                val style = (composer.consume(LocalTypography) as Typography).titleMedium
                // The label is drawn as-is in titleMedium.
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 0xfffe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val scope = a as RowScope
            val composer = b as Composer
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                val style = (composer.consume(LocalTypography) as Typography).titleMedium
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 0xfffe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val scope = a as RowScope
            val composer = b as Composer
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                val style = (composer.consume(LocalTypography) as Typography).titleMedium
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 0xfffe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val scope = a as RowScope
            val composer = b as Composer
            
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                // The text fills the row width, so center alignment centres it across the whole
                // row.
                val cleanWeight = Modifier.fillMaxWidth(1.0f)
                val zeroAndSpacesAndSingle = TextAlign.Center
                
                // No style argument is given, so Text falls back to its default style.
                Text(
                    label,
                    cleanWeight,
                    0L, 0L, null, null, null, 0L, null, zeroAndSpacesAndSingle, 0L, 0, false, 0,
                    0, null, null, composer, 0x30, 0, 0x1fdfc
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val scope = a as RowScope
            val composer = b as Composer
            
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                val cleanWeight = Modifier.fillMaxWidth(1.0f)
                val zeroAndSpacesAndSingle = TextAlign.Center
                
                Text(
                    label,
                    cleanWeight,
                    0L, 0L, null, null, null, 0L, null, zeroAndSpacesAndSingle, 0L, 0, false, 0,
                    0, null, null, composer, 0x30, 0, 0x1fdfc
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            
            // Kind 9 builds the same box node and "0" hint as kind 3, with a different group key
            // for the conditional hint.
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val localHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nextModifier = composer.materializeModifier(Modifier)
                
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                
                if (composer.inserting || composer.rememberedValue() != localHash) {
                    composer.updateRememberedValue(localHash)
                    composer.apply(localHash, ComposeUiNode.SetCompositeKeyHash)
                }
                
                Updater<ComposeUiNode>(composer).set(nextModifier, ComposeUiNode.SetModifier)
                composer.startReplaceableGroup(-341644857)
                
                // isEmpty, so a label of spaces hides the hint.
                if (label.isEmpty()) {
                    val color = ColorScheme.placeholder(composer)
                    val style = (composer.consume(LocalTypography) as Typography).headlineSmall
                    Text(
                        "0", null, color,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                        composer, 6, 0, 0xfffa
                    )
                }
                
                composer.endReplaceableGroup()
                inner.invoke(composer, changed and 0xe)
                // Closes the box node after inner, so inner stays a child of it.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> { // TypeCommandPlaceholder
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            
            // No layout node is emitted here, so the hint and inner become siblings in whatever
            // layout the caller provides.
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                composer.startReplaceableGroup(1491608959)
                
                // The hint uses bodyLarge in the placeholder color and shows only while label is
                // empty.
                if (label.isEmpty()) {
                    Text(
                        "Type a command…", null, ColorScheme.placeholder(composer),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(LocalTypography) as Typography).bodyLarge,
                        composer, 6, 0, 0xfffa
                    )
                }
                
                composer.endReplaceableGroup()
                inner.invoke(composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> { // SearchPlaceholder
            val inner = a as (Composer, Int) -> Unit
            val composer = b as Composer
            val changed = if ((c and 0x6) == 0) c or (if (composer.changedInstance(inner)) 4 else 2) else c
            
            // Like kinds 3 and 9, this wraps hint and inner in a CenterStart box so they overlap.
            if ((changed and 0x13) != 18 || composer.skipping.not()) {
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val localHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val nextModifier = composer.materializeModifier(Modifier)
                
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                
                if (composer.inserting || composer.rememberedValue() != localHash) {
                    composer.updateRememberedValue(localHash)
                    composer.apply(localHash, ComposeUiNode.SetCompositeKeyHash)
                }
                
                Updater<ComposeUiNode>(composer).set(nextModifier, ComposeUiNode.SetModifier)
                composer.startReplaceableGroup(-1636072768)
                
                // The hint uses bodyMedium resized to 12.5sp at Medium weight with a 17sp line
                // height.
                if (label.isEmpty()) {
                    val color = ColorScheme.placeholder(composer)
                    val style = (composer.consume(LocalTypography) as Typography).bodyMedium
                    Text(
                        "Search transactions", null, color,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        style.copy(
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 17.sp
                        ),
                        composer, 6, 3072, 57338
                    )
                }
                
                composer.endReplaceableGroup()
                inner.invoke(composer, changed and 0xe)
                // Ends the box node opened above.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> { // "Limited insight" list item
            // Any kind above 11 lands here and needs a LazyItemScope as its first argument.
            val scope = a as LazyItemScope
            val composer = b as Composer
            
            if ((c and 0x11) != 16 || composer.skipping.not()) {
                val color = ColorScheme.onSurfaceVariant(composer)
                // The title text is fixed; label is passed as the second argument and the color is
                // onSurfaceVariant.
                SectionTitle("Limited insight", label, color, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
