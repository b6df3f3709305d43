// Stand-in: com.google.android.gms.internal.play_billing.C1_2 is an R8-outlined helper class: the Compose
// "set compositeKeyHash" step (Composer.updateRememberedValue + Composer.apply) and StringBuilder concatenations.
package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composer

object C1_2 {
    /** composer.updateRememberedValue(remembered); composer.apply(value, block) (ComposeUiNode.SetCompositeKeyHash). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(remembered: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** StringBuilder(a).append(f).append(b) */
    @JvmStatic
    fun k(a: String, f: Float, b: String): StringBuilder = StringBuilder(a).append(f).append(b)

    /** StringBuilder(a).append(b).append(c).toString() */
    @JvmStatic
    fun n(a: String?, b: String?, c: String?): String = StringBuilder().append(a).append(b).append(c).toString()

    /** StringBuilder(a).append(b).toString() */
    @JvmStatic
    fun m(a: String?, b: String?): String = StringBuilder().append(a).append(b).toString()

    /** StringBuilder(a).append(b).toString() */
    @JvmStatic
    fun y(a: String?, b: String?): String = StringBuilder().append(a).append(b).toString()

    /** sb.append(f).append(c).toString() */
    @JvmStatic
    fun q(sb: StringBuilder, f: Float, c: Char): String = sb.append(f).append(c).toString()

    /** StringBuilder(a).append(i).toString() */
    @JvmStatic
    fun l(a: String?, i: Int): String = StringBuilder().append(a).append(i).toString()
}
