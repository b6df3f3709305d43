/*
 * Supplies composable bodies for several screens from one Function3 and picks the body by the
 * variant fixed at construction. Variant 0 draws a fund card with two dialog triggers, 1 an
 * expense history view, 2 a recent-expenses section, 3 security settings rows, and any other value
 * the upgrade paywall. The public constructors put their arguments into the same five untyped
 * fields in an order that depends on the variant, and invoke casts them back, so a field's meaning
 * depends on the variant. Each branch first checks whether it may skip, and otherwise caches its
 * callbacks in remembered slots so that later recompositions reuse them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.fund.ui

import Q0.*

import S.*

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.actions.StateAction
import app.common.PaywallDivider
import app.common.StateCallback
import app.components.EmptyState
import app.components.FundListSheet
import app.components.SectionHeader
import app.expense.ui2.ExpensesViewModel
import app.dashboard.HomeUiState as FundsUiState
import app.expense.ui2.HistoryFilters
import app.history.ui.ExpenseContent
import app.settings.LockGracePicker
import app.settings.SecurityToggleAction
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.ToggleRow
import app.theme.appColors
import app.theme.appGradients
import app.theme.emptyStateTint
import app.theme.dividerColor
import app.theme.sectionTitleColor
import app.theme.supportingTextColor
import app.upgrade.FeatureList
import app.upgrade.PlanOptions
import app.upgrade.PlusPlanCard
import app.upgrade.UpgradeActions
import app.upgrade.UpgradeSections
import app.upgrade.UpgradeTopBar
import app.ui.paywall.UpgradeUiState
import com.galvivik.app.domain.model.Expense
import com.galvivik.app.domain.model.Fund
import com.galvivik.app.domain.model.HistorySummary

/**
 * Only the secondary constructors below set these fields, so each cast in invoke relies on the
 * argument order chosen there.
 */
class FundScreenContent private constructor(
    val variant: Int,
    val primary: Any?,
    val onAction: Any?,
    val viewModel: Any?,
    val state: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Settings variant (3): the UI state goes to primary, the context to onAction, the dialog
     * state to viewModel and the settings view model to state.
     */
    constructor(settings: SettingsUiState, context: Context, settingsViewModel: SettingsViewModel, dialogState: MutableState<*>) :
        this(3, settings, context, dialogState, settingsViewModel)

    /**
     * Fund card variant (0): the fund goes to primary, the click handler to onAction, and the two
     * dialog states go to viewModel and state.
     */
    constructor(fund: Fund, onClick: () -> Unit, firstDialog: MutableState<*>, secondDialog: MutableState<*>) :
        this(0, fund, onClick, firstDialog, secondDialog)

    /**
     * Recent-expenses variant (2): the order differs from the parameter list. The expenses view
     * model goes to primary, onAdd to onAction, the selection to viewModel and the UI state to
     * state.
     */
    constructor(onAdd: () -> Unit, expensesViewModel: ExpensesViewModel, uiState: MutableState<*>, selection: MutableState<*>) :
        this(2, expensesViewModel, onAdd, selection, uiState)

    /**
     * Caller-chosen variant. Variant 1 expects viewModel and state to be State objects and primary
     * to be a click lambda. The paywall branch expects primary to be UpgradeActions, viewModel a
     * List and state a State.
     */
    constructor(onAction: () -> Unit, primary: Any?, viewModel: Any?, state: MutableState<*>, variant: Int) :
        this(variant, primary, onAction, viewModel, state)

    /**
     * Only the paywall branch reads p1, as the scaffold's PaddingValues; the other branches ignore
     * it.
     */
    override fun invoke(
        p1: Any?,
        q: Composer,
        i: Int,
    ) {
        when (variant) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((i and 0x11) == 16) && q.skipping) {
                    q.skipToGroupEnd()
                } else {
                    // Each callback has its own replace group, so its remembered slot keeps a
                    // fixed position. No keys are compared, so the StateAction is built on the
                    // first composition and reused afterwards with the dialog state captured then.
                    q.startReplaceGroup(-2133164274)
                    var onShowPrimaryDialog = q.rememberedValue()
                    if (onShowPrimaryDialog === Composer.Empty) {
                        onShowPrimaryDialog = StateAction(viewModel as MutableState<*>, 14)
                        q.updateRememberedValue(onShowPrimaryDialog)
                    }
                    q.endReplaceGroup()
                    q.startReplaceGroup(-2133163245)
                    var onShowSecondaryDialog = q.rememberedValue()
                    if (onShowSecondaryDialog === Composer.Empty) {
                        onShowSecondaryDialog = StateAction(state as MutableState<*>, 15)
                        q.updateRememberedValue(onShowSecondaryDialog)
                    }
                    q.endReplaceGroup()
                    // Both remembered StateActions are cast to () -> Unit, so StateAction must be
                    // usable as a no-argument lambda.
                    FundCard(primary as Fund, onAction as (() -> Unit), onShowPrimaryDialog as (() -> Unit), onShowSecondaryDialog as (() -> Unit), q, 3456)
                }
            }
            1 -> {
                // The current values of both State objects are read on every run, so the summary
                // and filters passed on are always the latest ones.
                if (((i and 0x11) == 16) && q.skipping) q.skipToGroupEnd() else ExpenseContent((viewModel as State<*>).value as HistorySummary, (state as State<*>).value as HistoryFilters, onAction as (() -> Unit), primary as (() -> Unit), q, 0)
            }
            2 -> {
                if (((i and 0x11) == 16) && q.skipping) {
                    q.skipToGroupEnd()
                } else {
                    val uiState = state as State<*>
                    // The empty check opens one of two replace groups with different keys.
                    // Switching between the empty message and the list therefore drops the other
                    // subtree's slots instead of reusing them.
                    if ((uiState.value as FundsUiState).recentExpenses.isEmpty()) {
                        q.startReplaceGroup(953604702)
                        // Column node holding the section header and the empty-state message.
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, q, 0)
                        val compositeKeyHash = q.compoundKeyHash
                        val localMap = q.currentCompositionLocalMap
                        val materialized = q.materializeModifier(Modifier)
                        val factory = ComposeUiNode.Constructor
                        // A composer whose applier is not an Applier cannot build UI nodes, so
                        // composition stops here through invalidApplier.
                        if (q.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        // A new node is created from the factory only while inserting. Otherwise
                        // the existing node is reused and only the properties set below are
                        // updated.
                        q.startReusableNode()
                        if (q.inserting) {
                            q.createNode(factory)
                        } else {
                            q.useNode()
                        }
                        Updater<ComposeUiNode>(q).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(q).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is written only on insertion or when it differs
                        // from the hash remembered last pass. An unchanged hash causes no node
                        // update.
                        if (q.inserting || q.rememberedValue() != compositeKeyHash) {
                            q.updateRememberedValue(compositeKeyHash)
                            q.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(q).set(materialized, ComposeUiNode.SetModifier)
                        // The header and empty state are emitted inside the node, so they become
                        // its children until endNode closes it.
                        SectionHeader("Recent", "History", onAction as (() -> Unit), q, 54)
                        EmptyState("No transactions yet", "Use the add button to log your first expense.", appColors(q).emptyStateTint, q, 54)
                        q.endNode()
                    } else {
                        q.startReplaceGroup(954031138)
                        val expenses = (uiState.value as FundsUiState).recentExpenses
                        q.startReplaceGroup(-2047427982)
                        val expensesViewModel = primary as ExpensesViewModel
                        // The delete callback is rebuilt whenever the view model instance changes,
                        // so it never points at an older view model. Otherwise the remembered
                        // reference is reused.
                        val viewModelChanged = q.changedInstance(expensesViewModel)
                        var onDelete = q.rememberedValue()
                        if (viewModelChanged || onDelete === Composer.Empty) {
                            onDelete = expensesViewModel::deleteExpense
                            q.updateRememberedValue(onDelete)
                        }
                        q.endReplaceGroup()
                        q.startReplaceGroup(-2047425967)
                        var onSelect = q.rememberedValue()
                        if (onSelect === Composer.Empty) {
                            // Has no key, so this select callback is created once for the slot and
                            // kept afterwards.
                            onSelect = StateCallback(viewModel as MutableState<*>, 26)
                            q.updateRememberedValue(onSelect)
                        }
                        q.endReplaceGroup()
                        // The list sheet receives the recent expenses together with the add,
                        // delete and select callbacks built above.
                        FundListSheet(expenses, onAction as (() -> Unit), onDelete as ((Expense) -> Unit), onSelect as ((Any?) -> Any?), q, 0x00000C00)
                    }
                    // Closes whichever of the two branch groups was opened.
                    q.endReplaceGroup()
                }
            }
            3 -> {
                if (((i and 0x11) == 16) && q.skipping) {
                    q.skipToGroupEnd()
                } else {
                    val ui = primary as SettingsUiState
                    val fingerprintLock = ui.biometricEnabled
                    q.startReplaceGroup(784285767)
                    val ctx = onAction as Context
                    // The fingerprint callback depends on both the context and the settings view
                    // model, and a change to either rebuilds it.
                    val contextChanged = q.changedInstance(ctx)
                    val settingsViewModel = state as SettingsViewModel
                    val keysChanged = contextChanged or q.changedInstance(settingsViewModel)
                    var onFingerprintChange = q.rememberedValue()
                    val dialogState = viewModel as MutableState<*>
                    if (keysChanged || onFingerprintChange === Composer.Empty) {
                        // This toggle passes 0 as the last argument. The ask-on-open toggle below
                        // builds the same action with 1.
                        onFingerprintChange = SecurityToggleAction(settingsViewModel, ctx, dialogState, 0)
                        q.updateRememberedValue(onFingerprintChange)
                    }
                    q.endReplaceGroup()
                    ToggleRow("Fingerprint lock", "Protect access with biometric authentication.", fingerprintLock, onFingerprintChange as ((Boolean) -> Unit), q, 0x00000036)
                    S.j0_2.d(null, 0.0f, dividerColor(q), q, 0, 3)
                    q.startReplaceGroup(784296395)
                    // Uses the same two keys as the fingerprint callback, checked again because
                    // this callback has its own group.
                    val askKeysChanged = q.changedInstance(ctx) or q.changedInstance(settingsViewModel)
                    var onAskChange = q.rememberedValue()
                    if (askKeysChanged || onAskChange === Composer.Empty) {
                        onAskChange = SecurityToggleAction(settingsViewModel, ctx, dialogState, 1)
                        q.updateRememberedValue(onAskChange)
                    }
                    q.endReplaceGroup()
                    ToggleRow("Ask on every open", "Require biometric unlock when you return to RAAS.", ui.biometricOnEveryOpen, onAskChange as ((Boolean) -> Unit), q, 0x00000036)
                    // This group opens whether or not the grace picker shows, which keeps later
                    // slot positions aligned when the condition changes.
                    q.startReplaceGroup(784299082)
                    // The extra divider and the grace picker appear only when both flags are on.
                    // For example, with fingerprint lock enabled but ask-on-every-open off,
                    // neither shows.
                    if (ui.biometricEnabled && ui.biometricOnEveryOpen) {
                        S.j0_2.d(null, 0.0f, dividerColor(q), q, 0, 3)
                        q.startReplaceGroup(784306032)
                        val graceKeyChanged = q.changedInstance(settingsViewModel)
                        var onGraceChange = q.rememberedValue()
                        if (graceKeyChanged || onGraceChange === Composer.Empty) {
                            // The bound method reference is rebuilt only when the settings view
                            // model instance changes.
                            val setGrace: (Int) -> Unit = settingsViewModel::setLockGraceSeconds
                            onGraceChange = setGrace
                            q.updateRememberedValue(onGraceChange)
                        }
                        q.endReplaceGroup()
                        LockGracePicker(ui.lockGraceSeconds, onGraceChange as ((Int) -> Unit), q, 0)
                    }
                    q.endReplaceGroup()
                    S.j0_2.d(null, 0.0f, dividerColor(q), q, 0, 3)
                    q.startReplaceGroup(784315597)
                    val soundKeyChanged = q.changedInstance(settingsViewModel)
                    var onSoundChange = q.rememberedValue()
                    if (soundKeyChanged || onSoundChange === Composer.Empty) {
                        // Same pattern as the grace callback: rebuilt only for a new view model
                        // instance.
                        val setSound: (Boolean) -> Unit = settingsViewModel::setSoundOnUnlock
                        onSoundChange = setSound
                        q.updateRememberedValue(onSoundChange)
                    }
                    q.endReplaceGroup()
                    ToggleRow("Unlock sound", "Play a short chime when RAAS unlocks.", ui.soundOnUnlock, onSoundChange as ((Boolean) -> Unit), q, 0x00000036)
                }
            }
            else -> {
                // Paywall branch: the scaffold padding arrives as p1 and is applied before the
                // background and scrolling.
                val padding = p1 as PaddingValues
                var dirty = i
                // If the caller passed no change bits for the padding, the composer's own
                // comparison fills them in before the skip test: 4 when the padding changed, 2
                // when it did not.
                if ((i and 6) == 0) dirty = i or (if (q.changed(padding)) 4 else 2)
                if (((dirty and 0x13) == 18) && q.skipping) {
                    q.skipToGroupEnd()
                } else {
                    // Scrolling column inside the scaffold padding, drawn over the background gradient.
                    val scrolling = l6.c_2.m(
                        Modifier.fillMaxSize().padding(padding)
                            .background(n2.j.j(appGradients(q).screenBackground, 0.0f, 0.0f, 14)),
                        l6.c_2.l(q),
                    ).padding(horizontal = 16.dp)
                    // This padding comes after the scroll modifier, so the top and bottom gaps are
                    // part of the scrolled content.
                    val columnModifier = scrolling.padding(top = 8.dp, bottom = 20.dp)
                    // Children are stacked top to bottom, start-aligned and spaced 14 dp apart.
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.Start, q, 6)
                    val compositeKeyHash = q.compoundKeyHash
                    val localMap = q.currentCompositionLocalMap
                    val materialized = q.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (q.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    q.startReusableNode()
                    if (q.inserting) {
                        q.createNode(factory)
                    } else {
                        q.useNode()
                    }
                    Updater<ComposeUiNode>(q).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(q).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (q.inserting || q.rememberedValue() != compositeKeyHash) {
                        q.updateRememberedValue(compositeKeyHash)
                        q.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(q).set(materialized, ComposeUiNode.SetModifier)
                    UpgradeTopBar(onAction as (() -> Unit), q, 0)
                    val s = state as State<*>
                    // The current plan decides between the Plus card and the plan options. Each
                    // branch has its own group key, and the endReplaceGroup after closes whichever
                    // one opened.
                    if ((s.value as UpgradeUiState).plan.isPlus) {
                        q.startReplaceGroup(-75171250)
                        PlusPlanCard(s.value as UpgradeUiState, q, 0)
                    } else {
                        q.startReplaceGroup(-75169769)
                        PlanOptions(s.value as UpgradeUiState, primary as UpgradeActions, q, 0)
                    }
                    q.endReplaceGroup()
                    val typographyLocal = S.x2_2.a
                    // Both section titles are derived from this same typography entry with the
                    // same weight override, so they render alike.
                    val titleStyle = (q.consume(typographyLocal) as S.w2_2).h
                    val titleWeight = V0.z_2.C
                    val plusTitleStyle = Q0.J_2.a(titleStyle, 0L, 0L, titleWeight, null, null, 0L, 0L, null, null, 16777211)
                    val plusTitleColor = sectionTitleColor(q)
                    S.r2_2.b(
                        "Everything in Plus",
                        Modifier.padding(start = 4.dp, top = 2.dp), plusTitleColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, plusTitleStyle, q, 54, 0, 65528,
                    )
                    PaywallDivider(Modifier.fillMaxWidth(1.0f), UpgradeSections.everythingInPlus, q, 0x00000036)
                    // The typography is read again from the composition local for the second title
                    // rather than reusing titleStyle.
                    val compareTitleStyle = Q0.J_2.a((q.consume(typographyLocal) as S.w2_2).h, 0L, 0L, titleWeight, null, null, 0L, 0L, null, null, 16777211)
                    val compareTitleColor = sectionTitleColor(q)
                    S.r2_2.b(
                        "Free vs Plus", Modifier.padding(start = 4.dp, top = 2.dp), compareTitleColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, compareTitleStyle, q, 54, 0, 65528,
                    )
                    // The comparison rows come from the list stored in the viewModel field.
                    FeatureList(viewModel as List<*>, q, 0)
                    // The closing note uses a different typography entry and the supporting text
                    // color.
                    val noteStyle = (q.consume(typographyLocal) as S.w2_2).l
                    val noteColor = supportingTextColor(q)
                    S.r2_2.b(
                        "Your Free plan stays active until you upgrade. Subscriptions are billed securely through Google Play in your local currency and can be cancelled anytime.",
                        B.e_2.j(Modifier.fillMaxWidth(1.0f)).padding(start = 8.dp, top = 2.dp, end = 8.dp),
                        noteColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0,
                        false, 0, 0, null, noteStyle, q, 6, 0, 65016,
                    )
                    // Closes the column node; every element emitted since it opened is its child.
                    q.endNode()
                }
            }
        }
    }
}
