package app.lifecycle

import A1.g_2
import Z1.a_2

class InitialCreationExtras(
    initialExtras: g_2 = a_2.w,
) : g_2(1) {
    init {
        // Copies every entry of the given extras into this instance's own map, so later writes
        // here leave the source untouched.
        v_3.putAll(initialExtras.v_3)
    }
}
