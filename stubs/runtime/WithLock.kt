// Stand-in: runtime.WithLock is androidx.compose.runtime.MutableState<Boolean>; setValue(v) is its value setter.
package runtime

import androidx.compose.runtime.MutableState

typealias WithLock = MutableState<Boolean>

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
