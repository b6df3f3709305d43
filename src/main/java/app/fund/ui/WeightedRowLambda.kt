/*
 * Draws one of two pieces, chosen by the mode each constructor sets. Mode 0 is built with a String
 * label. It lays out a padded row with a weighted column holding the title and label text. An icon
 * from a.a_2.L(), tinted with color, follows only when enabled and showIcon are both true. Mode 1
 * is built with an ImageVector label and draws that icon alone inside a box. The box size depends
 * on enabled and on whether title is exactly "Finish", and the icon is tinted p0.u_2.d when
 * showIcon is true and color otherwise. Both modes take a composer and an Int and return Unit.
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
import app.theme.ThemeColors as ColorScheme
import com.google.android.gms.internal.play_billing.C1_2
import controls.FundControls
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Applier

/**
 * The mode fixed by each constructor decides the type held in label, so invoke's casts to String
 * or ImageVector hold only for objects built through these constructors.
 */
class WeightedRowLambda : (Any?, Any?) -> Any? {
    /**
     * Set to 1 by the ImageVector constructor and 0 by the String one; invoke treats anything but
     * 0 as mode 1.
     */
    @JvmField val mode: Int
    @JvmField val enabled: Boolean
    @JvmField val title: String
    /**
     * In mode 0 it gates the trailing icon together with enabled; in mode 1 it selects the fixed
     * p0.u_2.d tint instead of color.
     */
    @JvmField val showIcon: Boolean
    /**
     * Icon tint in mode 0, and in mode 1 whenever showIcon is false.
     */
    @JvmField val color: Long
    /**
     * A String in mode 0 and an ImageVector in mode 1.
     */
    @JvmField val label: Any?

    constructor(enabled: Boolean, title: String, showIcon: Boolean, color: Long, label: ImageVector) {
        this.mode = 1
        this.enabled = enabled
        this.title = title
        this.showIcon = showIcon
        this.color = color
        this.label = label
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = obj as W.q_2
                // Nothing changed: let the composer skip this group
                if (((obj2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.Q()
                } else {
                    val companion = i0.n_2.v
                    val padded = androidx.compose.foundation.layout.a_2.j(companion, 12, 10)
                    val rowAlignment = i0.b_2.F
                    val rowPolicy = B.s0_2.b(B.l_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.o()
                    val rowModifier = i0.a_2.d(composer, padded)
                    val nodeFactory = H0.j.b
                    // Read once and reused for both the row node and the column node.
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
                    W.d_2.W(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        val message = C1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1.0f with fill true gives the column the space its parent assigns by
                    // weight, leaving the optional icon its own measured width.
                    val layoutWeightElement = LayoutWeightElement(FundControls.coerceAtMost(1.0f, Float.MAX_VALUE), true)
                    // The column holds the title and then the label, each with its own style
                    // derived from the same w2_2 read through x2_2.a.
                    val columnPolicy = B.x_2.a(B.l_2.c, i0.b_2.H, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.o()
                    val columnModifier = i0.a_2.d(composer, layoutWeightElement)
                    if (!hasApplier) {
                        W.d_2.K()
                    }
                    composer.a0()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    W.d_2.W(composer, columnPolicy, setPolicy)
                    W.d_2.W(composer, columnLocals, setLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        C1_2.u(columnKeyHash, composer, columnKeyHash, setKey)
                    }
                    W.d_2.W(composer, columnModifier, setModifier)
                    val titleColor = ColorScheme.textPrimary(composer)
                    val typographyLocal = x2_2.a
                    // The title style uses the .i entry with 13 through z0.c_2.K and V0.z_2.B.
                    val textStyle2 = Q0.J_2.a((composer.m(typographyLocal) as w2_2).i, 0L, z0.c_2.K(13), V0.z_2.B, null, null, 0L, 0L, null, null, 16777209)
                    r2_2.b(this.title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530)
                    val labelColor = ColorScheme.textSecondary(composer)
                    // The label style uses the .o entry with 10 and leaves the weight argument
                    // null, unlike the title.
                    val labelStyle = Q0.J_2.a((composer.m(typographyLocal) as w2_2).o, 0L, z0.c_2.K(10), null, null, null, 0L, 0L, null, null, 16777213)
                    r2_2.b(this.label as String, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
                    // Pairs with the column's composer.a0(), so the icon call comes after the
                    // column is complete; the final composer.s(true) pairs with the row's.
                    composer.s(true)
                    // The icon call sits between composer.W(-448482075) and composer.s(false)
                    // whether or not it runs.
                    composer.W(-448482075)
                    // Example: enabled true with showIcon false draws no icon; with both true, the
                    // icon is drawn at 18 through d_2.j.
                    if (this.enabled && this.showIcon) {
                        S.X_2.b(a.a_2.L(), null, androidx.compose.foundation.layout.d_2.j(companion, 18), this.color, composer, 432, 0)
                    }
                    composer.s(false)
                    composer.s(true)
                }
                return Unit
            }
            else -> {
                val composer3 = obj as W.q_2
                if (((obj2 as Number).toInt() and 3) == 2 && composer3.B()) {
                    composer3.Q()
                } else {
                    val companion = i0.n_2.v
                    val title = this.title
                    val enabled = this.enabled
                    // Worked values: enabled with title "Finish" gives 54, enabled otherwise 48,
                    // disabled with "Finish" 60, and disabled otherwise 52. The comparison is
                    // exact and case-sensitive, so "finish" gets the non-Finish sizes.
                    val sized = androidx.compose.foundation.layout.d_2.j(companion,
                        if (enabled && title == "Finish") 54
                        else if (enabled) 48 else if (title == "Finish") 60 else 52)
                    val boxPolicy = B.q_2.e(i0.b_2.z, false)
                    val boxKeyHash = composer3.P
                    val locals = composer3.o()
                    val modifierD3 = i0.a_2.d(composer3, sized)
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
                    W.d_2.W(composer3, boxPolicy, H0.j.f)
                    W.d_2.W(composer3, locals, H0.j.e)
                    val setKey = H0.j.g
                    if (composer3.O || composer3.L() != boxKeyHash) {
                        C1_2.u(boxKeyHash, composer3, boxKeyHash, setKey)
                    }
                    W.d_2.W(composer3, modifierD3, H0.j.d)
                    // Here showIcon true replaces color with p0.u_2.d, while in mode 0 showIcon is
                    // what lets the color-tinted icon appear.
                    val tint = if (this.showIcon) p0.u_2.d else this.color
                    // The icon gets 22 when enabled and 24 when not, each below the box values
                    // chosen above.
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(companion, if (enabled) 22 else 24)
                    // Unlike mode 0's icon, title is passed as the second argument and the flags
                    // argument is 0 rather than 432.
                    S.X_2.b(this.label as ImageVector, this.title, iconModifier, tint, composer3, 0, 0)
                    composer3.s(true)
                }
                return Unit
            }
        }
    }

    /**
     * Mode 0 constructor; its parameter order differs from the mode 1 constructor, with title
     * after color, so positional calls must follow this signature.
     */
    constructor(enabled: Boolean, showIcon: Boolean, color: Long, title: String, label: String) {
        this.mode = 0
        this.enabled = enabled
        this.showIcon = showIcon
        this.color = color
        this.title = title
        this.label = label
    }
}
