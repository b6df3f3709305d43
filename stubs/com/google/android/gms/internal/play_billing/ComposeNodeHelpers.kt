// Stand-in: com.google.android.gms.internal.play_billing.ComposeNodeHelpers is the R8-outlined helper that C1_2 also
// names: the Compose "set compositeKeyHash" step and a StringBuilder concatenation; handed on to C1_2.
package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composer

object ComposeNodeHelpers {
    /** composer.updateRememberedValue(remembered); composer.apply(value, block) (ComposeUiNode.SetCompositeKeyHash) */
    @JvmStatic fun applyCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        C1_2.u(remembered, composer, value, block)

    /** StringBuilder(a).append(f).append(b) */
    @JvmStatic fun concat(a: String, f: Float, b: String): StringBuilder = C1_2.k(a, f, b)
}
