/*
 * Supplies four shared button bodies as callables taking a scope, a composer and changed flags,
 * with kind choosing the content. Kind 0 is a plain text and kind 1 a text styled from the theme's
 * n style. Kind 2 is a Google icon, a spacer and a text. Kind 3, or any other value, is a tinted
 * badge holding an icon, followed by a spacer and a text. The first argument is never read, and
 * every branch tests the flags before drawing.
 */
package app.expense.ui

import Q0.*

import W.*
import S.*

import app.theme.AppColors
import com.galvivik.app.R
import androidx.compose.runtime.Applier

/**
 * Instances are shared through the companion fields, and kind is their only state, so each call is
 * independent of earlier ones.
 */
class ButtonContent(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Kinds 0 to 3 match these fields in order, and any other kind built directly falls into the
     * fingerprint branch.
     */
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
     * Only composerArg and flags are read: composerArg is the composer and flags the changed-flags int; scope is ignored.
     */
    override operator fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as W.q_2
                val changed = (flags as Number).toInt()
                // The mask 0x11 tests bits 0 and 4. For flags 16 the test gives 16, and
                // composer.B() decides on composer.Q(); for 17 or 0 the text is drawn. This test
                // differs from the and 3 == 2 test in SectionContent.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // Color comes from AppColors through the composer and size from z0.c_2.K(14).
                    // No node is opened, so nothing needs closing.
                    S.r2_2.b(
                        "Not now", null, AppColors.secondaryText(composer), z0.c_2.K(14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as W.q_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // The style copies the theme's n style with weight V0.z_2.B, and the color
                    // argument is 0L here, unlike kind 0.
                    S.r2_2.b(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        Q0.J_2.a(
                            (composer.m(S.x2_2.a) as S.w2_2).n, 0L, 0L, V0.z_2.B, null, null, 0L, 0L, null, null,
                            16777211,
                        ),
                        composer, 6, 3072, 57342,
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as W.q_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    // The ic_google_g drawable is drawn at 22 with tint p0.u_2.h, then a 12 spacer
                    // comes before the label. All three go straight into the caller's content with
                    // no wrapping node.
                    val painter = i3.a_2.K(R.drawable.ic_google_g, composer, 0)
                    val iconTint = p0.u_2.h
                    val companion = i0.n_2.v
                    S.X_2.a(painter, null, androidx.compose.foundation.layout.d_2.j(companion, 22), iconTint, composer, 3504, 0)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.j(companion, 12))
                    val textStyle = (composer.m(S.x2_2.a) as S.w2_2).h
                    S.r2_2.b(
                        "Continue with Google", null, 0L, 0L, null, V0.z_2.B, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 196614, 0, 65502,
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as W.q_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.Q()
                } else {
                    val companion = i0.n_2.v
                    val sizeModifier = androidx.compose.foundation.layout.d_2.j(companion, 34)
                    // colorsLocal is read twice, once for the badge background and once for the
                    // icon tint, and both take field a of the same S.z_2.
                    val colorsLocal = S.B_2.a
                    // Circular badge tinted with the primary color at low alpha
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        sizeModifier,
                        p0.u_2.b(0.16f, (composer.m(colorsLocal) as S.z_2).a),
                        H.e_2.a,
                    )
                    // Node setup below must keep this order: start node, create or reuse, set
                    // measure policy, locals, key hash, then modifier, and close with composer.s(true).
                    val measurePolicy = B.q_2.e(i0.b_2.z, false)
                    val keyHash = composer.P
                    val localMap = composer.o()
                    val materialized = i0.a_2.d(composer, badgeModifier)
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
                    // The drawable id is a raw integer here rather than an R reference as in kind
                    // 2. The icon is 20 inside the 34 badge, which leaves 34 - 20 = 14 along each
                    // axis.
                    val painter = i3.a_2.K(2131230873, composer, 0)
                    val iconTint = (composer.m(colorsLocal) as S.z_2).a
                    S.X_2.a(painter, null, androidx.compose.foundation.layout.d_2.j(companion, 20), iconTint, composer, 432, 0)
                    // This closes the badge before the spacer and text, so those two sit beside
                    // the badge in the caller's content rather than inside it.
                    composer.s(true)
                    B.e_2.b(composer, androidx.compose.foundation.layout.d_2.j(companion, 8))
                    // The label color comes from AppColors.primaryText and the style from field m
                    // of the theme text styles.
                    S.r2_2.b(
                        "Unlock with Fingerprint", null, AppColors.primaryText(composer), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (composer.m(S.x2_2.a) as S.w2_2).m, composer, 6, 0, 65530,
                    )
                }
                return Unit
            }
        }
    }
}
