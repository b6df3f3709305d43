// Stand-in: W.m_2 is androidx.compose.runtime.Composer.Companion (field a = Composer.Empty).
package W

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField val a: Any = Composer.Empty
}
