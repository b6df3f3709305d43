/*
 * Renders one of twelve composable UI fragments, chosen by caseIndex, for the expense, dashboard,
 * fund, savings, tags, settings and upgrade screens. A single ContentLambda object carries two
 * captured values, primary and secondary. On each call, invoke casts receiver, composerArg, flags
 * and the captured values to the types the selected case needs; a mismatch throws a
 * ClassCastException. Every case tests bits of flags and calls composer.B() to choose between
 * emitting content and calling composer.Q(). Several cases build nested layout nodes inline and
 * cache view-model callbacks through composer.L() and composer.g0().
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.expense.ui

import Q0.*

import W.*
import S.*

import androidx.compose.foundation.layout.LayoutWeightElement
import app.theme.AppColors
import app.theme.ThemeColors as ColorScheme
import com.galvivik.app.domain.model.FundOverview
import com.galvivik.app.domain.model.SavingsRange
import com.galvivik.app.domain.model.Tag
import app.ui.components.UiComponents
import app.dashboard.DashboardViewModel
import app.voice.AddExpenseUiState
import app.voice.VoiceEntryViewModel
import fund.FundComposables
import app.expense.ui2.SavingsViewModel
import app.amounts.AmountSections
import app.settings.SettingsComposables
import app.settings.SettingsSection
import settings.SettingsStateAction
import app.settings.SettingsUiState
import app.settings.geminiKeyEnabled
import app.settings.openAIKeyEnabled
import app.voice.updateEditPaymentMethod
import app.tags.ui.TagUi
import app.ui.paywall.PlanComparison
import upgrade.UpgradeComposables
import app.ui.paywall.UpgradeUiState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Composable content lambdas used by several screens; [caseIndex] selects the content,
 * [primary] and [secondary] carry the captured values.
 */
class ContentLambda(
    @JvmField val primary: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondary: Any?
) : z6.f_2 {
    /**
     * Dispatches on caseIndex, and any value outside 0..11 (negative ones included) falls to the
     * else branch. In every case flags must be a boxed Int, and composerArg must be a W.q_2, or
     * the cast throws. Every branch returns unit, so the result never depends on what was drawn.
     * Across the cases, each composer.W call is matched by a composer.s(false), and each
     * composer.a0 by a composer.s(true). Keep new groups paired the same way and closed in reverse
     * order of opening.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        // The stored-value checks below compare against this object by identity (===). When they
        // match, the callback or action is built and stored with composer.g0.
        val empty: Any = W.m_2.a
        val modifier = i0.n_2.v
        val unit = l6.z_2.a
        // Case 0 and case 3 get a content lambda as receiver. The others get a layout or item
        // scope that is cast but not otherwise used.
        return when (caseIndex) {
            0 -> {
                val content = receiver as z6.e_2
                val composer = composerArg as W.q_2
                var changed = flags as Int
                // When neither 0x2 nor 0x4 is set, one of them is added from composer.j(content).
                // For flags 0 this gives 0x4 if composer.j returns true, otherwise 0x2. Flags that
                // already carry 0x2 or 0x4 are left unchanged.
                if ((changed and 0x6) == 0) changed = changed or (if (composer.j(content)) 0x4 else 0x2)
                // Content is emitted unless the masked bits equal exactly 0x12 and composer.B()
                // returns true. Example: changed 0x14 masks to 0x10, which is not 0x12, so content
                // is emitted without calling B. Changed 0x12 masks to 0x12, so B decides.
                if ((changed and 0x13) != 0x12 || !composer.B()) {
                    composer.W(2011519616)
                    // The literal "0" is drawn only when H6.k_2.K0 returns true for primary. That
                    // text uses secondary as its Q0.J_2 argument, so secondary must have that
                    // type.
                    if (H6.k_2.K0(primary as String)) {
                        S.r2_2.b("0", null, ColorScheme.placeholder(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, secondary as Q0.J_2, composer, 6, 0, 65530)
                    }
                    composer.s(false)
                    // The wrapped content always runs after the optional "0", even when K0 returns
                    // false. Only the low bits of changed are passed on: 0x14 and 0xe gives 0x4.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.Q()
                }
                unit
            }

            // Case 1 takes AppColors as primary and a z6.a_2 as secondary. It never tests flags
            // and never calls composer.Q(), so it emits on every invocation.
            1 -> {
                val scope = receiver as AnimatedVisibilityScope
                val composer = composerArg as W.q_2
                @Suppress("UNUSED_VARIABLE")
                val unusedChanged = flags as Int
                val decorated = i0.a_2.b(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), B.U_2(3, 5))
                val padding = 14f
                // The same value, 14, goes both to a_2.j here and to H.e_2.a for the card shape
                // below, so changing padding changes both.
                val padded = androidx.compose.foundation.layout.a_2.j(decorated, padding, 8f)
                val measurePolicy = B.q_2.e(i0.b_2.w, false)
                val keyHash = composer.P
                val localMap = composer.o()
                val materialized = i0.a_2.d(composer, padded)
                val factory = H0.j.b
                // Emits the layout node inline, the way the layout composables do
                if (composer.a_3 !is Applier<*>) {
                    W.d_2.K()
                    throw NullPointerException()
                }
                // The node is opened with composer.n(factory) when composer.O is true and with
                // composer.j0() otherwise. After that come the measure policy, the local map, the
                // conditional key hash and the materialized modifier, each paired with its own
                // H0.j value.
                composer.a0()
                if (composer.O) {
                    composer.n(factory)
                } else {
                    composer.j0()
                }
                W.d_2.W(composer, measurePolicy, H0.j.f)
                W.d_2.W(composer, localMap, H0.j.e)
                val setKeyHash = H0.j.g
                // The key-hash call runs when composer.O is true or the value read by composer.L()
                // differs from keyHash. When an existing node already holds the same hash, the
                // call is skipped.
                if (composer.O || composer.L() != keyHash) {
                    com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                W.d_2.W(composer, materialized, H0.j.d)
                val shape = H.e_2.a(padding)
                val colors = primary as AppColors
                val containerColor = colors.surface
                // The border is built from colors.border with the factor 0.3 and the width
                // argument 1.
                val border = l3.d_2.c(1f, p0.u_2.b(0.3f, colors.border))
                // The card's inner content comes from AnimatedCardContent(colors, secondary),
                // keyed by the number passed to e0.g_2.c. The composer.s(true) that follows closes
                // the node opened by composer.a0 above.
                S.U1.a(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), shape, containerColor, 0L, 0.0f, 6f, border,
                    e0.g_2.c(1956300712, AnimatedCardContent(colors, secondary as z6.a_2), composer), composer, 12779526, 24)
                composer.s(true)
                unit
            }

            // Case 2 draws a "Payment method" heading, then the picker for the edit payment method
            // from AddExpenseUiState. secondary must be a VoiceEntryViewModel.
            2 -> {
                val scope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                // The skip test for the scoped cases uses mask 0x11. Flags 0x10 masks to 0x10, so
                // composer.B() decides. Flags 0x11 or 0x00 mask to something else, so content is
                // emitted.
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    S.r2_2.b("Payment method", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.m(S.x2_2.a) as S.w2_2).h, composer, 6, 0, 65534)
                    val paymentMethod = (primary as AddExpenseUiState).editPaymentMethod
                    composer.W(-528380480)
                    val viewModel = secondary as VoiceEntryViewModel
                    val viewModelChanged = composer.j(viewModel)
                    var onSelect = composer.L()
                    // The bound reference to updateEditPaymentMethod is rebuilt and stored only
                    // when composer.j reports the view model as changed, or when the stored value
                    // is still `empty`. Otherwise the stored reference is reused.
                    if (viewModelChanged || onSelect === empty) {
                        onSelect = viewModel::updateEditPaymentMethod
                        composer.g0(onSelect)
                    }
                    composer.s(false)
                    // The cast to z6.c_2 relies on the stored value being the reference stored
                    // above. A different object left in that slot would fail here.
                    MainScreenContent.paymentMethodPicker(paymentMethod, onSelect as z6.c_2, null, composer, 0)
                } else composer.Q()
                unit
            }

            // Case 3 builds a row: an icon from primary (an ImageVector), a spacer, a weighted box
            // holding the receiver content, and an optional trailing lambda from secondary.
            3 -> {
                val content = receiver as z6.e_2
                val composer = composerArg as W.q_2
                var changed = flags as Int
                // Same flag adjustment as case 0. Bit 0x4 or 0x2 comes from composer.j(content)
                // when neither is set yet.
                if ((changed and 0x6) == 0) changed = changed or (if (composer.j(content)) 0x4 else 0x2)
                if ((changed and 0x13) != 0x12 || !composer.B()) {
                    val filled = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.d(modifier,
                        1.0f), 1.0f)
                    val padding = 14f
                    val padded = androidx.compose.foundation.layout.a_2.k(filled, padding, 0.0f, 2)
                    val vertical = i0.b_2.F
                    val rowPolicy = B.s0_2.b(B.l_2.a, vertical, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, padded)
                    val factory = H0.j.b
                    val hasApplier = composer.a_3 is Applier<*>
                    // hasApplier is computed once and checked again before the nested box node, so
                    // both nodes need the same condition.
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = H0.j.e
                    W.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, materialized, setModifier)
                    val tint = ColorScheme.onSurface(composer)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(modifier, 23f)
                    S.X_2.b(primary as ImageVector, null, iconModifier, tint, composer, 432, 0)
                    // The spacer after the icon reuses padding, so its width changes together with
                    // the row's horizontal padding.
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, padding))
                    if (!(1.0f > 0.0f)) {
                        val message = "invalid weight ${1.toFloat()}; must be greater than zero"
                        throw IllegalArgumentException(message.toString())
                    }
                    // The box gets a LayoutWeightElement built from H6.l_2.J(1.0f,
                    // Float.MAX_VALUE) and the flag true. The content lambda goes inside this box.
                    val element = LayoutWeightElement(H6.l_2.J(1.0f, Float.MAX_VALUE), true)
                    val boxPolicy = B.q_2.e(i0.b_2.y, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.o()
                    val boxModifier = i0.a_2.d(composer, element)
                    // The nested box is opened with the same factory and setters as the row, and
                    // it is closed by the composer.s(true) right after the content runs.
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, boxPolicy, setMeasurePolicy)
                    W.d_2.W(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.L() != boxKeyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    W.d_2.W(composer, boxModifier, setModifier)
                    // changed and 0xe carries only the bits set for the content lambda, for
                    // example 0x4 when composer.j returned true.
                    content.invoke(composer, changed and 0xe)
                    composer.s(true)
                    composer.W(164758736)
                    // A null secondary skips both the 10-unit spacer and the trailing call. The
                    // W/s(false) pair around this part is still emitted either way.
                    val trailing = secondary as z6.e_2?
                    if (trailing != null) {
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 10f))
                        trailing.invoke(composer, 0)
                    }
                    composer.s(false)
                    // This closes the row node. The box was already closed before the trailing
                    // part.
                    composer.s(true)
                } else composer.Q()
                unit
            }

            // Case 4 reads the current values of two State objects, an overview and a list, and
            // passes them to the fund overview card. Reading State.value during composition ties
            // this item to later changes of those states.
            4 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    // If either state holds a value of another type, the cast fails here at
                    // composition time.
                    FundComposables.overviewCard(
                        (primary as State<*>).value as FundOverview,
                        (secondary as State<*>).value as List<*>,
                        composer,
                        0
                    )
                } else composer.Q()
                unit
            }

            // Case 5 takes the selected SavingsRange from the State in secondary and a
            // SavingsViewModel as primary, which supplies setRange as the selection callback.
            5 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    val selected = (secondary as State<*>).value as SavingsRange
                    composer.W(-1261995203)
                    val viewModel = primary as SavingsViewModel
                    val viewModelChanged = composer.j(viewModel)
                    var onSelect = composer.L()
                    // setRange is bound and stored only when the view model is reported as changed
                    // or nothing is stored yet, so recompositions with the same view model reuse
                    // the stored reference.
                    if (viewModelChanged || onSelect === empty) {
                        onSelect = viewModel::setRange
                        composer.g0(onSelect)
                    }
                    composer.s(false)
                    AmountSections.rangeSelector(selected, onSelect as z6.c_2, composer, 0)
                } else composer.Q()
                unit
            }

            // Case 6 shows a section button labelled with primary. The button calls
            // clearActiveEvent on the DashboardViewModel in secondary.
            6 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    composer.W(-958819692)
                    val viewModel = secondary as DashboardViewModel
                    val viewModelChanged = composer.j(viewModel)
                    var onClick = composer.L()
                    // The callback follows the same rule as the other cached references: it is
                    // rebuilt on a view-model change or an `empty` slot, and reused otherwise.
                    if (viewModelChanged || onClick === empty) {
                        onClick = viewModel::clearActiveEvent
                        composer.g0(onClick)
                    }
                    composer.s(false)
                    UiComponents.sectionButton(primary as String, onClick as z6.a_2, composer, 0)
                } else composer.Q()
                unit
            }

            // Case 7 uses isDiscovering from SettingsUiState to choose between a 16-unit S.g1_2.a
            // element and a 16-unit painter icon followed by a "Discover" label. Both use
            // colors.primary.
            7 -> {
                val scope = receiver as RowScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    val discovering = (primary as SettingsUiState).isDiscovering
                    val colors = secondary as AppColors
                    // Each branch opens with its own key number, and both are closed by the single
                    // composer.s(false) after the if/else.
                    if (discovering) {
                        composer.W(1543340727)
                        S.g1_2.a(androidx.compose.foundation.layout.d_2.j(modifier, 16f), colors.primary, 2f, 0L, 0, composer, 390, 24)
                    } else {
                        composer.W(1543491015)
                        val painter = i3.a_2.K(2131230899, composer, 0)
                        val tint = colors.primary
                        S.X_2.a(painter, null, androidx.compose.foundation.layout.d_2.j(modifier, 16f), tint, composer, 432, 0)
                        B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 6f))
                        S.r2_2.b("Discover", null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131066)
                    }
                    composer.s(false)
                } else composer.Q()
                unit
            }

            // Case 8 draws the Legal section: a heading, a description, and two links separated by
            // S.j0_2.d, each with an action built from the MutableState in secondary.
            8 -> {
                val scope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    val typography = S.x2_2.a
                    S.r2_2.b("Legal", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.m(typography) as S.w2_2).h, composer, 6, 0, 65534)
                    val bodyStyle = (composer.m(typography) as S.w2_2).l
                    S.r2_2.b("Read how Fundly protects your money data, and the terms for using the app.", null,
                        ColorScheme.onSurfaceVariant(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 6, 0, 65530)
                    val colors = primary as AppColors
                    val privacyTint = colors.tertiary
                    composer.W(-1941141859)
                    // Only the `empty` check decides here, and secondary is not passed to
                    // composer.j. Once an action is stored, it is reused on later calls.
                    var privacy = composer.rememberedValue()
                    val input = secondary as MutableState<*>
                    // The privacy action is SettingsStateAction built with input and 7, and the
                    // terms action below uses 8 with the same input.
                    if (privacy === empty) {
                        privacy = SettingsStateAction(input, 7)
                        composer.g0(privacy)
                    }
                    composer.s(false)
                    SettingsComposables.renderSectionLink(2131230897, "Privacy Policy", "What we collect, store, and delete",
                        privacyTint, privacy as z6.a_2, composer, 25008)
                    S.j0_2.d(null, 0.0f, ColorScheme.outline(composer), composer, 0, 3)
                    // The second remembered slot has its own W key and s(false), so the two stored
                    // actions stay separate.
                    composer.W(-1941130821)
                    var terms = composer.rememberedValue()
                    if (terms === empty) {
                        terms = SettingsStateAction(input, 8)
                        composer.g0(terms)
                    }
                    composer.s(false)
                    SettingsComposables.renderSectionLink(2131230893, "Terms & Conditions", "The agreement for using Fundly",
                        colors.onSurface, terms as z6.a_2, composer, 25008)
                } else composer.Q()
                unit
            }

            // Case 9 renders the AI workspace section and then the API key section, with the same
            // z6.c_2 from primary for both.
            9 -> {
                val scope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    SettingsComposables.renderProviderSection(SettingsSection.AI_WORKSPACE, primary as z6.c_2, false, false, composer, 6, 12)
                    val section = SettingsSection.API_KEY
                    val uiState = secondary as State<*>
                    // enabled is true only when both key flags on SettingsUiState are false. If
                    // either flag is true, the API key section gets false.
                    val enabled = !(uiState.value as SettingsUiState).openAIKeyEnabled && !(uiState.value as SettingsUiState).geminiKeyEnabled
                    SettingsComposables.renderProviderSection(section, primary as z6.c_2, enabled, false, composer, 3078, 0)
                } else composer.Q()
                unit
            }

            // Case 10 passes a Tag from primary and a z6.a_2 from secondary to the tag card.
            10 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    TagUi.tagCard(primary as Tag, secondary as z6.a_2, composer, 0)
                } else composer.Q()
                unit
            }

            // Case 11 builds a header row, with an empty weighted spacer, a "Free" label and a
            // "Plus" cell holding an icon, then adds one comparison row for each entry in primary.
            11 -> {
                val scope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.d(modifier,
                        1.0f), 0.0f, 0.0f, 0.0f, 2f, 7)
                    val vertical = i0.b_2.F
                    val rowPolicy = B.s0_2.b(B.l_2.a, vertical, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, rowModifier)
                    val factory = H0.j.b
                    val hasApplier = composer.a_3 is Applier<*>
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = H0.j.e
                    W.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, materialized, setModifier)
                    val rowScope = B.w0_2.a
                    // The header widths are passed to rowScope.a as 1.3 for the leading spacer and
                    // 1.0 each for "Free" and "Plus", which sets the column proportions that the
                    // comparison rows sit under.
                    B.e_2.b(composer, rowScope.a(1.3f, true))
                    val freeModifier = rowScope.a(1.0f, true)
                    val typography = S.x2_2.a
                    val labelStyle = (composer.m(typography) as S.w2_2).m
                    S.r2_2.b("Free", freeModifier, ColorScheme.onSurfaceVariant(composer), 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0, false,
                        0, 0, null, labelStyle, composer, 6, 0, 65016)
                    val plusModifier = rowScope.a(1.0f, true)
                    val plusPolicy = B.s0_2.b(B.l_2.e, vertical, composer, 54)
                    val plusKeyHash = composer.P
                    val plusLocalMap = composer.o()
                    val plusMaterialized = i0.a_2.d(composer, plusModifier)
                    // The "Plus" cell is a second node nested in the header row. It reuses
                    // hasApplier, the factory and the setters from the outer row.
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, plusPolicy, setMeasurePolicy)
                    W.d_2.W(composer, plusLocalMap, setLocalMap)
                    if (composer.O || composer.L() != plusKeyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(plusKeyHash, composer, plusKeyHash, setKeyHash)
                    }
                    W.d_2.W(composer, plusMaterialized, setModifier)
                    val icon = AmountSections.checkIcon()
                    val colors = secondary as AppColors
                    val tint = colors.onSurface
                    S.X_2.b(icon, null, androidx.compose.foundation.layout.d_2.j(modifier, 15f), tint, composer, 432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 4f))
                    // plusStyle is the label style copied with V0.z_2.C as its weight argument, so
                    // only "Plus" differs from the "Free" label's style.
                    val plusStyle = Q0.J_2.a((composer.m(typography) as S.w2_2).m, 0L, 0L, V0.z_2.C, null, null, 0L, 0L, null, null,
                        16777211)
                    S.r2_2.b("Plus", null, colors.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, plusStyle,
                        composer, 6, 0, 65530)
                    // The first composer.s(true) closes the "Plus" cell and the second closes the
                    // header row, before the comparison rows are added.
                    composer.s(true)
                    composer.s(true)
                    var index = 0
                    for (comparison in primary as List<*>) {
                        val next = index + 1
                        if (index < 0) {
                            m6.l_2.E()
                            throw NullPointerException()
                        }
                        // Alternate rows get true: for three comparisons the flags are false,
                        // true, false, from indices 0, 1, 2. An empty list draws only the header.
                        // Each element must be a PlanComparison.
                        UpgradeComposables.comparisonRow(comparison as PlanComparison, index % 2 == 1, composer, 0)
                        index = next
                    }
                } else composer.Q()
                unit
            }

            else -> {
                // This branch handles every other caseIndex. It shows the active-plan banner: a
                // gradient badge with a check icon, a title and subtitle column, and an optional
                // renewal line.
                val scope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as W.q_2
                val changed = flags as Int
                if ((changed and 0x11) != 0x10 || !composer.B()) {
                    val vertical = i0.b_2.F
                    val rowPolicy = B.s0_2.b(B.l_2.a, vertical, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, modifier)
                    val factory = H0.j.b
                    val hasApplier = composer.a_3 is Applier<*>
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = H0.j.e
                    W.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, materialized, setModifier)
                    val badgeSize = androidx.compose.foundation.layout.d_2.j(modifier, 48f)
                    val colors = secondary as AppColors
                    val highlight = colors.highlight
                    // The gradient uses colors.highlight followed by colors.tertiary, in that
                    // order, and is clipped into a badge through H.e_2.a(14f).
                    val gradientColors = m6.l_2.B(*arrayOf(p0.u_2(highlight), p0.u_2(colors.tertiary)))
                    val badgeModifier = androidx.compose.foundation.a_2.a(badgeSize,
                        p0.E_2(gradientColors, 0L, 9187343241974906880L, 0), H.e_2.a(14f), 4)
                    val boxPolicy = B.q_2.e(i0.b_2.z, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.o()
                    val boxMaterialized = i0.a_2.d(composer, badgeModifier)
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, boxPolicy, setMeasurePolicy)
                    W.d_2.W(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.L() != boxKeyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    W.d_2.W(composer, boxMaterialized, setModifier)
                    val icon = AmountSections.checkIcon()
                    val iconTint = p0.u_2.d
                    S.X_2.b(icon, null, androidx.compose.foundation.layout.d_2.j(modifier, 26f), iconTint, composer, 3504, 0)
                    // This closes only the badge box, so the spacer and the text column below stay
                    // inside the outer row.
                    composer.s(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 12f))
                    if (!(1.0f > 0.0f)) {
                        val message = "invalid weight ${1.toFloat()}; must be greater than zero"
                        throw IllegalArgumentException(message.toString())
                    }
                    // The text column takes the weighted LayoutWeightElement, so it fills the row
                    // space left after the 48-unit badge and the 12-unit spacer.
                    val element = LayoutWeightElement(H6.l_2.J(1.0f, Float.MAX_VALUE), true)
                    val columnPolicy = B.x_2.a(B.l_2.c, i0.b_2.H, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.o()
                    val columnMaterialized = i0.a_2.d(composer, element)
                    if (!hasApplier) {
                        W.d_2.K()
                        throw NullPointerException()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    W.d_2.W(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.L() != columnKeyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    W.d_2.W(composer, columnMaterialized, setModifier)
                    val typography = S.x2_2.a
                    val titleStyle = (composer.m(typography) as S.w2_2).o
                    val bold = V0.z_2.C
                    S.r2_2.b("YOU'RE ON PLUS", null, colors.highlight, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196614, 0, 65498)
                    val subtitleStyle = (composer.m(typography) as S.w2_2).h
                    S.r2_2.b("All features unlocked", null, ColorScheme.onSurface(composer), 0L, null, bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, subtitleStyle, composer, 196614, 0, 65498)
                    // The first composer.s(true) closes the text column and the second closes the
                    // outer row. After that, the renewal line is placed outside the row.
                    composer.s(true)
                    composer.s(true)
                    val upgrade = primary as UpgradeUiState
                    val planExpiresAt = upgrade.entitlements.planExpiresAt
                    // A null planExpiresAt leaves out the renewal line completely. Otherwise the
                    // text is "Renews / expires: " followed by what H6.k_2.a1 returns for the
                    // value and 10.
                    if (planExpiresAt != null) {
                        val text = "Renews / expires: " + H6.k_2.a1(planExpiresAt, 10)
                        val captionStyle = (composer.m(typography) as S.w2_2).l
                        S.r2_2.b(text, null, ColorScheme.onSurfaceVariant(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, captionStyle, composer, 0, 0, 65530)
                    }
                } else composer.Q()
                unit
            }
        }
    }
}
