// Stand-in: S2.a_2 is coil's Coil singleton holder as R8 left it: a = the lock its callers synchronise on, b = the
// image loader kept once made (callers fill it with N2.e_2.t(context)).
package S2

import coil3.ImageLoader

object a_2 {
    @JvmField
    val a: Any = Any()

    @JvmField
    var b: ImageLoader? = null
}
