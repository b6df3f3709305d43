package app.expense.ui

import Q0.*

import W.*
import S.*

import app.theme.AppColors
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier

/**
 * One lambda type for four section layouts chosen by kind; selected, color, icon and label feed
 * every kind, though kind 1 swaps which of color and p0.u_2.d is used.
 */
class SectionContent(
    val selected: Boolean,
    val color: Long,
    val icon: ImageVector,
    val label: String,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * a is the composer and b the changed-flags int.
     */
    override operator fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val s = a as W.q_2
                // Skips only when bit 1 is set and bit 0 clear, i.e. nothing changed, and the
                // composer allows skipping.
                if (((b as Number).toInt() and 3) == 2 && s.B()) {
                    s.Q()
                } else {
                    // Full-width row with icon and label
                    val companion = i0.n_2.v
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
                    // Row measure policy shared by kinds 0, 2 and 3; the 54 flag int must stay in
                    // step with the arguments given.
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, s, 54)
                    val keyHash = s.P
                    val localMap = s.o()
                    val materialized = i0.a_2.d(s, rowModifier)
                    val factory = H0.j.b
                    // Emitting requires the applier to be of type Applier; otherwise W.d_2.K is
                    // called before continuing.
                    if (s.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    s.a0()
                    if (s.O) {
                        s.n(factory)
                    } else {
                        s.j0()
                    }
                    W.d_2.W(s, measurePolicy, H0.j.f)
                    W.d_2.W(s, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    // Stores the key hash on first insertion or when it no longer matches the
                    // stored value.
                    if (s.O || s.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, s, keyHash, setKeyHash)
                    }
                    W.d_2.W(s, materialized, H0.j.d)
                    // Each conditional read of AppColors is bracketed by s.W with a fixed key and
                    // closed by s.s(false); keys must stay distinct so selected and unselected
                    // branches keep separate slots.
                    s.W(2143891502)
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(s)
                    }
                    s.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 17)
                    S.X_2.b(icon, null, iconModifier, tint, s, 432, 0)
                    B.e_2.b(s, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    val labelColor: Long
                    // Label branches use different group keys because each path reads a different
                    // color source.
                    if (selected) {
                        s.W(2143898518)
                        labelColor = AppColors.primaryText(s)
                    } else {
                        s.W(2143899064)
                        labelColor = AppColors.secondaryText(s)
                    }
                    s.s(false)
                    val textStyle = (s.m(S.x2_2.a) as S.w2_2).i
                    // Selected labels switch to a heavier font weight; color and weight both
                    // follow selected.
                    val fontWeight = if (selected) {
                        V0.z_2.C
                    } else {
                        V0.z_2.A
                    }
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, s, 0, 0, 65498,
                    )
                    // Closes the row node opened above.
                    s.s(true)
                }
                return Unit
            }
            1 -> {
                val s = a as W.q_2
                if (((b as Number).toInt() and 3) == 2 && s.B()) {
                    s.Q()
                } else {
                    // Fixed-size box with a centered icon
                    val companion = i0.n_2.v
                    val boxModifier = androidx.compose.foundation.layout.d_2.j(companion, 52)
                    val measurePolicy = B.q_2.e(i0.b_2.z, false)
                    val keyHash = s.P
                    val localMap = s.o()
                    val materialized = i0.a_2.d(s, boxModifier)
                    val factory = H0.j.b
                    if (s.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    s.a0()
                    if (s.O) {
                        s.n(factory)
                    } else {
                        s.j0()
                    }
                    W.d_2.W(s, measurePolicy, H0.j.f)
                    W.d_2.W(s, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (s.O || s.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, s, keyHash, setKeyHash)
                    }
                    W.d_2.W(s, materialized, H0.j.d)
                    // Inverted on purpose relative to the other kinds: when selected the icon
                    // takes p0.u_2.d, otherwise the given color.
                    val tint = if (selected) {
                        p0.u_2.d
                    } else {
                        color
                    }
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 24)
                    // Only this kind passes label as the icon description; the others pass null
                    // because the label is drawn as text.
                    S.X_2.b(icon, label, iconModifier, tint, s, 384, 0)
                    s.s(true)
                }
                return Unit
            }
            2 -> {
                val s = a as W.q_2
                if (((b as Number).toInt() and 3) == 2 && s.B()) {
                    s.Q()
                } else {
                    val companion = i0.n_2.v
                    // Unlike kind 0, the row modifier here is the shared d_2.c value, not a width
                    // fill built from companion.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, s, 54)
                    val keyHash = s.P
                    val localMap = s.o()
                    val materialized = i0.a_2.d(s, fillModifier)
                    val factory = H0.j.b
                    if (s.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    s.a0()
                    if (s.O) {
                        s.n(factory)
                    } else {
                        s.j0()
                    }
                    W.d_2.W(s, measurePolicy, H0.j.f)
                    W.d_2.W(s, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (s.O || s.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, s, keyHash, setKeyHash)
                    }
                    W.d_2.W(s, materialized, H0.j.d)
                    // Group keys differ from the else branch below so both kinds keep their own
                    // slot groups even though the code is identical.
                    s.W(2022783288)
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(s)
                    }
                    s.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 18)
                    S.X_2.b(icon, null, iconModifier, tint, s, 432, 0)
                    B.e_2.b(s, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    s.W(2022787864)
                    val labelColor = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(s)
                    }
                    s.s(false)
                    // Base style with size 14 and weight V0.z_2.B applied; the 16777209 mask marks
                    // which overrides are set.
                    val textStyle = Q0.J_2.a(
                        (s.m(S.x2_2.a) as S.w2_2).i, 0L, z0.c_2.K(14), V0.z_2.B, null, null, 0L,
                        0L, null, null, 16777209,
                    )
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, s, 0, 0, 65530,
                    )
                    s.s(true)
                }
                return Unit
            }
            else -> {
                val s = a as W.q_2
                if (((b as Number).toInt() and 3) == 2 && s.B()) {
                    s.Q()
                } else {
                    val companion = i0.n_2.v
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, s, 54)
                    val keyHash = s.P
                    val localMap = s.o()
                    val materialized = i0.a_2.d(s, fillModifier)
                    val factory = H0.j.b
                    if (s.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    s.a0()
                    if (s.O) {
                        s.n(factory)
                    } else {
                        s.j0()
                    }
                    W.d_2.W(s, measurePolicy, H0.j.f)
                    W.d_2.W(s, localMap, H0.j.e)
                    val setKeyHash = H0.j.g
                    if (s.O || s.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, s, keyHash, setKeyHash)
                    }
                    W.d_2.W(s, materialized, H0.j.d)
                    // Same layout as kind 2 but under its own group keys.
                    s.W(1045969863)
                    val tint = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(s)
                    }
                    s.s(false)
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, 18)
                    S.X_2.b(icon, null, iconModifier, tint, s, 432, 0)
                    B.e_2.b(s, androidx.compose.foundation.layout.d_2.n(companion, 7))
                    s.W(1045975495)
                    val labelColor = if (selected) {
                        color
                    } else {
                        AppColors.inactiveColor(s)
                    }
                    s.s(false)
                    val textStyle = Q0.J_2.a(
                        (s.m(S.x2_2.a) as S.w2_2).i, 0L, z0.c_2.K(14), V0.z_2.B, null, null, 0L,
                        0L, null, null, 16777209,
                    )
                    S.r2_2.b(
                        label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, s, 0, 0, 65530,
                    )
                    s.s(true)
                }
                return Unit
            }
        }
    }
}
