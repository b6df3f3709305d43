// Stand-in: Z1.a_2 is androidx.lifecycle.viewmodel.CreationExtras.Empty (field w).
package Z1

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val w: CreationExtras = CreationExtras.Empty
}
