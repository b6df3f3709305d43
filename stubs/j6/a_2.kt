// Stand-in: j6.a_2 is Dagger's DoubleCheck (a = DoubleCheck.provider).
package j6

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object a_2 {
    @JvmStatic
    fun <T : Any> a(delegate: Provider<T>): Provider<T> = DoubleCheck.provider<T>(delegate)
}
