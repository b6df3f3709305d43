/*
 * Draws several unrelated UI blocks from one composable function object, ScreenContent, whose
 * integer kind picks the branch in invoke: a monthly income form (0), a spending trend card (1), a
 * password reset form (2), a search and filter row (3), an icon-and-label row (4) and a period
 * navigator (any other kind). The four generic fields value, handler, state and flag carry
 * different data for each kind, and each branch casts them back, so a caller must pass exactly the
 * types that branch expects or the cast throws during composition. Each branch emits layout nodes
 * directly through the Composer, and start and end calls must stay in strict pairs for the slot
 * table to line up. ExpenseEditScreenContent is a separate composable that lays out the expense
 * editing form and sends every edit to ExpenseViewModel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import app.dispatch.*

import androidx.compose.foundation.layout.LayoutWeightElement
import appearance.AppAppearance
import app.auth.repository.CategoryActionLambda as AuthLambda
import app.dashboard.BudgetPeriod as TimeUnitBudget
import charts.AmountSections
import com.google.android.gms.internal.play_billing.C1_2
import com.galvivik.app.data.remote.dto.SpendTrendResponse
import app.ui.common.AppUiKt
import app.ui.UiHelpers
import app.ui.button
import app.ui.textField
import app.expense.ui2.filterButton
import app.expense.ui2.searchField
import font.FontWeight
import app.nav.RouteCallback as Callback
import kotlin.Function2 as ComposeFunction2
import graphics.Color2
import graphics.ColorPainter
import app.expense.ui2.HistoryComposables
import input.InputOptions
import inputs.InputComposables
import kotlin.jvm.internal.B_2
import layout.Arrangement
import layout.BoxMeasurePolicy
import layout.ColumnMeasurePolicy
import layout.RowMeasurePolicy
import layout.SpacedAlignedArrangement
import layout.SpacerComposable
import layout.SpacingAlignment
import material.IconKt
import material.TextKt
import material.Typography
import material.Typography2
import modifiers.ModifierHelpers
import money.MoneyFormat
import node.ComposeNodeFactory2
import app.dispatch.Composer
import app.dispatch.ComposerKey
import app.dispatch.ComposerUtils
import app.ui.money.MoneyScreens
import shapes.CornerShapes
import style.TextAlign
import text.TextStyle
import app.theme.ThemeColors as ColorScheme
import app.theme.AppColors as ThemeColors
import ui.Alignment
import ui.ModifierComposer
import unit.TextUnit
import vector.ImageVectorBuilder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement as LayoutArrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight as TextFontWeight
import app.expense.ui.components.AmountField
import app.expense.ui.components.CategoryGrid
import app.expense.ui.components.TransactionEditor
import app.expense.ui.components.TransactionTypeSelector
import app.expense.ui.modifier.formContainer
import app.theme.ExpenseButtonContentColor
import app.theme.errorTextColor
import app.theme.incomeColor
import app.theme.titleTextColor
import com.galvivik.app.domain.model.Tag
import com.galvivik.app.domain.model.TransactionType
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// One composable block per [kind]; kind 3 is the filter row: search field + filter button.
class ScreenContent(
    val kind: Int,
    val value: Any?,
    val handler: Any?,
    val state: Any?,
    val flag: Boolean,
) : ComposeFunction2<Composer, Int, Unit> {

    /**
     * Builds the password reset form (kind 2). The error text goes into value, the send handler
     * into handler, the email state into state and the sending flag into flag. Kind 2 later casts
     * value to String? and handler to Function1<Any?, Any?>, so a null string simply means no
     * error line is drawn.
     */
    constructor(string: String?, isActive: Boolean, changedHandler: Function1<String, Unit>, activeCount: MutableState<String>) : this(
            2,
            string,
            changedHandler,
            activeCount,
            isActive,
    )

    /**
     * Builds the search and filter row (kind 3). The slots do not follow the parameter order:
     * onSync lands in handler and becomes the filter button's click, onQueryChange lands in state
     * and drives the search field, and isSyncing becomes flag, which is handed to the filter
     * button as its first argument.
     */
    constructor(query: String, onQueryChange: Function1<String, Unit>, isSyncing: Boolean, onSync: Callback<Unit>) : this(
            3,
            query,
            onSync,
            onQueryChange,
            isSyncing,
    )

    /**
     * Builds the period navigator. Kind 5 has no case of its own, so invoke reaches it through the
     * else branch. periodLabel is shown as the row text, period supplies the lower-cased label
     * used in both arrow descriptions, and canGoNext is passed to the next arrow's modifier and
     * also sets that arrow's alpha.
     */
    constructor(periodLabel: String, onPeriodShift: Function1<Int, Unit>, canGoNext: Boolean, period: TimeUnitBudget) : this(
            5,
            periodLabel,
            onPeriodShift,
            period,
            canGoNext,
    )

    /**
     * Dispatches on kind. Every branch first checks the low two bits of changed; when they equal 2
     * and the composer reports skipping, it jumps to the group end so the output of the last
     * composition stays as it is. Otherwise the branch re-emits its nodes and refreshes its
     * remembered callbacks. Kinds 0 to 4 have explicit cases, and every other value, including 5,
     * draws the period navigator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Sentinel that rememberedValue returns for a slot that holds nothing yet. Each remember
        // block below compares against it to tell a first composition apart from a recomposition.
        val empty = ComposerKey.empty
        when (this.kind) {
            // Monthly income form. state is the MutableState<String> holding the typed amount,
            // value is the IncomeViewModel, handler is the completion callback, and flag selects
            // edit mode for an income that is already set.
            0 ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The same 16 value feeds both modifier calls that wrap the column and the
                    // spacers after the hint and after the amount field, so changing it shifts all
                    // of these together.
                    val padding = 16.0f
                    val cardModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.k(
                            ModifierHelpers.decorate(composer, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)),
                            padding,
                            0.0f,
                            2,
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        padding,
                        7,
                    )
                    // The measure policy, key hash, composition-local map and materialized
                    // modifier are all gathered before the node opens, because they are written
                    // into the node right after it is created or reused.
                    val columnPolicy = ColumnMeasurePolicy.create(Arrangement.top, Alignment.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposer.materialize(composer, cardModifier)
                    val nodeFactory = ComposeNodeFactory2.nodeFactory
                    // With an applier of the wrong type, invalidApplier is called and then the
                    // throw ends the branch, so no node is ever opened against an unusable
                    // applier.
                    if (composer.applier !is Applier<*>) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    // Node emission sequence shared by every layout in this file: open a reusable
                    // node, create it only while inserting, otherwise reuse the existing one, then
                    // write the measure policy, local map, key hash and modifier. The matching
                    // endGroup(true) closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, columnPolicy, ComposeNodeFactory2.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeNodeFactory2.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged node is not updated again on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materialized, ComposeNodeFactory2.setModifier)
                    // flag switches the heading between editing an existing recurring income and
                    // setting one for the first time; the save label further down follows the same
                    // flag.
                    val text = if (this.flag) "Edit monthly income" else "Set your monthly income"
                    val typographyLocal = Typography2.local
                    val titleStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    TextKt.text(text, null, ColorScheme.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65530)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, 4f))
                    // The hint style is a copy of bodySmall that carries explicit 12 sp and 17 sp
                    // text units, used only for the long explanatory paragraph below.
                    val hintStyle = TextStyle.copyWith((composer.consume(typographyLocal) as Typography).bodySmall, 0L, TextUnit.sp(12), null, null, null, 0L,
                            TextUnit.sp(17), null, null, 16646141)
                    TextKt.text(
                            "Ledgerly counts this as income at the start of every month, automatically. Any income you add yourself is counted on top. Budget stays separate — this is what you actually earn.",
                            null, ColorScheme.textSecondary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle,
                            composer, 6, 0, 65530)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, padding))
                    // The amount stays the raw typed string throughout; it is parsed only to
                    // decide whether the save button is enabled.
                    val amountState = this.state as MutableState<String>
                    val amount = amountState.value
                    // The change handler sits in its own replace group with no keys. It is
                    // therefore created once for this position and keeps the amountState object it
                    // first received.
                    composer.startReplaceGroup(131805034)
                    var onAmountChanged = composer.rememberedValue()
                    if (onAmountChanged == empty) {
                        onAmountChanged = IconToggleCallback(amountState, 2)
                        composer.updateRememberedValue(onAmountChanged)
                    }
                    composer.endGroup(false)
                    InputComposables.amountField(amount, onAmountChanged as Function1<String, Unit>, composer, 48)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, padding))
                    val saveLabel = if (this.flag) "Update income" else "Save income"
                    // Save is enabled only when parseAmount yields more than 0.0. For example,
                    // input that parses to 0.0 keeps the button disabled, while input that parses
                    // to 1500.0 enables it.
                    val canSave = MoneyFormat.parseAmount(amountState.value) > 0.0
                    composer.startReplaceGroup(131813802)
                    val viewModel = this.value as IncomeViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val onDone = this.handler as Callback<Unit>
                    // The save callback is rebuilt when the view model instance or onDone changes,
                    // so a new view model or completion callback is picked up. Otherwise the
                    // remembered instance is reused across recompositions.
                    val saveChanged = viewModelChanged or composer.changed(onDone)
                    var onSave = composer.rememberedValue()
                    if (saveChanged || onSave == empty) {
                        onSave = AuthLambda(viewModel, amountState, onDone, 3)
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endGroup(false)
                    UiHelpers.button(saveLabel, onSave as Callback<Unit>, null, canSave, null, null, 0L, composer, 0, 116)
                    // Wrapping the conditional button in a replace group keeps the slots after it
                    // in the same positions whether the form is in set mode or edit mode.
                    composer.startReplaceGroup(131818326)
                    // The turn-off button appears only in edit mode, below an 8 unit spacer, and
                    // uses the outline button shape.
                    if (this.flag) {
                        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, 8f))
                        val shape = ButtonShape.OUTLINE
                        composer.startReplaceGroup(131825485)
                        // Keyed the same way as the save callback, so both callbacks always
                        // capture the same view model and onDone.
                        val turnOffChanged = composer.changedInstance(viewModel) or composer.changed(onDone)
                        var onTurnOff = composer.rememberedValue()
                        if (turnOffChanged || onTurnOff == empty) {
                            onTurnOff = ExpenseFormSyncLambda(viewModel, onDone, 1)
                            composer.updateRememberedValue(onTurnOff)
                        }
                        composer.endGroup(false)
                        UiHelpers.button("Turn off recurring income", onTurnOff as Callback<Unit>, null, false, shape, null, 0L, composer, 24582, 108)
                    }
                    composer.endGroup(false)
                    // Closes the column node. Throughout this file endGroup(true) follows a node
                    // and endGroup(false) follows a replace group.
                    composer.endGroup(true)
                }

            // Spending trend card. state is the ThemeColors whose accent tints the badge, handler
            // is the SpendTrendResponse, value is the list of bars handed to the chart, and flag
            // says whether there is trend data to show.
            1 ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 16.0f
                    val cardModifier = androidx.compose.foundation.layout.a_2.i(Modifier, padding)
                    val arrangementTop = Arrangement.top
                    val alignStart = Alignment.start
                    val columnPolicy = ColumnMeasurePolicy.create(arrangementTop, alignStart, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposer.materialize(composer, cardModifier)
                    val nodeFactory = ComposeNodeFactory2.nodeFactory
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactory2.setMeasurePolicy
                    ComposerUtils.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFactory2.setCompositionLocalMap
                    ComposerUtils.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactory2.setModifier
                    ComposerUtils.set(composer, materialized, setModifier)
                    // This replace group spans all of the column's content. It is closed just
                    // before the column node itself at the end of the branch.
                    composer.startReplaceGroup(1931542458)
                    val centerVertically = Alignment.centerVertically
                    // Header row: badge, a 10 unit spacer, the weighted title column and, when
                    // flag is set, the current amount at the end.
                    val rowPolicy = RowMeasurePolicy.create(Arrangement.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierComposer.materialize(composer, Modifier)
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, rowPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        C1_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, rowMaterialized, setModifier)
                    val badgeSize = androidx.compose.foundation.layout.d_2.j(Modifier, 34f)
                    val colors = this.state as ThemeColors
                    // The badge background is the accent colour at 14% alpha on an 11 unit rounded
                    // shape, so it always matches the accent tint of the icon drawn inside it.
                    val badgeModifier = androidx.compose.foundation.a_2.b(badgeSize, Color2.withAlpha(0.14f, colors.accent), CornerShapes.rounded(11f))
                    val boxPolicy = BoxMeasurePolicy.create(Alignment.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap()
                    val boxMaterialized = ModifierComposer.materialize(composer, badgeModifier)
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, boxPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, boxMaterialized, setModifier)
                    // The bar chart icon is built once and cached.
                    var barChart = AppUiKt.barChartIcon
                    // The cache is a shared static field. The first composition that finds it null
                    // builds the vector, and every later card reuses the stored result, whichever
                    // ScreenContent draws it.
                    if (barChart == null) {
                        // The icon is assembled from three paths, each painted black. The colour
                        // seen on screen comes from the tint passed to icon below, not from this
                        // paint.
                        val image = ImageVectorBuilder("Rounded.BarChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = Color2.black
                        val pathBuilder = B_2()
                        pathBuilder.j(6.0f, 20.0f)
                        pathBuilder.h(6.0f, 20.0f)
                        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.n(-7.0f)
                        pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.g(0.0f)
                        pathBuilder.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.n(7.0f)
                        pathBuilder.d(4.0f, 19.1f, 4.9f, 20.0f, 6.0f, 20.0f)
                        pathBuilder.c()
                        ImageVectorBuilder.addPath(image, pathBuilder.v, ColorPainter(black))
                        val pathBuilder2 = B_2()
                        pathBuilder2.j(16.0f, 15.0f)
                        pathBuilder2.n(3.0f)
                        pathBuilder2.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder2.g(0.0f)
                        pathBuilder2.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder2.n(-3.0f)
                        pathBuilder2.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder2.g(0.0f)
                        pathBuilder2.d(16.9f, 13.0f, 16.0f, 13.9f, 16.0f, 15.0f)
                        pathBuilder2.c()
                        ImageVectorBuilder.addPath(image, pathBuilder2.v, ColorPainter(black))
                        val pathBuilder3 = B_2()
                        pathBuilder3.j(12.0f, 20.0f)
                        pathBuilder3.h(12.0f, 20.0f)
                        pathBuilder3.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder3.m(6.0f)
                        pathBuilder3.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder3.g(0.0f)
                        pathBuilder3.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder3.n(12.0f)
                        pathBuilder3.d(10.0f, 19.1f, 10.9f, 20.0f, 12.0f, 20.0f)
                        pathBuilder3.c()
                        ImageVectorBuilder.addPath(image, pathBuilder3.v, ColorPainter(black))
                        barChart = image.build()
                        AppUiKt.barChartIcon = barChart
                    }
                    // Tinted with the same accent as the badge behind it.
                    IconKt.icon(barChart, null, androidx.compose.foundation.layout.d_2.j(Modifier, 18f), colors.accent, composer, 432, 0)
                    composer.endGroup(true)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.n(Modifier, 10f))
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(C1_2.k("invalid weight ", 1.0f, "; must be greater than zero").toString())
                    }
                    // Weight 1 with fill makes the title column take the width left after the
                    // badge, the spacer and the optional amount.
                    val layoutWeightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy2 = ColumnMeasurePolicy.create(arrangementTop, alignStart, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized = ModifierComposer.materialize(composer, layoutWeightElement)
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, columnPolicy2, setMeasurePolicy)
                    ComposerUtils.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, columnMaterialized, setModifier)
                    val typographyLocal = Typography2.local
                    val headingBase = (composer.consume(typographyLocal) as Typography).titleSmall
                    val fW = FontWeight.semiBold
                    val headingStyle = TextStyle.copyWith(headingBase, 0L, 0L, fW, null, null, 0L, 0L, null, null, 16777211)
                    TextKt.text("Spending trend", null, ColorScheme.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, headingStyle, composer, 6, 0, 65530)
                    val response = this.handler as SpendTrendResponse
                    // For example, months = 6 gives "Last 6 months". The count is inserted exactly
                    // as the response provides it.
                    val monthsText = "Last " + response.months + " months"
                    val monthsStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    TextKt.text(monthsText, null, ColorScheme.textTertiary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            monthsStyle, composer, 0, 0, 65530)
                    composer.endGroup(true)
                    // The current total is shown only when flag is set, formatted with
                    // MoneyFormat.format.
                    composer.startReplaceGroup(-656741905)
                    if (this.flag) {
                        val formatRupees = MoneyFormat.format(response.current)
                        val amountStyle = TextStyle.copyWith((composer.consume(typographyLocal) as Typography).titleMedium, 0L, 0L, fW, null, null, 0L, 0L, null, null,
                                16777211)
                        TextKt.text(formatRupees, null, ColorScheme.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, amountStyle, composer, 0, 3072, 57338)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, padding))
                    // Each branch ends this replace group itself before going on. The empty-state
                    // text is drawn inside the group, while in the data branch the chart and the
                    // delta rows are drawn after it closes.
                    composer.startReplaceGroup(-76195416)
                    if (!this.flag) {
                        val emptyStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                        TextKt.text("Log a few expenses and your monthly trend will show up here.", null, ColorScheme.textSecondary(composer),
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 6, 0, 65530)
                        composer.endGroup(false)
                    } else {
                        composer.endGroup(false)
                        // value is cast to ArrayList, so a list of any other class fails the cast
                        // here.
                        AmountSections.barChart(this.value as ArrayList<*>, null, 0.0f, composer, 0)
                        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, 14f))
                        // The first delta row always compares with last month, using
                        // response.delta and response.deltaPercent.
                        AppUiKt.deltaRow(response.delta, 6, composer, response.deltaPercent, "vs last month")
                        val vsAverageDelta = response.vsAverageDelta
                        composer.startReplaceGroup(-76174225)
                        // A null vsAverageDelta skips both the spacer and the second row, leaving
                        // only the last-month comparison. Otherwise its label embeds the formatted
                        // average.
                        if (vsAverageDelta != null) {
                            val deltaRupees = vsAverageDelta.toDouble()
                            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.e(Modifier, 8f))
                            val averageLabel = "vs " + MoneyFormat.format(response.average) + " avg"
                            AppUiKt.deltaRow(deltaRupees, 0, composer, response.vsAveragePercent, averageLabel)
                        }
                        composer.endGroup(false)
                    }
                    // Closes the replace group opened right after the outer column node, then the
                    // column node itself.
                    composer.endGroup(false)
                    composer.endGroup(true)
                }

            // Password reset form. state holds the email text, value an optional error message,
            // handler the send function, and flag whether a send is in progress.
            2 ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val formModifier = androidx.compose.foundation.layout.a_2.i(Modifier, 24f)
                    // Children are spaced 14 units apart by the arrangement, so no spacer nodes
                    // are emitted in this form.
                    val columnPolicy = ColumnMeasurePolicy.create(Arrangement.spacedBy(14f), Alignment.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposer.materialize(composer, formModifier)
                    val nodeFactory = ComposeNodeFactory2.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, columnPolicy, ComposeNodeFactory2.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeNodeFactory2.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materialized, ComposeNodeFactory2.setModifier)
                    TextKt.text("Reset password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, (composer.consume(Typography2.local) as Typography).headlineSmall, composer, 6, 0, 65534)
                    TextKt.text("Enter your account email.", null, ColorScheme.textSecondary(composer), TextUnit.sp(14), null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                    val mutableState = this.state as MutableState<String>
                    val fieldValue = mutableState.value
                    composer.startReplaceGroup(-272612190)
                    // Remembered with no keys, so the handler is created once for this position
                    // and keeps writing to the state object it first received.
                    var onEmailChanged = composer.rememberedValue()
                    if (onEmailChanged == empty) {
                        onEmailChanged = IconToggleCallback(mutableState, 6)
                        composer.updateRememberedValue(onEmailChanged)
                    }
                    composer.endGroup(false)
                    UiHelpers.textField(fieldValue, onEmailChanged as Function1<String, Unit>, "Email", null, null, InputOptions(0, 6, 0, 123), null, null,
                            false, composer, 197040, 472)
                    composer.startReplaceGroup(-272606742)
                    // A null value means no error. A non-null message is drawn at 12 sp in the
                    // error colour between the field and the button.
                    val errorMessage = this.value as String?
                    if (errorMessage != null) {
                        TextKt.text(errorMessage, null, ColorScheme.error(composer), TextUnit.sp(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3072, 0, 131058)
                    }
                    composer.endGroup(false)
                    val text2 = if (this.flag) "Sending..." else "Send reset link"
                    composer.startReplaceGroup(-272600009)
                    // Unlike the email handler, the send callback is keyed on flag and on the
                    // handler. NonBlankInputCallback captures the current sending value and would
                    // otherwise keep an old one.
                    val sendingChanged = composer.changedBoolean(this.flag)
                    val onSend = this.handler as Function1<Any?, Any?>
                    val sendChanged = sendingChanged or composer.changed(onSend)
                    var onSendClick = composer.rememberedValue()
                    if (sendChanged || onSendClick == empty) {
                        onSendClick = NonBlankInputCallback(this.flag, onSend, mutableState, 1)
                        composer.updateRememberedValue(onSendClick)
                    }
                    composer.endGroup(false)
                    // Enabled only when the email holds a non-whitespace character and no send is
                    // running. For example, "   " with flag false stays disabled, and any address
                    // with flag true stays disabled too.
                    UiHelpers.button(text2, onSendClick as Callback<Unit>, null, !mutableState.value.isBlank() && !this.flag, null, null, 0L, composer, 0, 116)
                    composer.endGroup(true)
                }

            // Search and filter row with a 7 unit gap between the field and the button.
            3 ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 7.0f
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(Modifier, spacing)
                    val measureRow = RowMeasurePolicy.create(Arrangement.spacedBy(spacing), Alignment.top, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposer.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeFactory2.nodeFactory
                    if (composer.applier !is Applier<*>) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, measureRow, ComposeNodeFactory2.setMeasurePolicy)
                    ComposerUtils.set(composer, localMap, ComposeNodeFactory2.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, materialized, ComposeNodeFactory2.setModifier)
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(C1_2.k("invalid weight ", 1.0f, "; must be greater than zero").toString())
                    }
                    // Weight 1 lets the search field take all the width the filter button does not
                    // use.
                    val layoutWeightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val onQueryChange = this.state as Function1<String, Unit>
                    // value must be a non-null String here; a null query fails the cast.
                    HistoryComposables.searchField(this.value as String, onQueryChange, layoutWeightElement, composer, 0)
                    HistoryComposables.filterButton(this.flag, "Open filters", this.handler as Callback<Unit>, composer, 384)
                    composer.endGroup(true)
                }

            // Kind 4 is split into its own method. It receives the same changed bits and repeats
            // the same skip check.
            4 -> renderLabeledRow(composer, changed)

            else ->
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Period navigator. value is the label text, handler is the Function1<Int,
                    // Unit> shift callback, state is the budget period, and flag says whether
                    // moving forward is allowed.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(Modifier, 6f, 0.0f, 2)
                    val centerVertically = Alignment.centerVertically
                    val rowPolicy = RowMeasurePolicy.create(Arrangement.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierComposer.materialize(composer, rowModifier)
                    val nodeFactory = ComposeNodeFactory2.nodeFactory
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactory2.setMeasurePolicy
                    ComposerUtils.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFactory2.setCompositionLocalMap
                    ComposerUtils.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactory2.setModifier
                    ComposerUtils.set(composer, materialized, setModifier)
                    // Row order: period icon, 5 unit spacer, label, previous arrow, next arrow.
                    val periodIcon = InputComposables.periodIcon()
                    val iconTint = ColorScheme.textPrimary(composer)
                    val iconSize = 18f
                    IconKt.icon(periodIcon, null, androidx.compose.foundation.layout.d_2.j(Modifier, iconSize), iconTint, composer, 432, 0)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.d_2.n(Modifier, 5f))
                    val textStyle2 = TextStyle.copyWith((composer.consume(Typography2.local) as Typography).bodyMedium, 0L, 0L, FontWeight.medium, null, null, 0L, 0L, null,
                            null, 16777211)
                    val colorText = ColorScheme.textPrimary(composer)
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(C1_2.k("invalid weight ", 1.0f, "; must be greater than zero").toString())
                    }
                    // The weighted label absorbs the free width, so both arrows stay at the end of
                    // the row whatever the label's length.
                    val layoutWeightElement2 = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    TextKt.text(this.value as String, layoutWeightElement2, colorText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, textStyle2, composer, 0, 3120, 55288)
                    val buttonSize = 24f
                    val previousSize = androidx.compose.foundation.layout.d_2.j(Modifier, buttonSize)
                    composer.startReplaceGroup(360193689)
                    val onPeriodShift = this.handler as Function1<Int, Unit>
                    // Both arrow callbacks are keyed only on onPeriodShift. A new shift function
                    // rebuilds both, and each wraps it with its own first argument, 22 for
                    // previous and 23 for next.
                    val previousChanged = composer.changed(onPeriodShift)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious == empty) {
                        onPrevious = CallbackLambda(22, onPeriodShift)
                        composer.updateRememberedValue(onPrevious)
                    }
                    composer.endGroup(false)
                    // The previous arrow's modifier receives a constant false where the next
                    // arrow's receives flag, so only the next arrow depends on flag.
                    val previousModifier = androidx.compose.foundation.a_2.d(previousSize, false, null, onPrevious as Callback<Unit>, 7)
                    val topStart = Alignment.topStart
                    val previousBoxPolicy = BoxMeasurePolicy.create(topStart, false)
                    val previousKeyHash = composer.compoundKeyHash
                    val previousLocalMap = composer.currentCompositionLocalMap()
                    val previousMaterialized = ModifierComposer.materialize(composer, previousModifier)
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, previousBoxPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, previousLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != previousKeyHash) {
                        C1_2.u(previousKeyHash, composer, previousKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, previousMaterialized, setModifier)
                    // The left arrow icon is built once and cached.
                    var arrowLeft = AppAppearance.keyboardArrowLeft
                    // Like the bar chart, this vector is kept in a static field filled on first
                    // use, so later compositions skip the build entirely.
                    if (arrowLeft == null) {
                        val image2 = ImageVectorBuilder("AutoMirrored.Rounded.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fill = ColorPainter(Color2.black)
                        val arrowPath = B_2()
                        arrowPath.j(14.71f, 15.88f)
                        arrowPath.h(10.83f, 12.0f)
                        arrowPath.i(3.88f, -3.88f)
                        arrowPath.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        arrowPath.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        arrowPath.h(8.71f, 11.3f)
                        arrowPath.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        arrowPath.i(4.59f, 4.59f)
                        arrowPath.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        arrowPath.e(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                        arrowPath.c()
                        ImageVectorBuilder.addPath(image2, arrowPath.v, fill)
                        arrowLeft = image2.build()
                        AppAppearance.keyboardArrowLeft = arrowLeft
                    }
                    val period = this.state as TimeUnitBudget
                    // Content description for the arrow. For example, a period label of "Month"
                    // yields "Previous month", and the same lower-casing builds "Next month"
                    // below.
                    val previousLabel = "Previous " + period.label.lowercase()
                    val previousTint = ColorScheme.textSecondary(composer)
                    IconKt.icon(arrowLeft, previousLabel, androidx.compose.foundation.layout.d_2.j(Modifier, iconSize), previousTint, composer, 384, 0)
                    composer.endGroup(true)
                    val nextSize = androidx.compose.foundation.layout.d_2.j(Modifier, buttonSize)
                    composer.startReplaceGroup(360214104)
                    val nextChanged = composer.changed(onPeriodShift)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext == empty) {
                        onNext = CallbackLambda(23, onPeriodShift)
                        composer.updateRememberedValue(onNext)
                    }
                    composer.endGroup(false)
                    val nextModifier = androidx.compose.foundation.a_2.d(nextSize, this.flag, null, onNext as Callback<Unit>, 6)
                    val nextBoxPolicy = BoxMeasurePolicy.create(topStart, false)
                    val nextKeyHash = composer.compoundKeyHash
                    val nextLocalMap = composer.currentCompositionLocalMap()
                    val nextMaterialized = ModifierComposer.materialize(composer, nextModifier)
                    if (!hasApplier) {
                        ComposerUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, nextBoxPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, nextLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != nextKeyHash) {
                        C1_2.u(nextKeyHash, composer, nextKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, nextMaterialized, setModifier)
                    val icon = MoneyScreens.nextArrowIcon()
                    val text2 = "Next " + period.label.lowercase()
                    // The next arrow is drawn at full alpha when flag is true and at 28% alpha of
                    // the secondary text colour when it is false.
                    val colorIcon = Color2.withAlpha(if (this.flag) 1.0f else 0.28f, ColorScheme.textSecondary(composer))
                    IconKt.icon(icon, text2, androidx.compose.foundation.layout.d_2.j(Modifier, iconSize), colorIcon, composer, 384, 0)
                    composer.endGroup(true)
                    // Closes the outer row node, so every box and row opened in this branch is now
                    // paired with an end.
                    composer.endGroup(true)
                }
        }
    }

    /**
     * Icon-and-label row for kind 4. value is the ImageVector, handler is the label text, state is
     * a State holding a Color, and flag picks the larger variant.
     */
    private fun renderLabeledRow(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // flag chooses between two pairs of modifier values: 6 and 8 when set, 9 and 5
            // otherwise.
            val rowModifier = androidx.compose.foundation.layout.a_2.j(Modifier, if (this.flag) 6f else 9f, if (this.flag) 8.0f else 5.0f)
            // Items are separated by 5 units through the spaced arrangement and centred
            // vertically.
            val rowPolicy = RowMeasurePolicy.create(SpacedAlignedArrangement(5f, true, SpacingAlignment()), Alignment.centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierComposer.materialize(composer, rowModifier)
            val nodeFactory = ComposeNodeFactory2.nodeFactory
            if (composer.applier !is Applier<*>) {
                ComposerUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(composer, rowPolicy, ComposeNodeFactory2.setMeasurePolicy)
            ComposerUtils.set(composer, localMap, ComposeNodeFactory2.setCompositionLocalMap)
            val setKeyHash = ComposeNodeFactory2.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                C1_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUtils.set(composer, materialized, ComposeNodeFactory2.setModifier)
            val colorState = this.state as State<*>
            // The icon tint and the text colour both read the same state, so the two always match.
            // Each is the Color's packed value converted to a Long.
            val iconTint = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
            val iconModifier = androidx.compose.foundation.layout.d_2.j(Modifier, if (this.flag) 16.0f else 14.0f)
            IconKt.icon(this.value as ImageVector, null, iconModifier, iconTint, composer, 48, 0)
            val textColor = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
            val labelBase = (composer.consume(Typography2.local) as Typography).labelSmall
            // Large variant: 16 unit icon, 13 sp text, 16 sp line height. Small variant: 14 unit
            // icon, 11 sp text, 14 sp line height.
            val fontSize = TextUnit.sp(if (this.flag) 13 else 11)
            val lineHeight = if (this.flag) TextUnit.sp(16) else TextUnit.sp(14)
            val textStyle2 = TextStyle.copyWith(labelBase, 0L, fontSize, FontWeight.semiBold, null, null, 0L, lineHeight, null, null, 16646137)
            val textAlign = TextAlign(3)
            TextKt.text(this.handler as String, null, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null, textStyle2, composer, 0,
                    3120, 54778)
            composer.endGroup(true)
        }
    }
}

/**
 * The edit-expense form (its own file before, under the same class name as the merged kinds above).
 * Form values are read from formState and tagsState on every composition, so writes to those
 * states by the view model redraw the form; maxAmount is only forwarded to the save button
 * content.
 */
class ExpenseEditScreenContent(
    private val maxAmount: Double,
    private val viewModel: ExpenseViewModel,
    private val formState: MutableState<EditExpenseUiState>,
    private val tagsState: MutableState<List<Tag>>,
    private val transactionType: TransactionType,
    private val categories: List<Tag>,
    private val onTimeClick: () -> Unit,
    private val onDateClick: () -> Unit,
    private val onSubmit: () -> Unit,
    private val enabled: Boolean
) {

    /**
     * Lays out a fixed type selector at the top, a scrolling form in the middle and the cancel and
     * save row at the bottom, sized from the constraints in scope. Every edit callback goes to a
     * view model method and never writes formState directly, so the form changes only through the
     * view model.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // BoxWithConstraintsScope is used to determine the screen width and adjust the layout accordingly
        val screenWidth = scope.maxWidth
        // 700 dp breakpoint. At a maxWidth of 600 dp the layout is compact, with 32 dp fields and
        // 46 dp grid cells; at 800 dp the fields are 38 dp and the cells 54 dp.
        val isCompactWidth = screenWidth < 700.dp
        val fieldHeight = if (isCompactWidth) 32.dp else 38.dp

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Choosing a type calls setTransactionType. The selection shown comes from the
            // constructor's transactionType, not from formState, so it changes only when a new
            // instance is built with another type.
            TransactionTypeSelector(selectedType = transactionType, onSelect = viewModel::setTransactionType)
            Spacer(modifier = Modifier.height(7.dp))
            // Scrollable form area above the fixed button row
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).formContainer(),
                verticalArrangement = LayoutArrangement.spacedBy(8.dp)
            ) {
                // Payment clicks reuse onTimeClick, the same callback TransactionEditor receives
                // for its time field.
                AmountField(
                    value = formState.value.amount,
                    paymentMethod = formState.value.paymentMethod,
                    expenseDate = formState.value.expenseDate,
                    isCompact = isCompactWidth,
                    onValueChange = viewModel::setAmount,
                    onPaymentMethodChange = viewModel::setPaymentMethod,
                    onPaymentClick = onTimeClick
                )
                // tags lists every available tag from tagsState, while selectedTags comes from the
                // form state. categories here is the full list, unlike the grid below.
                TransactionEditor(
                    title = formState.value.title,
                    categoryId = formState.value.categoryId,
                    categoryDisplay = formState.value.categoryDisplay,
                    expenseDate = formState.value.expenseDate,
                    paymentMethod = formState.value.paymentMethod,
                    selectedTags = formState.value.selectedTags,
                    note = formState.value.note,
                    categories = categories,
                    tags = tagsState.value,
                    fieldHeight = fieldHeight,
                    onTitleChange = viewModel::setTitle,
                    onCategoryChange = viewModel::selectCategory,
                    onTimeClick = onTimeClick,
                    onDateClick = onDateClick,
                    onPaymentMethodChange = viewModel::setPaymentMethod,
                    onTagToggle = viewModel::toggleTag,
                    onNoteChange = viewModel::setNote
                )

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    verticalAlignment = UiAlignment.CenterVertically
                ) {
                    Text(
                        "Quick categories",
                        modifier = Modifier.weight(1f),
                        color = titleTextColor(),
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = TextFontWeight.SemiBold)
                    )
                    // Only this label's text depends on the transaction type; the row has no click
                    // handler.
                    Text(
                        if (transactionType == TransactionType.INCOME) "Income sources" else "All categories",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // Repeats the 700 dp test behind isCompactWidth, so the grid cells and the field
                // heights switch together.
                val height = if (screenWidth < 700.dp) 46.dp else 54.dp
                // Only the first eight categories are offered. A shorter list is shown whole, and
                // picking a cell goes to the same selectCategory as the editor's category field.
                CategoryGrid(categories.take(8), formState.value.categoryId, height, viewModel::selectCategory)

                // Error message, if any
                (formState.value.validationError ?: formState.value.error)?.let {
                    // validationError wins over error when both are set. When both are null, no
                    // text is added.
                    Text(
                        it,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = errorTextColor(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(2.dp))
            }
            Spacer(Modifier.height(7.dp))
            // The weights 0.85 and 1.25 split the width left after the 8 dp gap. On a 400 dp row
            // that leaves 392 dp, giving about 158.7 dp to cancel and 233.3 dp to save.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = LayoutArrangement.spacedBy(8.dp)
            ) {
                // The outlined button calls onSubmit directly; it is the same callback the save
                // button hands to viewModel.save.
                OutlinedButton(
                    onClick = onSubmit,
                    modifier = Modifier.weight(0.85f).height(48.dp),
                    shape = RoundedCornerShape(11.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.secondary),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 8.dp)
                ) {
                    CancelButtonContent()
                }
                // Enabled comes only from the constructor flag, not from the form contents. Income
                // uses incomeColor with white content, and other types use the primary colour with
                // ExpenseButtonContentColor.
                Button(
                    onClick = { viewModel.save(onSubmit) },
                    modifier = Modifier.weight(1.25f).height(48.dp),
                    enabled = enabled,
                    shape = RoundedCornerShape(11.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (transactionType == TransactionType.INCOME) incomeColor() else MaterialTheme.colorScheme.primary,
                        contentColor = if (transactionType == TransactionType.INCOME) Color.White else ExpenseButtonContentColor
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 10.dp)
                ) {
                    // SaveButtonContent receives the formState object itself rather than its
                    // current value, together with the type and maxAmount.
                    SaveButtonContent(transactionType, maxAmount, formState)
                }
            }
            Spacer(Modifier.height(3.dp))
        }
    }
}
