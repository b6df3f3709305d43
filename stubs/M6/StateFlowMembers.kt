// Stand-in: M6 is kotlinx.coroutines.flow; n(expected, newValue) is StateFlowImpl.updateState under R8's short name.
// The library calls it with expected = null from the value setter (set unconditionally), so that is what it hands on to.
package M6

import kotlinx.coroutines.flow.MutableStateFlow

/** StateFlowImpl.updateState(null, newValue): MutableStateFlow.value = newValue; compareAndSet(expected, newValue) otherwise. */
fun MutableStateFlow<Any?>.n(expected: Any?, newValue: Any?): Boolean =
    if (expected == null) { value = newValue; true } else compareAndSet(expected, newValue)
