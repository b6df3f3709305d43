/*
 * Builds one header row for a FundPeriod: a previous button, a weighted box showing
 * FundControls.formatPeriodLabel(item, index), and a next button. The previous button is enabled
 * only when index is above 1, and the next button only when index is below item.maxIndex. Each
 * button's action is an IndexStepLambda wrapping onSelect and index. It is stored through
 * composer.g0 and rebuilt only when the composer reports a change in either input or nothing was
 * stored yet. The composer comes in as the first argument and an Int as the second; invoke returns
 * Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.fund.ui

import Q0.*

import W.*
import S.*

import S.r2_2
import S.w2_2
import S.x2_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.expense.ui.IndexStepLambda
import app.theme.ThemeColors as ColorScheme
import com.google.android.gms.internal.play_billing.C1_2
import controls.FundControls
import androidx.compose.runtime.Applier

/**
 * index is the position shown within item; onSelect is cast to a one-argument function and passed
 * into both step actions.
 */
class TabRowLambda(
    @JvmField val index: Int,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val item: FundPeriod,
) : (Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as W.q_2
        // Nothing changed: let the composer skip this group
        if (((obj2 as Number).toInt() and 3) == 2 && composer.B()) {
            composer.Q()
        } else {
            val padded = androidx.compose.foundation.layout.a_2.k(i0.n_2.v, 8, 0.0f, 2)
            val rowAlignment = i0.b_2.F
            val rowPolicy = B.s0_2.b(B.l_2.a, rowAlignment, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.o()
            val modifierD = i0.a_2.d(composer, padded)
            val nodeFactory = H0.j.b
            // Computed once and reused for both the row node and the inner box node.
            val hasApplier = composer.a_3 is Applier<*>
            if (!hasApplier) {
                W.d_2.K()
            }
            composer.a0()
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.j0()
            }
            val setPolicy = H0.j.f
            W.d_2.W(composer, rowPolicy, setPolicy)
            val setLocals = H0.j.e
            W.d_2.W(composer, rowLocals, setLocals)
            val setKey = H0.j.g
            if (composer.O || composer.L() != rowKeyHash) {
                C1_2.u(rowKeyHash, composer, rowKeyHash, setKey)
            }
            val setModifier = H0.j.d
            W.d_2.W(composer, modifierD, setModifier)
            val previousIcon = M3.a_2.f0()
            val index = this.index
            // Example: index 1 disables the previous button and index 2 enables it; 0 or negative
            // values also disable it.
            val previousEnabled = index > 1
            composer.W(-1173929805)
            val oneArgAction = this.onSelect as Function1<Any?, Any?>
            // Kotlin's or evaluates both sides, so composer.h and composer.f are both called on
            // every pass, even when the first already returns true.
            val previousChanged = composer.h(oneArgAction) or composer.f(index)
            var previousStep = composer.L()
            // W.m_2.a is compared by identity with what composer.L() returned, to detect that no
            // action was stored yet.
            val empty = W.m_2.a
            // Reuse the remembered step action unless its inputs changed
            if (previousChanged || previousStep === empty) {
                // Differs from the next button's action only in its last argument: 1 here and 2
                // there.
                previousStep = IndexStepLambda(oneArgAction, index, 1)
                composer.g0(previousStep)
            }
            val previousAction = previousStep as Function0<*>
            composer.s(false)
            FundControls.IconToggleButton(previousIcon, previousEnabled, previousAction, composer, 0)
            if (!(1.0f > 0.0)) {
                val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1.0f with fill true gives this box the space its parent assigns by weight,
            // after the unweighted buttons are measured.
            val layoutWeightElement = LayoutWeightElement(FundControls.coerceAtMost(1.0f, Float.MAX_VALUE), true)
            val boxPolicy = B.q_2.e(i0.b_2.z, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.o()
            val modifierD2 = i0.a_2.d(composer, layoutWeightElement)
            if (!hasApplier) {
                W.d_2.K()
            }
            composer.a0()
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.j0()
            }
            W.d_2.W(composer, boxPolicy, setPolicy)
            W.d_2.W(composer, boxLocals, setLocals)
            if (composer.O || composer.L() != boxKeyHash) {
                C1_2.u(boxKeyHash, composer, boxKeyHash, setKey)
            }
            W.d_2.W(composer, modifierD2, setModifier)
            val item = this.item
            r2_2.b(FundControls.formatPeriodLabel(item, index), null, ColorScheme.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Q0.J_2.a((composer.m(x2_2.a) as w2_2).h, 0L, z0.c_2.K(19), V0.z_2.C, null, null, 0L, 0L, null, null, 16777209), composer, 0, 0, 65530)
            // This composer.s(true) pairs with the box's composer.a0(); the last one below pairs
            // with the row's.
            composer.s(true)
            val nextIcon = F2.w_2.p()
            // Example: with item.maxIndex 5, index 4 enables the next button and index 5 disables
            // it.
            val nextEnabled = index < item.maxIndex
            composer.W(-1173915629)
            val nextChanged = composer.h(oneArgAction) or composer.f(index)
            var nextStep = composer.L()
            // Same reuse rule as the previous button; the same two inputs are checked again after
            // a separate composer.W call.
            if (nextChanged || nextStep === empty) {
                nextStep = IndexStepLambda(oneArgAction, index, 2)
                composer.g0(nextStep)
            }
            val nextAction = nextStep as Function0<*>
            composer.s(false)
            FundControls.IconToggleButton(nextIcon, nextEnabled, nextAction, composer, 0)
            composer.s(true)
        }
        return Unit
    }
}
