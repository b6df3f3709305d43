/*
 * Draws a trip suggestion card as a composable body. The card is a column holding a header row
 * (tinted circular icon badge, bold question title, and a summary line built from the trip's
 * total, count and subtitle), an outlined surface whose content receives the shared expense state,
 * and a row of two pill buttons. The two click handlers are remembered inside replace groups and
 * are rebuilt only when the expanded flag, a callback or the state object changes. Nodes open with
 * startReusableNode and close with end(true) in nested order, and the replace groups close with
 * end(false), so every start needs its matching end in the same order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import app.dispatch.*

import androidx.compose.foundation.layout.LayoutWeightElement
import app.border.ModifierHelpers
import app.dispatch.Composer
import app.dispatch.ComposerCompanion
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
import app.material.ColorScheme
import app.material.Icon
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.Surface
import app.material.Text
import app.material.Typography
import app.material.body
import app.material.title
import app.zendavel.Money
import app.zendavel.TripSuggestion
import app.node.ComposeNodeFactory
import app.node.ComposeNodeFactory2
import app.node.ComposeSetter
import app.resources.IconResources
import app.shape.ButtonShape
import app.text.TextStyle
import app.text.copyOf
import app.theme.ThemeColors
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.ui.ModifierComposer
import app.util.Utils
import java.util.Locale
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocal

/**
 * accentColor tints the badge, icon and confirm button fill. expenseState is shared by the card
 * content and the confirm handler. expanded feeds both handlers and the confirm button's label.
 */
class TripSummaryContent(
    val accentColor: Long,
    val trip: TripSuggestion,
    val subtitle: String,
    val expenseState: MutableState<*>,
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val onDelete: (Any?) -> Unit,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer: Composer = p1 as Composer
        // Nothing changed and the composer allows skipping
        if (((p2 as Number).toInt() and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
            return Unit
        }
        val modifier: Modifier = ModifierCompanion.instance
        // The outer column's modifier is built from the base modifier with 16.
        val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.i(modifier, 16f)
        val top = Arrangement.top
        val start = Alignment.start
        val columnPolicy = ColumnMeasurePolicy.create(top, start, composer, 0)
        val columnKeyHash: Int = composer.compoundKeyHash
        val columnLocals: ComposerKey = composer.currentLocalMap()
        val columnMaterialized: Modifier = ModifierComposer.materialize(composer, columnModifier)
        val nodeFactory: ComposeNodeFactory = ComposeNodeFactory2.factory
        // Computed once and reused by the checks for all five nodes opened in this method.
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
        // The setters are kept in locals and shared by the outer column, header row, badge box,
        // text column and actions row.
        val setMeasurePolicy: ComposeSetter = ComposeNodeFactory2.setMeasurePolicy
        ComposerUtils.update(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap: ComposeSetter = ComposeNodeFactory2.setLocalMap
        ComposerUtils.update(composer, columnLocals, setLocalMap)
        val setKeyHash: ComposeSetter = ComposeNodeFactory2.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            com.google.android.gms.internal.play_billing.C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier: ComposeSetter = ComposeNodeFactory2.setModifier
        ComposerUtils.update(composer, columnMaterialized, setModifier)

        val centerVertically = Alignment.centerVertically
        // The header row vertically centers the 40-unit badge against the two lines of text.
        val rowPolicy = BoxMeasurePolicy.create(Arrangement.start, centerVertically, composer, 48)
        val rowKeyHash: Int = composer.compoundKeyHash
        val rowLocals: ComposerKey = composer.currentLocalMap()
        // The header row uses the plain base modifier with nothing added.
        val rowMaterialized: Modifier = ModifierComposer.materialize(composer, modifier)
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
        ComposerUtils.update(composer, rowPolicy, setMeasurePolicy)
        ComposerUtils.update(composer, rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            com.google.android.gms.internal.play_billing.C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        ComposerUtils.update(composer, rowMaterialized, setModifier)

        // The badge is 40 units, backed by the accent color at alpha 0.16 in a circle.
        val iconBoxSize: Modifier = androidx.compose.foundation.layout.d_2.j(modifier, 40f)
        val color: Long = this.accentColor
        val iconBoxModifier: Modifier = androidx.compose.foundation.a_2.b(iconBoxSize, Color2.withAlpha(0.16f, color), ButtonShape.circle)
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
        // The icon is loaded from a resource id, sized 22 and tinted with the accent color. It has
        // a null content description.
        Icon.painterIcon(IconResources.painter(2131230899, composer, 0), null, androidx.compose.foundation.layout.d_2.j(modifier, 22f), color, composer, 432, 0)
        // Closes the badge box so the spacer and text column join the header row.
        composer.end(true)
        // gap sets the header spacer, the vertical spacers around the card and the card's corner
        // radius, so changing it moves all four together.
        val gap = 12f
        Spacer.compose(composer, androidx.compose.foundation.layout.d_2.n(modifier, gap))
        if (1f <= 0.0f) {
            throw IllegalArgumentException(("invalid weight " + 1f + "; must be greater than zero").toString())
        }
        // Weight 1 with fill lets the text column take the header width left after the badge and
        // spacer.
        val layoutWeightElement: LayoutWeightElement = LayoutWeightElement(Utils.coerceAtMost(1f, Float.MAX_VALUE), true)
        val textColumnPolicy = ColumnMeasurePolicy.create(top, start, composer, 0)
        val textKeyHash: Int = composer.compoundKeyHash
        val textLocals: ComposerKey = composer.currentLocalMap()
        val textMaterialized: Modifier = ModifierComposer.materialize(composer, layoutWeightElement)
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
        ComposerUtils.update(composer, textColumnPolicy, setMeasurePolicy)
        ComposerUtils.update(composer, textLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != textKeyHash) {
            com.google.android.gms.internal.play_billing.C1_2.u(textKeyHash, composer, textKeyHash, setKeyHash)
        }
        ComposerUtils.update(composer, textMaterialized, setModifier)
        val typographyLocal: CompositionLocal<*> = LocalTypography.local
        val titleStyle: TextStyle = TextStyle.copyOf((composer.consume(typographyLocal) as Typography).title, 0L, 0L, FontWeight.bold, null, null, 0L, 0L, null, null, 16777211)
        val titleColor: Long = ThemeColors.primaryText(composer)
        // The title uses the primary text color and the typography title style in bold.
        Text.render("Looks like a trip?", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
        val locale: Locale = Money.locale
        val trip: TripSuggestion = this.trip
        // For example, a count of 4 and subtitle "3 days" produce the formatted total, then " · 4
        // expenses · 3 days".
        val summary: String = Money.format(trip.total) + " · " + trip.count + " expenses · " + this.subtitle
        val bodyStyle: TextStyle = (composer.consume(typographyLocal) as Typography).body
        val bodyColor: Long = ThemeColors.secondaryText(composer)
        Text.render(summary, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
        // The first end closes the text column and the second closes the header row, returning to
        // the outer column.
        composer.end(true)
        composer.end(true)

        Spacer.compose(composer, androidx.compose.foundation.layout.d_2.e(modifier, gap))
        val cardShape = ButtonShape.rounded(gap)
        // The card fill comes from the color scheme's surface color, taken as its Long value.
        val surfaceColor: Long = (composer.consume(LocalColorScheme.local) as ColorScheme).surface.value.toLong()
        val borderWidth = 1f
        // The outlined card uses the 1-unit border in the theme outline color. Its content lambda
        // is remembered under a fixed key and receives the accent color and expenseState.
        Surface.surface(null, cardShape, surfaceColor, 0L, 0.0f, 0.0f, ModifierHelpers.borderStroke(borderWidth, ThemeColors.outline(composer)),
            ComposableLambdaFactory.rememberLambda(170929603, ColoredStateContent(1, color, this.expenseState), composer), composer, 12582912, 57)
        Spacer.compose(composer, androidx.compose.foundation.layout.d_2.e(modifier, gap))

        // The actions row's modifier is built from the base modifier with 1.0.
        val actionsModifier: Modifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        // The actions row spaces its children apart and centers them vertically.
        val actionsPolicy = BoxMeasurePolicy.create(Arrangement.spaceBetween, centerVertically, composer, 54)
        val actionsKeyHash: Int = composer.compoundKeyHash
        val actionsLocals: ComposerKey = composer.currentLocalMap()
        val actionsMaterialized: Modifier = ModifierComposer.materialize(composer, actionsModifier)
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
        ComposerUtils.update(composer, actionsPolicy, setMeasurePolicy)
        ComposerUtils.update(composer, actionsLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
            com.google.android.gms.internal.play_billing.C1_2.u(actionsKeyHash, composer, actionsKeyHash, setKeyHash)
        }
        ComposerUtils.update(composer, actionsMaterialized, setModifier)

        // Remembered click handler for the first button
        composer.startReplaceGroup(247542555)
        // Change checks must run in the same order on every composition, because each one consumes
        // a slot.
        val expanded: Boolean = this.expanded
        val expandedChanged: Boolean = composer.changed(expanded)
        val onToggle: () -> Unit = this.onToggle
        // Non-short-circuit or makes changedInstance run even when expanded changed, which keeps
        // the slot sequence identical between compositions.
        val toggleChanged: Boolean = expandedChanged or composer.changedInstance(onToggle)
        // On first composition this returns the empty sentinel, which forces a handler to be
        // built.
        var toggleAction: Any? = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        if (toggleChanged || toggleAction === empty) {
            toggleAction = ToggleAction(0, onToggle, expanded)
            composer.updateRememberedValue(toggleAction)
        }
        // The remembered value must be a () -> Unit, or this cast fails.
        val onToggleClick = toggleAction as () -> Unit
        // Closes the replace group with end(false), because it wraps remembered values rather than
        // a layout node.
        composer.end(false)
        val pillRadius = 999f
        // The first button is a transparent pill with the outline border and the shared label from
        // TripButtonContent.
        Surface.clickableSurface(onToggleClick, null, false, ButtonShape.rounded(pillRadius), Color2.transparent, 0L, 0.0f, 0.0f,
            ModifierHelpers.borderStroke(borderWidth, ThemeColors.outline(composer)), null, TripButtonContent.label, composer, 24576, 742)
        Spacer.compose(composer, androidx.compose.foundation.layout.d_2.n(modifier, 10f))

        // Remembered click handler for the second button
        composer.startReplaceGroup(247563571)
        // Every change check is combined with non-short-circuit or, so all three run on each
        // composition and the slot order is kept.
        val stateChanged: Boolean = composer.changed(expanded) or composer.changedInstance(this.expenseState)
        val onDelete: (Any?) -> Unit = this.onDelete
        val confirmChanged: Boolean = stateChanged or composer.changedInstance(onDelete)
        var confirmAction: Any? = composer.rememberedValue()
        if (confirmChanged || confirmAction === empty) {
            // The new handler captures the current expanded flag, onDelete and expenseState, so a
            // change to any of them must rebuild it.
            confirmAction = ConfirmAction(expanded, onDelete, this.expenseState, 0)
            composer.updateRememberedValue(confirmAction)
        }
        val onConfirmClick = confirmAction as () -> Unit
        composer.end(false)
        // The second button is filled with the accent color. Its label lambda is remembered under
        // a fixed key and built from the expanded flag.
        Surface.clickableSurface(onConfirmClick, null, false, ButtonShape.rounded(pillRadius), color, 0L, 0.0f, borderWidth, null, null,
            ComposableLambdaFactory.rememberLambda(-347984763, ToggleLabelContent(1, expanded), composer), composer, 12582912, 870)
        // The first end closes the actions row and the second closes the outer column opened at
        // the top.
        composer.end(true)
        composer.end(true)
        return Unit
    }
}
