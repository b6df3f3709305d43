// Stand-in: play_billing.ComposeNodeHelpers is the R8-outlined Compose "set compositeKeyHash" step that C1_2.u also names.
package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composer

object ComposeNodeHelpers {
    /** C1_2.u: composer.updateRememberedValue(remembered); composer.apply(value, block) */
    @JvmStatic
    fun applyCompositeKeyHash(remembered: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        C1_2.u(remembered, composer, value, block)
}
