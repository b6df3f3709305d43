/*
 * Mutable creation extras seeded with another set's entries, by default a_2.w.
 */
package app.lifecycle

import Z1.a_2
import androidx.lifecycle.viewmodel.CreationExtras

class InitialCreationExtras(
    initialExtras: CreationExtras = a_2.w,
) : CreationExtras(1) {
    init {
        v_3.putAll(initialExtras.v_3)
    }
}
