/*
 * Renders one selectable entry as a callable that takes a composer and changed flags, with kind
 * choosing the layout. Kind 0 draws a row holding a small icon and a label whose color and weight
 * follow selected. Kind 1 draws a fixed box holding one icon. Kind 2, or any other value, draws a
 * row whose icon and label share one tint. Each branch first tests the flags and may call
 * composer.Q() in place of drawing; otherwise it opens a node, sets its policy, locals, key hash
 * and modifier in a fixed order, emits children and closes the node with composer.s(true).
 */
package app.expense.ui

import Q0.*

import W.*
import S.*

import app.theme.AppColors
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier

/**
 * All fields are fixed at construction, so a new instance is needed to change selection or colors.
 * color is passed unchanged as a tint or a text color. A kind outside 0..2 takes the else branch.
 */
class SectionContent(
    val selected: Boolean,
    val color: Long,
    val icon: ImageVector,
    val label: String,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * composerArg is the composer and flags the changed-flags int.
     */
    override operator fun invoke(composerArg: Any?, flags: Any?): Any? {
        // Branch 2 and the else branch run the same steps and differ only in the literals handed
        // to composer.W, so they render alike.
        when (kind) {
            0 -> {
                val composer = composerArg as W.q_2
                // For flags 6, 6 and 3 = 2, so composer.B() decides whether composer.Q() runs in
                // place of the content; for flags 7, 7 and 3 = 3, so the content is always drawn.
                // A null or non-Number flags throws at the cast, as does a composerArg that is not
                // a W.q_2.
                if (((flags as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Full-width row with icon and label
                    val companion = i0.n_2.v
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, composer, 54)
                    // keyHash and localMap are captured from composer before composer.a0() runs
                    // and are written into the node further down.
                    val keyHash = composer.P
                    val localMap = composer.o()
                    // materialized is built from rowModifier here but is applied last, after the
                    // policy, locals and key hash.
                    val materialized = i0.a_2.d(composer, rowModifier)
                    val factory = H0.j.b
                    // Emitting requires the applier to be of type Applier; otherwise W.d_2.K is
                    // called before continuing.
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    // composer.O chooses between composer.n(factory) and composer.j0(), and the
                    // same flag also forces the key hash write below.
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    // The key hash is passed on only when composer.O is true or composer.L()
                    // differs from keyHash, so an unchanged hash skips the call.
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    W.d_2.W(composer, materialized, H0.j.d)
                    // Each conditional read of AppColors is bracketed by composer.W with a fixed key and
                    // closed by composer.s(false); keys must stay distinct so selected and unselected
                    // branches keep separate slots.
                    composer.W(2143891502)
                    // Selected uses the caller's color, while unselected reads the inactive color
                    // from AppColors through the composer; that read is why the choice sits inside
                    // a group.
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(composer)
                    }
                    composer.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 17)
                    // The second argument is null here, whereas kind 1 passes label in that
                    // position.
                    S.X_2.b(icon, null, iconModifier, tint, composer, 432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    val labelColor: Long
                    // Each label-color branch opens its own key, and the single composer.s(false)
                    // after the if closes whichever one was opened.
                    if (selected) {
                        composer.W(2143898518)
                        labelColor = AppColors.primaryText(composer)
                    } else {
                        composer.W(2143899064)
                        labelColor = AppColors.secondaryText(composer)
                    }
                    composer.s(false)
                    val textStyle = (composer.m(S.x2_2.a) as S.w2_2).i
                    // Only the weight changes with selected, V0.z_2.C when true and V0.z_2.A
                    // otherwise; field i of the theme style is otherwise used as is.
                    val fontWeight = if (selected) {
                        V0.z_2.C
                    } else {
                        V0.z_2.A
                    }
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 0, 0, 65498,
                    )
                    // This closes the node opened by composer.a0(), and it must come after the
                    // label so that the icon, spacer and text stay inside the row.
                    composer.s(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as W.q_2
                if (((flags as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    // Fixed-size box with a centered icon
                    val companion = i0.n_2.v
                    // The box is 52 and the icon 24, so when the icon is centered (52 - 24) / 2 =
                    // 14 of space lies on each side.
                    val boxModifier = androidx.compose.foundation.layout.d_2.j(companion, 52)
                    val measurePolicy = B.q_2.e(i0.b_2.z, false)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, boxModifier)
                    val factory = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    W.d_2.W(composer, materialized, H0.j.d)
                    // The tint is reversed from the other kinds: selected draws with p0.u_2.d and
                    // unselected with the caller's color. There is no AppColors read, so no
                    // composer.W group is opened.
                    val tint = if (selected) {
                        p0.u_2.d
                    } else {
                        color
                    }
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 24)
                    // label goes in the second position here, where the other kinds pass null.
                    S.X_2.b(icon, label, iconModifier, tint, composer, 384, 0)
                    composer.s(true)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as W.q_2
                if (((flags as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val companion = i0.n_2.v
                    // This branch uses the shared modifier d_2.c rather than building one from
                    // companion, so companion serves only the icon and spacer sizes.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, fillModifier)
                    val factory = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    W.d_2.W(composer, materialized, H0.j.d)
                    // These keys differ from those of kind 0 and of the else branch, and each
                    // branch keeps its own literals.
                    composer.W(2022783288)
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(composer)
                    }
                    composer.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 18)
                    S.X_2.b(icon, null, iconModifier, tint, composer, 432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    composer.W(2022787864)
                    // The label takes the same choice as the icon, either color or the inactive
                    // color, so both switch together.
                    val labelColor = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(composer)
                    }
                    composer.s(false)
                    // The style copies the theme's field i with size K(14) and weight V0.z_2.B, so
                    // here the weight does not follow selected, unlike kind 0.
                    val textStyle = Q0.J_2.a(
                        (composer.m(S.x2_2.a) as S.w2_2).i, 0L, z0.c_2.K(14), V0.z_2.B, null, null, 0L,
                        0L, null, null, 16777209,
                    )
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65530,
                    )
                    composer.s(true)
                }
                return Unit
            }
            else -> {
                // This branch is reached for any kind other than 0, 1 or 2, negatives included. It
                // repeats kind 2 step for step, so an edit to kind 2 does not reach here.
                val composer = composerArg as W.q_2
                if (((flags as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val companion = i0.n_2.v
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, fillModifier)
                    val factory = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    W.d_2.W(composer, materialized, H0.j.d)
                    // Keys 1045969863 and 1045975495 differ from the keys used in kinds 0 and 2.
                    composer.W(1045969863)
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(composer)
                    }
                    composer.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 18)
                    S.X_2.b(icon, null, iconModifier, tint, composer, 432, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    composer.W(1045975495)
                    val labelColor = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(composer)
                    }
                    composer.s(false)
                    val textStyle = Q0.J_2.a(
                        (composer.m(S.x2_2.a) as S.w2_2).i, 0L, z0.c_2.K(14), V0.z_2.B, null, null, 0L,
                        0L, null, null, 16777209,
                    )
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65530,
                    )
                    composer.s(true)
                }
                // Every branch returns Unit, so the result carries no data.
                return Unit
            }
        }
    }
}
