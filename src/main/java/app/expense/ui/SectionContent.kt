package app.expense.ui

import Q0.*

import W.*
import S.*

import app.theme.AppColors
import com.galvivik.app.R
import androidx.compose.runtime.Applier

/**
 * Shared lambda object whose kind picks one of four button contents; each companion instance fixes
 * one kind, so callers pass the instance rather than building new ones.
 */
class ButtonContent(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val TextButton = ButtonContent(0)

        @JvmField
        val OutlinedButton = ButtonContent(1)

        @JvmField
        val GoogleButton = ButtonContent(2)

        @JvmField
        val FingerprintButton = ButtonContent(3)
    }

    /**
     * Only b and c are read: b is the composer and c the changed-flags int; a is ignored.
     */
    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        when (kind) {
            0 -> {
                val s = b as W.q_2
                val changed = (c as Number).toInt()
                // Skip only when bit 4 is set and bit 0 clear, meaning no input changed, and the
                // composer reports it may skip; otherwise the whole body re-emits.
                if ((changed and 0x11) == 16 && s.B()) {
                    s.Q()
                } else {
                    // Plain "Not now" label in the secondary text color at size 14; the trailing
                    // ints are flag masks that must stay matched to which arguments are passed.
                    S.r2_2.b(
                        "Not now", null, AppColors.secondaryText(s), z0.c_2.K(14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, s, 3078, 0, 131058,
                    )
                }
                return Unit
            }
            1 -> {
                val s = b as W.q_2
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && s.B()) {
                    s.Q()
                } else {
                    // "Cancel" uses the theme style read from the composer with only the weight
                    // overridden.
                    S.r2_2.b(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        Q0.J_2.a(
                            (s.m(S.x2_2.a) as S.w2_2).n, 0L, 0L, V0.z_2.B, null, null, 0L, 0L, null, null,
                            16777211,
                        ),
                        s, 6, 3072, 57342,
                    )
                }
                return Unit
            }
            2 -> {
                val s = b as W.q_2
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && s.B()) {
                    s.Q()
                } else {
                    // Google mark drawn at 22 with the tint from p0.u_2.h, then a 12 spacer before
                    // the label.
                    val painter = i3.a_2.K(R.drawable.ic_google_g, s, 0)
                    val iconTint = p0.u_2.h
                    val companion = i0.n_2.v
                    S.X_2.a(painter, null, androidx.compose.foundation.layout.d_2.j(companion, 22), iconTint, s, 3504, 0)
                    B.e_2.b(s, androidx.compose.foundation.layout.d_2.j(companion, 12))
                    val textStyle = (s.m(S.x2_2.a) as S.w2_2).h
                    S.r2_2.b(
                        "Continue with Google", null, 0L, 0L, null, V0.z_2.B, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, s, 196614, 0, 65502,
                    )
                }
                return Unit
            }
            else -> {
                val s = b as W.q_2
                val changed = (c as Number).toInt()
                if ((changed and 0x11) == 16 && s.B()) {
                    s.Q()
                } else {
                    val companion = i0.n_2.v
                    val sizeModifier = androidx.compose.foundation.layout.d_2.j(companion, 34)
                    val colorsLocal = S.B_2.a
                    // Circular badge tinted with the primary color at low alpha
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        sizeModifier,
                        p0.u_2.b(0.16f, (s.m(colorsLocal) as S.z_2).a),
                        H.e_2.a,
                    )
                    // Node setup below must keep this order: start node, create or reuse, set
                    // measure policy, locals, key hash, then modifier, and close with s.s(true).
                    val measurePolicy = B.q_2.e(i0.b_2.z, false)
                    val keyHash = s.P
                    val localMap = s.o()
                    val materialized = i0.a_2.d(s, badgeModifier)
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
                    // The key hash is written on first insertion or when the stored one differs,
                    // so reused nodes are not rewritten needlessly.
                    if (s.O || s.L() != keyHash) {
                        com.google.android.gms.internal.play_billing.C1_2.u(keyHash, s, keyHash, setKeyHash)
                    }
                    W.d_2.W(s, materialized, H0.j.d)
                    val painter = i3.a_2.K(2131230873, s, 0)
                    val iconTint = (s.m(colorsLocal) as S.z_2).a
                    S.X_2.a(painter, null, androidx.compose.foundation.layout.d_2.j(companion, 20), iconTint, s, 432, 0)
                    // Closes the badge box so the spacer and label sit beside it, not inside.
                    s.s(true)
                    B.e_2.b(s, androidx.compose.foundation.layout.d_2.j(companion, 8))
                    S.r2_2.b(
                        "Unlock with Fingerprint", null, AppColors.primaryText(s), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (s.m(S.x2_2.a) as S.w2_2).m, s, 6, 0, 65530,
                    )
                }
                return Unit
            }
        }
    }
}
