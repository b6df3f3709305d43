/*
 * Draws one of three settings and list sections, chosen by which constructor built the instance.
 * Variant 0 wraps an expense card in a bordered Surface. Variant 1 lays out a budget-period row in
 * a BoxWithConstraints scope, holding a selector field and a segmented selector. Variant 2 draws
 * the bring-your-own-AI-key block in a column scope. The shared fields mean different things per
 * variant, and invoke casts them back to the types its constructor stored, so a wrong scope or
 * field type fails with ClassCastException. Variants 1 and 2 emit their layout nodes by hand, and
 * each node start is paired with an end(true) in strict nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.expense.ui

import androidx.compose.runtime.Composable
import app.dispatch.*

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import border.BorderStrokeKt
import app.dashboard.BudgetPeriod
import com.google.android.gms.internal.play_billing.ComposeNodeHelpers
import com.galvivik.app.domain.model.Expense
import graphics.Colors
import lambda.ComposableLambdaKt
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.ColumnScope
import layout.align
import androidx.compose.ui.unit.compareTo
import layout.RowKt
import layout.RowScopeInstance
import material.ButtonKt
import material.IconKt
import material.SurfaceKt
import material.TextKt
import material.Typography
import material.TypographyKt
import node.ComposeUiNodes
import resources.PainterResources
import runtime.ComposeRuntime
import app.dispatch.ComposerCompanion
import runtime.ComposerImpl
import selection.IndexSelectedLambda
import app.settings.SettingsComposables
import app.settings.SettingsComposablesKt
import app.settings.SettingsUiState
import shape.RoundedCornerShapeKt
import app.theme.AppColors
import app.theme.ThemeColors
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier

/**
 * One instance serves all three sections, and the variant field alone decides which branch invoke
 * runs.
 */
class SettingsSectionContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors: 0 for the expense card, 1 for the period row and 2 for the AI
     * key block. Invoke sends any value other than 0 and 1 to the AI key branch.
     */
    @JvmField val variant: Int
    /**
     * Holds the Expense, the BudgetPeriod or the SettingsUiState, matching variant 0, 1 or 2.
     */
    @JvmField val item: Any?
    @JvmField val onAction: Function<*>
    /**
     * The extra and secondary fields swap roles per variant. Extra holds the MutableState, the
     * selected id String or the secondary Function0, while secondary holds the item callback, the
     * id-change callback or the AppColors.
     */
    @JvmField val extra: Any?
    @JvmField val secondary: Any?
    @JvmField val compact: Boolean

    /**
     * Builds variant 1. onAction receives the choice made in the segmented selector through a
     * remembered IndexSelectedLambda, while selectedId and onSelectedIdChange go to
     * PeriodSelectorLambda.
     */
    constructor(
        period: BudgetPeriod,
        onAction: Function1<*, *>,
        selectedId: String,
        onSelectedIdChange: Function1<*, *>,
        compact: Boolean,
    ) {
        variant = 1
        item = period
        this.onAction = onAction
        extra = selectedId
        secondary = onSelectedIdChange
        this.compact = compact
    }

    /**
     * Builds variant 2. onAction drives the outlined button shown when not approved,
     * onSecondaryAction drives the end-aligned text button, and colors supplies the accent tint.
     */
    constructor(
        compact: Boolean,
        onAction: Function0<*>,
        colors: AppColors,
        uiState: SettingsUiState,
        onSecondaryAction: Function0<*>,
    ) {
        variant = 2
        this.compact = compact
        this.onAction = onAction
        secondary = colors
        item = uiState
        extra = onSecondaryAction
    }

    /**
     * Builds variant 0. The expense, both callbacks and the state go unchanged into
     * ExpenseScreenLambda, and the state is cast to MutableState<Boolean> there.
     */
    constructor(
        compact: Boolean,
        onAction: Function1<*, *>,
        expense: Expense,
        onSecondaryAction: Function1<*, *>,
        state: MutableState<*>,
    ) {
        variant = 0
        this.compact = compact
        this.onAction = onAction
        item = expense
        secondary = onSecondaryAction
        extra = state
    }

    override fun invoke(scopeValue: Any?, composerValue: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as ComposerImpl
                (flags as Number).toInt()
                val fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                val compact = this.compact
                // The inner call sets horizontal padding and the outer call sets bottom padding,
                // both 8 when compact and 10 otherwise. The trailing 2 and 7 mark which optional
                // side arguments keep their defaults.
                val modifier = PaddingKt.padding(
                    PaddingKt.padding(fullWidth, if (compact) 8f else 10f, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, if (compact) 8f else 10f, 7
                )
                // Corner radius is 11 when compact and 13 otherwise. Card and border colors are
                // read from the theme during composition, so they follow theme changes.
                val shape = RoundedCornerShapeKt.roundedCornerShape(if (compact) 11 else 13)
                val background = ThemeColors.cardColor(composer)
                val border = BorderStrokeKt.borderStroke(1, ThemeColors.borderColor(composer))
                // These casts hold only for instances built by the Expense constructor.
                val onSecondaryAction = secondary as Function1<*, *>
                val state = extra as MutableState<*>
                val onAction = this.onAction as Function1<*, *>
                val expense = item as Expense

                SurfaceKt.surface(
                    modifier, shape, background, 0L, 0.0f, 0.0f, border,
                    ComposableLambdaKt.rememberComposableLambda(
                        156778370,
                        // ExpenseScreenLambda draws through its composable invoke(), so the Surface is handed a lambda calling it.
                        ExpenseScreenLambda(compact, onAction as (Expense) -> Unit, expense, onSecondaryAction as (Expense) -> Unit, state as MutableState<Boolean>).let { card -> @Composable { card() } },
                        composer
                    ),
                    composer, 12582912, 56
                )

                return Unit
            }
            // The period row needs a BoxWithConstraintsScope as scopeValue, because the spacing
            // below depends on scope.maxWidth.
            1 -> {
                val scope = scopeValue as BoxWithConstraintsScope
                val composer = composerValue as ComposerImpl
                val changed = (flags as Number).toInt()
                // If both bits of mask 6 are clear, the scope's change state is looked up, merging
                // 4 when composer.changed(scope) is true and 2 otherwise. For example, flags 0
                // with an unchanged scope gives dirty 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed

                // Skipping needs the value-2 and value-16 bits set, the value-1 bit clear, and the
                // composer in skipping mode. For example, dirty 18 skips, while dirty 20 gives 16
                // after masking and redraws.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wider layouts get more spacing between the two controls
                    val spacing = if (scope.maxWidth.compareTo(400f) >= 0) 12f else 8f
                    val fullWidth = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                    // The two controls are spaced 12 apart when maxWidth is at least 400 and 8
                    // apart below that, so 360 gives 8. They are centred vertically.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(spacing), Alignments.centerVertically, composer, 48
                    )
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode, at the Row's own position in the composition.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val constructor = ComposeUiNodes.constructor
                    // Row node
                    if (composer.applier !is Applier<*>) {
                        // Without an Applier no node can be created; invalidApplier reports this
                        // before the throw ends the composition.
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the Row node that the end(true) after the SegmentedSelector closes, so
                    // both controls below become children of this Row.
                    composer.startReusableNode()
                    // On first composition a new node is built from the constructor. On
                    // recomposition the existing node is reused, and only the set calls below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, rowPolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, ComposeUiNodes.setCompositionLocalMap)
                    val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                    // The key hash is written on insert, or when the remembered value differs, so
                    // an unchanged node is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, ComposeUiNodes.setModifier)

                    val rowScope = RowScopeInstance.INSTANCE
                    // Weight 1 with fill gives the selector surface and the segmented selector
                    // equal shares of the width left after spacing. Both controls share the 36
                    // height.
                    val weighted = rowScope.weight(1.0f, true)
                    val controlHeight = 36f
                    val fieldModifier = SizeKt.height(weighted, controlHeight)
                    val shape = RoundedCornerShapeKt.roundedCornerShape(14)
                    val background = ThemeColors.cardColor(composer)
                    val border = BorderStrokeKt.borderStroke(1, ThemeColors.borderColor(composer))
                    // In this variant, extra and secondary hold the selected id and its change
                    // callback.
                    val selectedId = extra as String
                    val onSelectedIdChange = secondary as Function1<*, *>
                    val compact = this.compact
                    val period = item as BudgetPeriod
                    SurfaceKt.surface(
                        fieldModifier, shape, background, 0L, 0.0f, 0.0f, border,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1066965655,
                            PeriodSelectorLambda(selectedId, onSelectedIdChange, compact, period),
                            composer
                        ),
                        composer, 12582912, 56
                    )

                    // Labels follow the order of BudgetPeriod.entries, so selectedIndex points
                    // into the same list. For example, the third entry gives index 2.
                    val labels = BudgetPeriod.entries.map { it.label }
                    val selectedIndex = BudgetPeriod.entries.indexOf(period)

                    // The index callback sits in its own replace group. It is rebuilt only when
                    // onAction changed or nothing is stored yet, so the selector sees the same
                    // instance across recompositions.
                    composer.startReplaceGroup(336705812)
                    val onPeriodSelected = onAction as Function1<*, *>
                    val invalid = composer.changed(onPeriodSelected)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === ComposerCompanion.Empty) {
                        remembered = IndexSelectedLambda(1, onPeriodSelected)
                        composer.updateRememberedValue(remembered)
                    }
                    val onIndexSelected = remembered as Function1<*, *>
                    composer.end(false)

                    SegmentedSelector.selector(
                        labels, selectedIndex, onIndexSelected, rowScope.weight(1.0f, true), controlHeight, 0.0f,
                        composer, 24576, 32
                    )
                    // Closes the Row node, whereas end(false) closes plain replace groups.
                    composer.end(true)
                }

                return Unit
            }
            else -> {
                // The AI key block needs the ColumnScope it is drawn in, because the text button
                // below aligns itself to the end of that column.
                val scope = scopeValue as ColumnScope
                val composer = composerValue as ComposerImpl
                val changed = (flags as Number).toInt()
                // This is the same change and skip test as the period row, applied here to the
                // ColumnScope.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed

                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignments.centerVertically
                    val spacing = Arrangement.spacedBy(10f)
                    val modifier = ModifierCompanion.INSTANCE
                    // The outer row holds the icon box, the text column and the key status, spaced
                    // 10 apart and vertically centred.
                    val rowPolicy = RowKt.rowMeasurePolicy(spacing, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNodes.constructor
                    // The applier check is computed once and reused for all three nodes emitted
                    // below.
                    val hasApplier = composer.applier is Applier<*>
                    // Row node
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                    ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodes.setCompositionLocalMap
                    ComposeRuntime.set(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodes.setModifier
                    ComposeRuntime.set(composer, rowModifier, setModifier)

                    // A 40-size box with a circular accent background at 0.14 alpha centres a
                    // 20-size icon tinted with the accent.
                    val iconBoxSize = SizeKt.size(modifier, 40f)
                    val colors = secondary as AppColors
                    val iconBackground = BackgroundKt.background(
                        iconBoxSize, Colors.copy(0.14f, colors.accent), RoundedCornerShapeKt.circleShape
                    )
                    val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierMaterializer.materialize(composer, iconBackground)
                    // Icon box node
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, boxModifier, setModifier)
                    // The compact field serves as approved here. It picks the icon resource, is
                    // passed to aiKeyStatus, and decides which button appears below.
                    val approved = compact
                    IconKt.iconPainter(
                        PainterResources.painterResource(if (approved) 2131230876 else 2131230903, composer, 0),
                        null,
                        SizeKt.size(modifier, 20f),
                        colors.accent,
                        composer, 432, 0
                    )
                    // Closes the icon box node, so the text column that follows is its sibling
                    // inside the row.
                    composer.end(true)

                    if (!(1.0f > 0.0f)) {
                        val message = ComposeNodeHelpers.concat(
                            "invalid weight ", 1.0f,
                            "; must be greater than zero"
                        ).toString()
                        throw IllegalArgumentException(message)
                    }
                    // Weight 1 with fill lets the text column take whatever row width the icon box
                    // and the key status leave.
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val element = LayoutWeightElement(weight, true)
                    // The column stacks the title and the status line from the top, aligned to the
                    // start.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierMaterializer.materialize(composer, element)
                    // Text column node
                    if (!hasApplier) {
                        ComposeRuntime.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, columnModifier, setModifier)

                    val localTypography = TypographyKt.localTypography
                    val titleStyle = (composer.consume(localTypography) as Typography).titleMedium
                    val titleColor = ThemeColors.textPrimary(composer)
                    TextKt.text(
                        "Bring your own AI key", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 6, 0, 65530
                    )

                    val uiState = item as SettingsUiState
                    val enabledForAccount = uiState.allowUserKey
                    val unlockedOnDevice = uiState.byokUnlocked
                    // allowUserKey takes precedence over byokUnlocked, and with neither set the
                    // default managed-AI message is shown. For example, both flags true gives
                    // "Enabled for your account."
                    val status = if (enabledForAccount) "Enabled for your account."
                        else if (unlockedOnDevice) "Unlocked on this device."
                        else "Orvo's managed AI powers everyone by default."
                    val statusStyle = (composer.consume(localTypography) as Typography).bodySmall
                    TextKt.text(
                        status, null, ThemeColors.textSecondary(composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, statusStyle, composer, 0, 0, 65530
                    )
                    // Closes the text column, which makes aiKeyStatus the row's last child; the
                    // next end(true) then closes the row itself.
                    composer.end(true)

                    SettingsComposablesKt.aiKeyStatus(0, composer, approved)
                    composer.end(true)

                    // The note and the button below come after the row, directly inside the
                    // caller's ColumnScope.
                    val noteStyle = (composer.consume(localTypography) as Typography).bodySmall
                    TextKt.text(
                        "By default the app uses Orvo's AI under a daily quota \u2014 no key needed. Approved accounts can instead connect their own provider, model, and key.",
                        null, ThemeColors.textMuted(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, noteStyle, composer, 6, 0, 65530
                    )

                    // There are three outcomes, each in its own replace group. When not approved,
                    // a full-width outlined button calls onAction. When approved and unlocked on
                    // the device without allowUserKey, an end-aligned text button calls extra. Any
                    // other approved state shows no button.
                    if (!approved) {
                        composer.startReplaceGroup(-1683959061)
                        val buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                        val buttonShape = RoundedCornerShapeKt.roundedCornerShape(12)
                        // The border is the accent at 0.4 alpha, width 1, with corner radius 12.
                        val buttonBorder = BorderStrokeKt.borderStroke(1, Colors.copy(0.4f, colors.accent))
                        val label = SettingsComposables.outlinedButtonLabel
                        ButtonKt.outlinedButton(
                            onAction as Function0<*>, buttonModifier, false, buttonShape, null, null, buttonBorder,
                            null, null, label, composer, 805306416, 436
                        )
                        composer.end(false)
                    } else {
                        if (unlockedOnDevice && !uiState.allowUserKey) {
                            composer.startReplaceGroup(-1683420901)
                            val buttonModifier = scope.align(modifier, Alignments.end)
                            val label = SettingsComposables.textButtonLabel
                            ButtonKt.textButton(
                                extra as Function0<*>, buttonModifier, false, null, null, null, null, null, null,
                                label, composer, 805306368, 508
                            )
                        } else {
                            // This empty group gives the shared end(false) below a group to close
                            // when no text button is drawn.
                            composer.startReplaceGroup(-1683233506)
                        }
                        composer.end(false)
                    }
                }

                return Unit
            }
        }
    }
}
