// Stand-in: k2.ComposeMemoizer is k2.a_2 under the name the expense history Java files import (t = close the open
// group, open the next replace group, return its remembered value). Its member m is not written: its meaning is not known.
package k2

import androidx.compose.runtime.Composer

object ComposeMemoizer {
    @JvmStatic fun t(key: Int, composer: Composer, isNode: Boolean): Any? = a_2.t(key, composer, isNode)
}
