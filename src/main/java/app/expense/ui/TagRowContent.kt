/*
 * Renders one of three small composable bodies, chosen by a mode fixed at construction, whenever
 * the runtime invokes it with a composer and a change-flags integer. Mode 0 draws a row with a
 * tag's name and a close icon that runs a callback. Mode 1 draws a column with a small caption
 * above a bold value. Any other mode draws a row with a tinted circular badge, a
 * caption-and-message column and a clickable pill. Each branch opens its layout nodes through the
 * composer in nesting order and closes each with end(true), so the start and end calls must stay
 * paired. The untyped content and extra fields are cast in each branch to whatever the matching
 * constructor stored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import app.dispatch.*

import androidx.compose.foundation.layout.LayoutWeightElement
import app.dispatch.Composer
import app.dispatch.ComposerKey
import app.dispatch.ComposerUtils
import app.font.FontWeight
import app.graphics.Color2
import app.lambda.ComposableLambdaFactory
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.BoxMeasurePolicy
import app.layout.ColumnMeasurePolicy
import app.layout.Spacer
import app.material.Icon
import app.material.LocalTypography
import app.material.Surface
import app.material.Text
import app.material.Typography
import app.node.ComposeNodeFactory
import app.node.ComposeNodeFactory2
import app.node.ComposeSetter
import app.shape.ButtonShape
import app.text.TextStyle
import app.text.copyOf
import app.material.caption
import app.material.body
import app.material.label
import app.material.title
import app.theme.ThemeColors
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.ui.ModifierComposer
import app.units.TextUnits
import app.util.Utils
import com.galvivik.app.domain.model.Tag
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal

/**
 * The mode selects the branch in invoke: 0, 1, or the else branch for any other value. content and
 * extra hold different types per mode, so a new constructor must store what its branch casts to.
 */
class TagRowContent private constructor(
    val mode: Int,
    val color: Long,
    val content: Any,
    val extra: Any,
) : Function2<Any?, Any?, Any?> {
    /**
     * Mode 2: content is the string quoted in the message, and extra is the action run when the
     * pill surface is clicked.
     */
    constructor(color: Long, extra: () -> Unit, content: String) : this(2, color, content, extra)
    /**
     * Mode 0: content is the tag whose name is shown, and extra is the callback run by clicking
     * the close icon.
     */
    constructor(tag: Tag, color: Long, extra: () -> Unit) : this(0, color, tag, extra)
    /**
     * Mode 1: the title goes into content and becomes the caption, and the subtitle goes into
     * extra and becomes the bold value. color tints only the value, because the caption uses the
     * theme's secondary text color.
     */
    constructor(title: String, subtitle: String, color: Long) : this(1, color, title, subtitle)

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. Every path returns Unit. In each
     * branch, a p2 whose low two bits equal 2 lets a skippable composer jump past the whole body
     * without emitting nodes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.mode) {
            0 -> {
                val composer: Composer = p1 as Composer
                // Worked example: p2 = 6 gives 6 and 3 = 2, so the body is skipped if canSkip
                // allows it. p2 = 1 gives 1, so the row is always emitted.
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier: Modifier = ModifierCompanion.instance
                val inset = 5f
                // inset is used both here and as the spacer size below, so changing it alters the
                // row's outer spacing and the gap between name and icon together.
                val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.l(modifier, 8f, inset, inset, inset)
                // The row lays out its children from the start and centers them vertically, so the
                // text and the smaller icon line up on one axis.
                val rowPolicy = BoxMeasurePolicy.create(Arrangement.start, Alignment.centerVertically, composer, 48)
                // The key hash, local map and materialized modifier are read before
                // startReusableNode, so they describe the position where the row is being placed.
                // They are written into the node just after it is opened.
                val rowKeyHash: Int = composer.compoundKeyHash
                val rowLocals: ComposerKey = composer.currentLocalMap()
                val rowMaterialized: Modifier = ModifierComposer.materialize(composer, rowModifier)
                val nodeFactory: ComposeNodeFactory = ComposeNodeFactory2.factory
                // Guard that reports an invalid applier through ComposerUtils when the composer's
                // applier is not an Applier.
                if (composer.applier !is Applier) {
                    ComposerUtils.invalidApplier()
                }
                composer.startReusableNode()
                // inserting is true when nothing exists yet at this slot, so a fresh node is made
                // from the factory. Otherwise the existing node is reused and only changed
                // properties are pushed.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                }
                else {
                    composer.useNode()
                }
                // Each update writes the value into the current node through its setter. This must
                // happen after the node is opened and before its children are emitted.
                ComposerUtils.update(composer, rowPolicy, ComposeNodeFactory2.setMeasurePolicy)
                ComposerUtils.update(composer, rowLocals, ComposeNodeFactory2.setLocalMap)
                val setKeyHash: ComposeSetter = ComposeNodeFactory2.setCompositeKeyHash
                // The key hash is handed on only on first insertion or when the remembered value
                // differs from the current hash, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposerUtils.update(composer, rowMaterialized, ComposeNodeFactory2.setModifier)
                val tag: Tag = this.content as Tag
                val name: String = tag.name
                // The label style comes from the typography composition local, so it follows
                // whatever theme encloses this composable.
                val labelStyle: TextStyle = (composer.consume(LocalTypography.local) as Typography).label
                val color: Long = this.color
                // Only the text, color and style vary here. The remaining positional arguments and
                // trailing integers are passed as they stand.
                Text.render(name, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57338)
                Spacer.compose(composer, androidx.compose.foundation.layout.d_2.n(modifier, inset))
                // The content description is built from the tag name, so a tag named Food is
                // announced as Remove Food. The click callback is extra cast to () -> Unit, and
                // the icon is tinted with the same color as the name.
                Icon.vectorIcon(Utils.closeIcon(), "Remove " + tag.name,
                    androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.d_2.j(modifier, 13f), false, null, this.extra as () -> Unit, 7),
                    color, composer, 0, 0)
                // Closes the row node opened by startReusableNode above. Without it the following
                // sibling would nest inside the row.
                composer.end(true)
                return Unit
            }
            1 -> {
                val composer: Composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier: Modifier = ModifierCompanion.instance
                // Built from the base modifier with 10 and 12.
                val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.j(modifier, 10f, 12f)
                // The column stacks caption and value from the top and aligns them to the start
                // edge.
                val columnPolicy = ColumnMeasurePolicy.create(Arrangement.top, Alignment.start, composer, 0)
                val columnKeyHash: Int = composer.compoundKeyHash
                val columnLocals: ComposerKey = composer.currentLocalMap()
                val columnMaterialized: Modifier = ModifierComposer.materialize(composer, columnModifier)
                val nodeFactory: ComposeNodeFactory = ComposeNodeFactory2.factory
                if (composer.applier !is Applier) {
                    ComposerUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                }
                else {
                    composer.useNode()
                }
                ComposerUtils.update(composer, columnPolicy, ComposeNodeFactory2.setMeasurePolicy)
                ComposerUtils.update(composer, columnLocals, ComposeNodeFactory2.setLocalMap)
                val setKeyHash: ComposeSetter = ComposeNodeFactory2.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposerUtils.update(composer, columnMaterialized, ComposeNodeFactory2.setModifier)
                // The caption color comes from the theme's secondary text, independent of the
                // color field.
                val captionColor: Long = ThemeColors.secondaryText(composer)
                val typographyLocal: CompositionLocal<*> = LocalTypography.local
                // Copies the typography caption style with the size replaced by 9.5 text units.
                // The trailing integer is passed as it stands.
                val captionStyle: TextStyle = TextStyle.copyOf((composer.consume(typographyLocal) as Typography).caption, 0L, TextUnits.fromDouble(9.5), null, null, null, 0L, 0L, null, null, 16777213)
                // content holds the title from the three-string constructor.
                Text.render(this.content as String, null, captionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 3072, 57338)
                // A 3-unit spacer separates the caption from the value below it.
                Spacer.compose(composer, androidx.compose.foundation.layout.d_2.e(modifier, 3f))
                // The value style is the typography title style at size 14 in bold.
                val valueStyle: TextStyle = TextStyle.copyOf((composer.consume(typographyLocal) as Typography).title, 0L, TextUnits.fromInt(14), FontWeight.bold, null, null, 0L, 0L, null, null, 16777209)
                // extra holds the subtitle and is drawn in this.color.
                Text.render(this.extra as String, null, this.color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, valueStyle, composer, 0, 3120, 55290)
                // Closes the column node.
                composer.end(true)
                return Unit
            }
            else -> {
                val composer: Composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier: Modifier = ModifierCompanion.instance
                // Built from the base modifier with 12 and 8.
                val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.j(modifier, 12f, 8f)
                val rowPolicy = BoxMeasurePolicy.create(Arrangement.start, Alignment.centerVertically, composer, 48)
                val rowKeyHash: Int = composer.compoundKeyHash
                val rowLocals: ComposerKey = composer.currentLocalMap()
                val rowMaterialized: Modifier = ModifierComposer.materialize(composer, rowModifier)
                val nodeFactory: ComposeNodeFactory = ComposeNodeFactory2.factory
                // The applier check is computed once and reused for all three nodes this branch
                // opens, since the same composer is used throughout.
                val hasApplier: Boolean = composer.applier is Applier
                if (!hasApplier) {
                    ComposerUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                }
                else {
                    composer.useNode()
                }
                // The setters are held in locals so the row, badge box and text column all push
                // their properties through the same references.
                val setMeasurePolicy: ComposeSetter = ComposeNodeFactory2.setMeasurePolicy
                ComposerUtils.update(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap: ComposeSetter = ComposeNodeFactory2.setLocalMap
                ComposerUtils.update(composer, rowLocals, setLocalMap)
                val setKeyHash: ComposeSetter = ComposeNodeFactory2.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier: ComposeSetter = ComposeNodeFactory2.setModifier
                ComposerUtils.update(composer, rowMaterialized, setModifier)

                // The badge is 24 units, combined with the accent color at alpha 0.16 and a circle
                // shape, so the badge shows a faint version of the glyph color.
                val iconBoxSize: Modifier = androidx.compose.foundation.layout.d_2.j(modifier, 24f)
                val color: Long = this.color
                val iconBoxModifier: Modifier = androidx.compose.foundation.a_2.b(iconBoxSize, Color2.withAlpha(0.16f, color), ButtonShape.circle)
                // The box centers its single child, the glyph.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.center, false)
                val boxKeyHash: Int = composer.compoundKeyHash
                val boxLocals: ComposerKey = composer.currentLocalMap()
                val boxMaterialized: Modifier = ModifierComposer.materialize(composer, iconBoxModifier)
                if (!hasApplier) {
                    ComposerUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                }
                else {
                    composer.useNode()
                }
                ComposerUtils.update(composer, boxPolicy, setMeasurePolicy)
                ComposerUtils.update(composer, boxLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposerUtils.update(composer, boxMaterialized, setModifier)
                // A one-character glyph is drawn in the accent color at size 13 inside the badge.
                Text.render("\u2708", null, color, TextUnits.fromInt(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                // Closes the badge box, so the spacer and column that follow become children of
                // the row rather than of the badge.
                composer.end(true)
                // A 9-unit spacer sits between the badge and the text column.
                Spacer.compose(composer, androidx.compose.foundation.layout.d_2.n(modifier, 9f))
                if (1f <= 0.0f) {
                    throw IllegalArgumentException(("invalid weight " + 1f + "; must be greater than zero").toString())
                }
                // The weight is 1 with fill enabled, so the text column takes the row width left
                // after the badge, spacer and pill.
                val layoutWeightElement: LayoutWeightElement = LayoutWeightElement(Utils.coerceAtMost(1f, Float.MAX_VALUE), true)
                val columnPolicy = ColumnMeasurePolicy.create(Arrangement.top, Alignment.start, composer, 0)
                val columnKeyHash: Int = composer.compoundKeyHash
                val columnLocals: ComposerKey = composer.currentLocalMap()
                val columnMaterialized: Modifier = ModifierComposer.materialize(composer, layoutWeightElement)
                if (!hasApplier) {
                    ComposerUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                }
                else {
                    composer.useNode()
                }
                ComposerUtils.update(composer, columnPolicy, setMeasurePolicy)
                ComposerUtils.update(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposerUtils.update(composer, columnMaterialized, setModifier)
                val typographyLocal: CompositionLocal<*> = LocalTypography.local
                // The "Active trip" caption uses the accent color and the caption style with
                // semi-bold weight.
                Text.render("Active trip", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copyOf((composer.consume(typographyLocal) as Typography).caption, 0L, 0L, FontWeight.semiBold, null, null, 0L, 0L, null, null, 16777211),
                    composer, 6, 0, 65530)
                // content is placed between the two quote characters. For example, content "Rome"
                // produces the message with Rome inside the quotes.
                val message: String = "New expenses are tagged \u201c" + (this.content as String) + "\u201d"
                val bodyStyle: TextStyle = TextStyle.copyOf((composer.consume(typographyLocal) as Typography).body, 0L, 0L, FontWeight.medium, null, null, 0L, 0L, null, null, 16777211)
                // The message uses the secondary text color and the body style at medium weight,
                // so it sits below the caption visually.
                Text.render(message, null, ThemeColors.secondaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 3120, 55290)
                // Closes the text column so the pill surface is added as the next child of the
                // row.
                composer.end(true)
                // Corner radius 999 for the pill surface's shape.
                val pillShape = ButtonShape.rounded(999f)
                val transparent: Long = Color2.transparent
                // The label is remembered under a fixed key, with ColoredLabelContent built from
                // the accent color. The key must stay the same across recompositions for the
                // remembered lambda to be found again.
                val label: ComposableLambda = ComposableLambdaFactory.rememberLambda(483440223, ColoredLabelContent(color, 6), composer)
                // The transparent clickable surface runs extra, cast to () -> Unit, when tapped.
                Surface.clickableSurface(this.extra as () -> Unit, null, false, pillShape, transparent, 0L, 0.0f, 0.0f, null, null, label, composer, 24576, 998)
                // Closes the outer row opened at the start of this branch.
                composer.end(true)
                return Unit
            }
        }
    }
}
