/*
 * Emits one of three Compose pieces chosen by caseIndex, and uses resId differently in each. In
 * case 0 it is the count in a link text. In case 1 it is the drawable resource of an image placed
 * in a single layout node. In any other case it is a threshold that picks the tint of a cloud
 * icon. The cloud icon's vector is built on first use and stored in a static field, so later calls
 * reuse it instead of rebuilding the path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.ask

import Q0.*

import S.*

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppColors
import com.google.android.gms.internal.play_billing.C1_2
import androidx.compose.ui.graphics.SolidColor

/**
 * Composable content slots, selected by [caseIndex]: the "See N expenses" link (0),
 * a padded full-size image from a drawable resource (1) and the cloud icon (2).
 */
class ExpenseSectionLambda(val resId: Int, val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(compose: Any?, param2: Any?): Any {
        val safeResId = resId
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val composer = compose as Composer
                // Skips when changed masked with 3 equals 2 and the composer allows it. For
                // example, changed = 2 can skip, while 0, 1 or 3 re-emit.
                if ((3 and (param2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text interpolates resId directly, so a resId of 5 shows "See 5 expenses
                    // →". The style argument is built from the theme typography field i.
                    S.r2_2.b(
                        "See $safeResId expenses →",
                        androidx.compose.foundation.layout.a_2.j(Modifier, 14, 8),
                        AppColors.accent(composer),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        Q0.J_2.a(
                            (composer.consume(S.x2_2.a) as S.w2_2).i,
                            0L, z0.c_2.K(13),
                            V0.z_2.B, null, null, 0L, 0L, null, null, 16777209
                        ),
                        composer,
                        48,
                        0,
                        65528
                    )
                }
                return unit
            }

            1 -> {
                val composer = compose as Composer
                if ((3 and (param2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // mod1 is used twice: once as the start of the node's modifier chain, and
                    // again as the image's own modifier.
                    val mod1: FillElement = androidx.compose.foundation.layout.d_2.c
                    val modPadded = androidx.compose.foundation.layout.a_2.i(mod1, 8)
                    val alignment = B.q_2.e(i0.b_2.z, false)
                    val cfLocal = composer.compoundKeyHash
                    val cfComposer = composer.currentCompositionLocalMap
                    val mod2 = i0.a_2.d(composer, modPadded)

                    val nodeFactory = H0.j.b

                    // Only one node is built in this case, so the applier check is made inline
                    // rather than saved for reuse.
                    if (composer.applier !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }

                    W.d_2.W(composer, alignment, H0.j.f)

                    W.d_2.W(composer, cfComposer, H0.j.e)

                    val setKeyHash = H0.j.g
                    // The key-hash write runs only on insertion, or when the remembered value no
                    // longer matches cfLocal.
                    if (composer.inserting || composer.rememberedValue() != cfLocal) {
                        C1_2.u(cfLocal, composer, cfLocal, setKeyHash)
                    }

                    W.d_2.W(composer, mod2, H0.j.d)

                    // Here resId is resolved as a drawable, so this case needs a real resource id,
                    // unlike case 0, which only prints the number.
                    val iconRes = i3.a_2.K(safeResId, composer, 0)
                    l4.l_2.a(iconRes, mod1, null, F0.j.b, 0.0f, null, composer, 25008, 104)

                    // Closes the node opened above. The image emitted inside it is its only child.
                    composer.endNode()
                }
                return unit
            }

            else -> {
                val composer = compose as Composer
                if ((((param2 as Number).toInt()) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The vector is read from a static field, and the path is built only while
                    // that field is still null.
                    var vector = B6.a_2.x
                    if (vector == null) {
                        // The builder is given 24 for both width and height, in its size and
                        // viewport arguments. The path commands below are expressed in those
                        // coordinates.
                        val b = v0.d_2(
                            "Rounded.CloudQueue", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val tint = v0.G_2.a
                        val painter = SolidColor(p0.u_2.b)
                        val path = O6.n_2.x(19.35f, 10.04f)
                        path.d(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
                        path.d(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f)
                        path.d(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
                        path.e(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
                        path.g(13.0f)
                        path.e(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                        path.e(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
                        path.c()
                        path.j(19.0f, 18.0f)
                        path.f(6.0f)
                        path.e(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                        path.l(1.79f, -4.0f, 4.0f, -4.0f)
                        path.g(0.71f)
                        path.d(7.37f, 7.69f, 9.48f, 6.0f, 12.0f, 6.0f)
                        path.e(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f)
                        path.n(0.5f)
                        path.f(19.0f)
                        path.e(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
                        path.l(-1.34f, 3.0f, -3.0f, 3.0f)
                        path.c()
                        // The path and the SolidColor brush are added to the builder before b.b()
                        // produces the vector that is cached.
                        v0.d_2.a(b, path.v, painter)
                        val built = b.b()
                        // Storing the built vector means later calls find the field non-null and
                        // skip the whole path construction.
                        B6.a_2.x = built
                        vector = built
                    }
                    // The replace group wraps the branch that may call AppColors.secondaryText, so
                    // switching between the two tint branches on recomposition stays inside one
                    // group.
                    composer.startReplaceGroup(-1824424201)
                    // In this case resId is a threshold, not a resource. A value of 3 or more
                    // picks p0.u_2.d, so 3 gives that tint while 2 gives the secondary text color.
                    val tint = if (resId >= 3) p0.u_2.d
                    else AppColors.secondaryText(composer)
                    composer.endReplaceGroup()
                    // The icon is drawn with the cached vector and the tint chosen above.
                    S.X_2.b(vector, null, null, tint, composer, 48, 4)
                }
                return unit
            }
        }
    }
}
