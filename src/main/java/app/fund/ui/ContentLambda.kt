/*
 * Renders one of two composable bodies, chosen by the mode that each constructor fixes. Mode 0 is
 * built from a function and a label. It calls that function on the label to get a String and shows
 * the text in a single box, colored ColorScheme.highlight when selected. Mode 1 is built from an
 * ImageVector and a String. It lays out a padded row holding the icon, a B.e_2.b element and the
 * label, and switches both the icon tint and the text color on selected. Both paths take the
 * composer as the first argument and an Int as the second, and return Unit.
 */
package app.fund.ui

import Q0.*

import W.*
import S.*

import S.r2_2
import S.w2_2
import S.x2_2
import app.theme.ColorScheme
import com.google.android.gms.internal.play_billing.C1_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier

/**
 * Instances are invoked with a W.q_2 as obj and a Number as obj2; any other argument types fail
 * with ClassCastException at the first cast in invoke.
 */
class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * The function-based constructor sets 0 and the ImageVector one sets 1; invoke treats every
     * value other than 0 like 1.
     */
    @JvmField val mode: Int
    @JvmField val selected: Boolean
    /**
     * Holds a (Any?) -> Any? in mode 0 and an ImageVector in mode 1; invoke casts by mode, so the
     * mode and the stored type must agree.
     */
    @JvmField val content: Any?
    @JvmField val label: Any?

    constructor(selected: Boolean,
        content: ImageVector,
        label: String,
    ) : super() {
        // Mode 1 expects content to be an icon of type ImageVector and label to be a String.
        this.mode = 1
        this.selected = selected
        this.content = content
        this.label = label
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = obj as W.q_2
                // Nothing changed: let the composer skip this group
                if (((obj2 as Number).toInt() and 3) == 2 && composer.B()) {
                    // Reached only when the low two bits of obj2 equal 2 (for example 6 and 3 = 2)
                    // and composer.B() returns true; with obj2 3, 3 and 3 = 3, so rendering runs.
                    composer.Q()
                } else {
                    val alignment = i0.b_2.z
                    val modifier = i0.n_2.v
                    val measurePolicy = B.q_2.e(alignment, false)
                    val key = composer.P
                    val locals = composer.o()
                    val element = i0.a_2.d(composer, modifier)
                    val nodeFactory = H0.j.b
                    if (composer.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, measurePolicy, H0.j.f)
                    W.d_2.W(composer, locals, H0.j.e)
                    val setKey = H0.j.g
                    if (composer.O || composer.L() != key) {
                        C1_2.u(key, composer, key, setKey)
                    }
                    W.d_2.W(composer, element, H0.j.d)
                    // The label is passed to the stored function and the result is cast to String;
                    // a function returning anything else throws ClassCastException here.
                    @Suppress("UNCHECKED_CAST")
                    val text = (this.content as (Any?) -> Any?).invoke(this.label) as String
                    composer.W(-1566520381)
                    val isSelected: Boolean = this.selected
                    // When selected, the color is the fixed ColorScheme.highlight value; otherwise
                    // it is textPrimary read through the composer.
                    val j: Long = if (isSelected) ColorScheme.highlight else ColorScheme.textPrimary(composer)
                    composer.s(false)
                    // Selection changes both the color and the V0.z_2 value in the style: C when
                    // selected, B otherwise. The base style is the .i entry of the w2_2 read via
                    // x2_2.a.
                    r2_2.b(text,
                        null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        Q0.J_2.a((composer.m(x2_2.a) as w2_2).i, 0L,
                            z0.c_2.K(14),
                            if (isSelected) V0.z_2.C else V0.z_2.B,
                            null, null, 0L, 0L, null, null, 16777209),
                        composer, 0, 0, 65530)
                    // Pairs with the single composer.a0() earlier in this branch.
                    composer.s(true)
                }
                return Unit
            }
            else -> {
                // Mode 1 path; label is cast to String and content to ImageVector below, which
                // holds only for objects built through the ImageVector constructor.
                val composer3 = obj as W.q_2
                if (((obj2 as Number).toInt() and 3) == 2 && composer3.B()) {
                    composer3.Q()
                } else {
                    val modifier = i0.n_2.v
                    val padded = androidx.compose.foundation.layout.a_2.j(modifier, 10, 8)
                    val rowPolicy = B.s0_2.b(B.l_2.e, i0.b_2.F, composer3, 54)
                    val key = composer3.P
                    val locals = composer3.o()
                    val e2 = i0.a_2.d(composer3, padded)
                    val nodeFactory = H0.j.b
                    if (composer3.a_3 !is Applier<*>) {
                        W.d_2.K()
                    }
                    composer3.a0()
                    if (composer3.O) {
                        composer3.n(nodeFactory)
                    } else {
                        composer3.j0()
                    }
                    W.d_2.W(composer3, rowPolicy, H0.j.f)
                    W.d_2.W(composer3, locals, H0.j.e)
                    val setKey = H0.j.g
                    if (composer3.O || composer3.L() != key) {
                        C1_2.u(key, composer3, key, setKey)
                    }
                    W.d_2.W(composer3, e2, H0.j.d)
                    // Selection drives two choices below: the icon tint (field a of the S.z_2 read
                    // via S.B_2.a, versus ColorScheme.iconTint) and the label color (textPrimary
                    // versus textSecondary).
                    val isSelected = this.selected
                    val j: Long
                    if (isSelected) {
                        // Each branch passes its own integer to composer.W before the shared
                        // composer.s(false).
                        composer3.W(-95916464)
                        j = (composer3.m(S.B_2.a) as S.z_2).a
                    } else {
                        composer3.W(-95916046)
                        j = ColorScheme.iconTint(composer3)
                    }
                    composer3.s(false)
                    // The icon gets the plain modifier with 17 through d_2.j, not the padded
                    // modifier used for the row.
                    val x = androidx.compose.foundation.layout.d_2.j(modifier, 17)
                    S.X_2.b(this.content as ImageVector,
                        null, x, j, composer3, 432, 0)
                    // B.e_2.b receives the modifier with 6 through d_2.n and is emitted between
                    // the icon and the label.
                    B.e_2.b(composer3, androidx.compose.foundation.layout.d_2.n(modifier, 6))
                    // Unlike mode 0, the third argument stays 0L and the weight value is always
                    // V0.z_2.B, so only the color depends on selection.
                    val style = Q0.J_2.a((composer3.m(x2_2.a) as w2_2).n, 0L, 0L, V0.z_2.B,
                        null, null, 0L, 0L, null, null, 16777211)
                    val color: Long
                    if (isSelected) {
                        composer3.W(-95906604)
                        color = ColorScheme.textPrimary(composer3)
                    } else {
                        composer3.W(-95906058)
                        color = ColorScheme.textSecondary(composer3)
                    }
                    composer3.s(false)
                    r2_2.b((this.label) as String, null, color, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer3, 0, 0, 65530)
                    // Pairs with this branch's composer.a0().
                    composer3.s(true)
                }
                return Unit
            }
        }
    }

    /**
     * Mode 0 constructor; content accepts any Function1, but invoke calls it with label and
     * expects a String back.
     */
    constructor(content: Function1<*, *>, label: Any?, selected: Boolean) : super() {
        this.mode = 0
        this.content = content
        this.label = label
        this.selected = selected
    }
}
