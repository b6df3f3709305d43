/*
 * Builds six small pieces of a paywall and onboarding screen from one class: the variant fixed at
 * construction selects, inside invoke, a budget row, a status chip, an offline notice, a store
 * subscription notice, a badge or a back icon, each coloured from palette and ThemeColors. invoke
 * receives the composer as p1 and a numeric flags value as p2, and every branch first tests those
 * flags to decide whether to emit anything at all. Each layout node is built with the same
 * sequence: capture the composer's key hash and local scope, resolve the modifier, open the node,
 * write measure policy, scope, key hash and modifier, emit children, then close it with
 * composer.s(true). Opens and closes must stay balanced, and a child belongs to whichever node is
 * still open when it is emitted. Every path returns z_2.a.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import Q0.*

import W.*
import S.*

import B.s0_2
import B.x_2
import Q0.J_2
import S.U1
import S.X_2
import S.r2_2
import S.w2_2
import S.x2_2
import W.V0_2
import W.q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.play_billing.C1_2
import l6.z_2
import p0.E_2
import p0.u_2
import app.theme.AppColors
import app.theme.ThemeColors
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap

/**
 * variant selects the branch in invoke: 0 to 4 each have their own block, and any other value,
 * negatives included, falls to the back icon. palette supplies the accent, positive, warning and
 * gradient colours those blocks read; text colours come from ThemeColors instead.
 */
class PaywallContent(
    @JvmField val variant: Int,
    @JvmField val palette: AppColors,
) : z6.e_2 {

    /**
     * p1 must cast to q_2 and p2 to Number, or the casts throw ClassCastException before anything
     * is emitted; each branch repeats these casts itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared result returned after every branch, including those that skip emitting, so the
        // caller never receives a branch-specific value.
        val unit = z_2.a
        // Base modifier that every size, padding and weight modifier below starts from; branches
        // never chain onto each other's modifiers.
        val modifier = i0.n_2.v
        when (variant) {
            // Monthly budget row
            0 -> {
                val composer = p1 as q_2
                // Only the low two bits of p2 matter: when they equal 2 (for example p2 = 6, since
                // 6 and 3 = 2) and composer.B() returns true, the branch only calls composer.Q()
                // and emits nothing; p2 = 1 or 3 always renders.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(modifier, 14f, 11f)
                    val rowAlignment = i0.b_2.F
                    // Outer policy from s0_2.b with the 12f value from B.l_2.g and the F
                    // alignment; 54 is passed through unchanged.
                    val colMeasurePolicy: MeasurePolicy = s0_2.b(B.l_2.g(12f), rowAlignment, composer, 54)
                    // Key hash and local scope are read before composer.a0() opens the node, and
                    // these captured values are what get written into the node after it opens.
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val modifierApplied = i0.a_2.d(composer, rowModifier)
                    val createNode = H0.j.b
                    // Computed once and reused for all three nodes in this branch; when
                    // composer.a_3 is not an Applier, W.d_2.K() is called before each node is
                    // started.
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    // composer.O picks between composer.n(createNode) and composer.j0(); the same
                    // flag also forces the key-hash write further down.
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    // Writes after opening always go measure policy, local scope, key hash,
                    // modifier; every node in this file keeps that order.
                    W.d_2.W(composer, colMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalScope = H0.j.e
                    W.d_2.W(composer, currentCompositionLocalScope, setCompositionLocalScope)
                    val setCompositeKeyHash = H0.j.g
                    // The key hash is written only when composer.O is true or composer.L() differs
                    // from the hash captured before opening; otherwise the stored value is left as
                    // is.
                    if (composer.O || composer.L() != currentCompositeKeyHash) {
                        C1_2.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, modifierApplied, setModifier)
                    // Icon container built from the base modifier with 42f, palette.accent
                    // combined with 0.14f through u_2.b, and H.e_2.a(10f).
                    val iconContainerModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.j(modifier, 42f),
                        u_2.b(0.14f, palette.accent), H.e_2.a(10f))
                    // Opened while the outer node is still open, so this container becomes its
                    // first child; it uses the z alignment with false.
                    val iconBoxMeasurePolicy: MeasurePolicy = B.q_2.e(i0.b_2.z, false)
                    val iconCurrentCompositeKeyHash = composer.P
                    val iconCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val iconBoxModifierApplied = i0.a_2.d(composer, iconContainerModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, iconBoxMeasurePolicy, setMeasurePolicy)
                    W.d_2.W(composer, iconCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != iconCurrentCompositeKeyHash) {
                        C1_2.u(iconCurrentCompositeKeyHash, composer, iconCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, iconBoxModifierApplied, setModifier)
                    // Drawable looked up by resource id through i3.a_2.K and tinted with the same
                    // palette.accent as its container; null is passed as the second argument,
                    // unlike the back icon, which passes "Back".
                    X_2.a(i3.a_2.K(2131230908, composer, 0), null,
                        androidx.compose.foundation.layout.d_2.j(modifier, 23f), palette.accent, composer, 432, 0)
                    // Closes the icon container, so the column that follows is its sibling inside
                    // the outer node rather than its child.
                    composer.s(true)
                    if (!(1.0f > 0.0)) {
                        val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight element with weight 1 and fill set to true, used as the text column's
                    // modifier; the offline notice builds the same element for its text column.
                    val rowWeight = LayoutWeightElement(H6.l_2.J(1.0f, Float.MAX_VALUE), true)
                    // Column policy from B.l_2.c and the H alignment, the same pair the offline
                    // notice uses for its text column.
                    val columnPolicy: MeasurePolicy = x_2.a(B.l_2.c, i0.b_2.H, composer, 0)
                    val columnCurrentCompositeKeyHash = composer.P
                    val columnCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val columnModifierApplied = i0.a_2.d(composer, rowWeight)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    W.d_2.W(composer, columnCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != columnCurrentCompositeKeyHash) {
                        C1_2.u(columnCurrentCompositeKeyHash, composer, columnCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, columnModifierApplied, setModifier)
                    val columnColor = ThemeColors.primaryText(composer)
                    val localTypography: V0_2 = x2_2.a
                    // Typography is read from the composer through x2_2.a and cast to w2_2; the
                    // title uses its k entry, the amount g and the caption l, each handed to J_2.a
                    // with a size and, for the first two, a font weight.
                    val text1Style: J_2 = (composer.m(localTypography) as w2_2).k
                    val text1FontWeight = V0.z_2.B
                    r2_2.b("Start with a monthly budget", null, columnColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        J_2.a(text1Style, 0L, z0.c_2.K(13), text1FontWeight, null, null, 0L, 0L, null, null, 16777209),
                        composer, 6, 0, 65530)
                    // The amount is a fixed string; nothing in this class reads a stored budget,
                    // so changing what is shown means editing the literal.
                    val amountColor = ThemeColors.primaryText(composer)
                    val amountStyle: J_2 = (composer.m(localTypography) as w2_2).g
                    val amountFontWeight = V0.z_2.C
                    r2_2.b("Rs 60,000", null, amountColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        J_2.a(amountStyle, 0L, z0.c_2.K(22), amountFontWeight, null, null, 0L, 0L, null, null, 16777209),
                        composer, 6, 0, 65530)
                    r2_2.b("You can change this anytime.", null, ThemeColors.secondaryText(composer), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null,
                        J_2.a((composer.m(localTypography) as w2_2).l, 0L, z0.c_2.J(11.5), null, null, null, 0L, 0L,
                            null, null, 16777213), composer, 6, 0, 65530)
                    // Closes the text column; the surface emitted next still lands inside the
                    // outer node, after the column.
                    composer.s(true)
                    // U1.a gets H.e_2.a(9f), u_2.g, a stroke from l3.d_2.c with width 1f and the
                    // ThemeColors.border colour, and PaywallLambdas.surfaceContent as its content.
                    U1.a(null, H.e_2.a(9f), u_2.g, 0L, 0.0f, 0.0f, l3.d_2.c(1f, ThemeColors.border(composer)),
                        PaywallLambdas.surfaceContent, composer, 12583296, 57)
                    // Closes the outer node opened first in this branch, matching the three opens
                    // with three closes.
                    composer.s(true)
                }
            }
            // "Active" status chip
            1 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // chipSpacing feeds both the chip's second padding value and the size passed
                    // to B.e_2.b between the small element and the label, so changing it moves
                    // both.
                    val chipSpacing = 5f
                    val chipModifier = androidx.compose.foundation.layout.a_2.j(modifier, 9f, chipSpacing)
                    val chipAlignment = i0.b_2.F
                    // Same s0_2.b policy factory as the budget row, but with B.l_2.a instead of a
                    // 12f spacing and 48 instead of 54.
                    val chipColMeasurePolicy: MeasurePolicy = s0_2.b(B.l_2.a, chipAlignment, composer, 48)
                    val chipCurrentCompositeKeyHash = composer.P
                    val chipCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val chipModifierApplied = i0.a_2.d(composer, chipModifier)
                    val createNode = H0.j.b
                    // The Applier check is written inline here because this branch opens only one
                    // node.
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, chipColMeasurePolicy, H0.j.f)
                    W.d_2.W(composer, chipCurrentCompositionLocalScope, H0.j.e)
                    val setCompositeKeyHash = H0.j.g
                    if (composer.O || composer.L() != chipCurrentCompositeKeyHash) {
                        C1_2.u(chipCurrentCompositeKeyHash, composer, chipCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, chipModifierApplied, H0.j.d)
                    // A 7f element filled with palette.positive through H.e_2.a, emitted directly
                    // inside the open chip node without a node of its own in this code.
                    B.q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.j(modifier, 7f),
                        palette.positive, H.e_2.a), composer, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, chipSpacing))
                    val chipTextStyle: J_2 = (composer.m(x2_2.a) as w2_2).n
                    val chipFontWeight = V0.z_2.C
                    // Label reuses palette.positive so it matches the element before it; font
                    // weight C is passed as its own argument, and the typography's n entry is used
                    // unchanged instead of going through J_2.a.
                    r2_2.b("Active", null, palette.positive, 0L, null, chipFontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, chipTextStyle, composer, 196614, 0, 65498)
                    // Closes the chip node, the only one this branch opens.
                    composer.s(true)
                }
            }
            // Offline notice
            2 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Same shape as the budget row: outer node, icon container, then a weighted
                    // text column; the sizes differ (38f container, 20f icon, 12f gap) and the
                    // surface at the end is absent.
                    val headerColModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f, 13f)
                    val headerAlignment = i0.b_2.F
                    val headerColMeasurePolicy: MeasurePolicy = s0_2.b(B.l_2.a, headerAlignment, composer, 48)
                    val headerCurrentCompositeKeyHash = composer.P
                    val headerCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val headerModifierApplied = i0.a_2.d(composer, headerColModifier)
                    val createNode = H0.j.b
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, headerColMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalScope = H0.j.e
                    W.d_2.W(composer, headerCurrentCompositionLocalScope, setCompositionLocalScope)
                    val setCompositeKeyHash = H0.j.g
                    if (composer.O || composer.L() != headerCurrentCompositeKeyHash) {
                        C1_2.u(headerCurrentCompositeKeyHash, composer, headerCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, headerModifierApplied, setModifier)
                    // palette.warning replaces palette.accent for both the container (with 0.14f)
                    // and the icon tint below.
                    val headerIconBoxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.j(modifier, 38f),
                        u_2.b(0.14f, palette.warning), H.e_2.a)
                    val headerIconBoxMeasurePolicy: MeasurePolicy = B.q_2.e(i0.b_2.z, false)
                    val headerIconBoxCurrentCompositeKeyHash = composer.P
                    val headerIconBoxCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val headerIconBoxModifierApplied = i0.a_2.d(composer, headerIconBoxModifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, headerIconBoxMeasurePolicy, setMeasurePolicy)
                    W.d_2.W(composer, headerIconBoxCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != headerIconBoxCurrentCompositeKeyHash) {
                        C1_2.u(headerIconBoxCurrentCompositeKeyHash, composer, headerIconBoxCurrentCompositeKeyHash,
                            setCompositeKeyHash)
                    }
                    W.d_2.W(composer, headerIconBoxModifierApplied, setModifier)
                    X_2.a(i3.a_2.K(2131230888, composer, 0), null,
                        androidx.compose.foundation.layout.d_2.j(modifier, 20f), palette.warning, composer, 432, 0)
                    // Closes the icon container before the 12f element, which therefore sits
                    // between it and the text column inside the outer node.
                    composer.s(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.j(modifier, 12f))
                    if (!(1.0f > 0.0)) {
                        val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val textRowWeight = LayoutWeightElement(H6.l_2.J(1.0f, Float.MAX_VALUE), true)
                    val textColumnPolicy: MeasurePolicy = x_2.a(B.l_2.c, i0.b_2.H, composer, 0)
                    val textColumnCurrentCompositeKeyHash = composer.P
                    val textColumnCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val textColumnModifierApplied = i0.a_2.d(composer, textRowWeight)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, textColumnPolicy, setMeasurePolicy)
                    W.d_2.W(composer, textColumnCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != textColumnCurrentCompositeKeyHash) {
                        C1_2.u(textColumnCurrentCompositeKeyHash, composer, textColumnCurrentCompositeKeyHash,
                            setCompositeKeyHash)
                    }
                    W.d_2.W(composer, textColumnModifierApplied, setModifier)
                    val offlineTitleColor = ThemeColors.primaryText(composer)
                    val localTypography: V0_2 = x2_2.a
                    // Title reads the typography's i entry with size 13 and no weight override.
                    r2_2.b("You're offline", null, offlineTitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        J_2.a((composer.m(localTypography) as w2_2).i, 0L, z0.c_2.K(13), null, null, null, 0L, 0L,
                            null, null, 16777213), composer, 6, 0, 65530)
                    // The body adds z0.c_2.K(15) in a later J_2.a slot that the title leaves at
                    // 0L.
                    r2_2.b("No internet connection found. Your records stay safe on this device and sync automatically when you're back online.",
                        null, ThemeColors.secondaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        J_2.a((composer.m(localTypography) as w2_2).l, 0L, z0.c_2.J(11.5), null, null, null, 0L,
                            z0.c_2.K(15), null, null, 16646141), composer, 6, 0, 65530)
                    // The first close ends the text column and the second ends the outer node;
                    // nothing follows the column here, unlike the budget row.
                    composer.s(true)
                    composer.s(true)
                }
            }
            // Google Play subscription notice
            3 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Outer container with 16f; it is a column policy from x_2.a rather than the
                    // s0_2.b policy the other outer nodes use.
                    val cardColModifier = androidx.compose.foundation.layout.a_2.i(modifier, 16f)
                    // spacing is fed to B.l_2.g for the outer column, to H.e_2.a for the icon box
                    // and to the element between box and title, so changing it changes all three.
                    val spacing = 10f
                    val colMeasurePolicy: MeasurePolicy = x_2.a(B.l_2.g(spacing), i0.b_2.H, composer, 6)
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val modifierApplied = i0.a_2.d(composer, cardColModifier)
                    val createNode = H0.j.b
                    val validApplier = composer.a_3 is Applier<*>
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = H0.j.f
                    W.d_2.W(composer, colMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalScope = H0.j.e
                    W.d_2.W(composer, currentCompositionLocalScope, setCompositionLocalScope)
                    val setCompositeKeyHash = H0.j.g
                    if (composer.O || composer.L() != currentCompositeKeyHash) {
                        C1_2.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.d_2.W(composer, modifierApplied, setModifier)
                    val rowAlignment = i0.b_2.F
                    // Header row opened inside the outer column; its modifier is the unmodified
                    // base modifier.
                    val rowMeasurePolicy: MeasurePolicy = s0_2.b(B.l_2.a, rowAlignment, composer, 48)
                    val rowCurrentCompositeKeyHash = composer.P
                    val rowCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val rowModifierApplied = i0.a_2.d(composer, modifier)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, rowMeasurePolicy, setMeasurePolicy)
                    W.d_2.W(composer, rowCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != rowCurrentCompositeKeyHash) {
                        C1_2.u(rowCurrentCompositeKeyHash, composer, rowCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, rowModifierApplied, setModifier)
                    val boxModifier = androidx.compose.foundation.layout.d_2.j(modifier, 36f)
                    val androidGreen = palette.gradientStart
                    // The two palette gradient colours are wrapped as u_2 values and collected by
                    // m6.l_2.B into shimmerColors, which E_2 receives together with two fixed
                    // numbers and 0.
                    val shimmerColors = m6.l_2.B(*arrayOf(u_2(androidGreen), u_2(palette.gradientEnd)))
                    // foundation a_2.a takes the 36f modifier, the E_2 value and H.e_2.a(spacing);
                    // its result becomes the icon box's modifier.
                    val boxModifierApplied = androidx.compose.foundation.a_2.a(boxModifier,
                        E_2(shimmerColors, 0L, 9187343241974906880L, 0), H.e_2.a(spacing), 4)
                    val boxMeasurePolicy: MeasurePolicy = B.q_2.e(i0.b_2.z, false)
                    val boxCurrentCompositeKeyHash = composer.P
                    val boxCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val boxLayoutModifierApplied = i0.a_2.d(composer, boxModifierApplied)
                    if (!validApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, boxMeasurePolicy, setMeasurePolicy)
                    W.d_2.W(composer, boxCurrentCompositionLocalScope, setCompositionLocalScope)
                    if (composer.O || composer.L() != boxCurrentCompositeKeyHash) {
                        C1_2.u(boxCurrentCompositeKeyHash, composer, boxCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, boxLayoutModifierApplied, setModifier)
                    // Icon comes from i3.a_2.y() rather than a resource id, is tinted u_2.d and is
                    // drawn through X_2.b instead of X_2.a.
                    val playIcon = i3.a_2.y()
                    val whiteColor = u_2.d
                    X_2.b(playIcon, null, androidx.compose.foundation.layout.d_2.j(modifier, 20f), whiteColor, composer,
                        3504, 0)
                    // Closes the icon box, so the spacing element and title follow it inside the
                    // header row.
                    composer.s(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, spacing))
                    val localTypography: V0_2 = x2_2.a
                    val titleStyle: J_2 = (composer.m(localTypography) as w2_2).n
                    // Title uses ThemeColors.secondaryText like the body, with font weight C and
                    // the typography's n entry.
                    r2_2.b("Subscribe through Google Play", null, ThemeColors.secondaryText(composer), 0L, null,
                        V0.z_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498)
                    // Closes the header row, making the body text the second child of the outer
                    // column.
                    composer.s(true)
                    val bodyStyle: J_2 = (composer.m(localTypography) as w2_2).l
                    // Store and support wording is literal text passed to r2_2.b; it is not looked
                    // up from resources here.
                    r2_2.b("Finora Plus is sold securely through Google Play. Install Finora from the Play Store to subscribe in your local currency. If you installed Finora another way, contact support and we'll upgrade your account.",
                        null, ThemeColors.secondaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 6, 0, 65530)
                    // Closes the outer column; this branch opens three nodes and closes three.
                    composer.s(true)
                }
            }
            // "Best value" badge
            4 -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Only a single text is emitted, so this branch opens no node and makes no
                    // composer.s call; the 10f and 5f modifier goes straight to r2_2.b as its
                    // second argument.
                    val bestValueModifier = androidx.compose.foundation.layout.a_2.j(modifier, 10f, 5f)
                    val bestValueColor = palette.positive
                    val bestValueStyle: J_2 = (composer.m(x2_2.a) as w2_2).n
                    r2_2.b("Best value", bestValueModifier, bestValueColor, 0L, null, V0.z_2.C, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, bestValueStyle, composer, 196662, 0, 65496)
                }
            }
            // Back icon
            else -> {
                val composer = p1 as q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // A single 42f box with the same z-aligned policy as the icon containers,
                    // holding only the icon.
                    val backBoxModifier = androidx.compose.foundation.layout.d_2.j(modifier, 42f)
                    val backBoxMeasurePolicy: MeasurePolicy = B.q_2.e(i0.b_2.z, false)
                    val backCurrentCompositeKeyHash = composer.P
                    val backCurrentCompositionLocalScope: CompositionLocalMap = composer.o()
                    val backModifierApplied = i0.a_2.d(composer, backBoxModifier)
                    val createNode = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(createNode)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, backBoxMeasurePolicy, H0.j.f)
                    W.d_2.W(composer, backCurrentCompositionLocalScope, H0.j.e)
                    val setCompositeKeyHash = H0.j.g
                    if (composer.O || composer.L() != backCurrentCompositeKeyHash) {
                        C1_2.u(backCurrentCompositeKeyHash, composer, backCurrentCompositeKeyHash, setCompositeKeyHash)
                    }
                    W.d_2.W(composer, backModifierApplied, H0.j.d)
                    // Icon from B6.a_2.v(), tinted palette.accent and drawn through X_2.b; it is
                    // the only icon here that passes a text, "Back", as the second argument.
                    val backIcon = B6.a_2.v()
                    val backTint = palette.accent
                    X_2.b(backIcon, "Back", androidx.compose.foundation.layout.d_2.j(modifier, 20f), backTint, composer,
                        432, 0)
                    // Closes the box, the only node this branch opens.
                    composer.s(true)
                }
            }
        }
        // Reached after every branch, skipped or not.
        return unit
    }
}
