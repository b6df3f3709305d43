/*
 * Stores whatever item it receives in a MutableState, so composables that read the state recompose
 * with the new pick.
 */
package app.common

import androidx.compose.runtime.MutableState

/** Keeps the picked item in [state] (code 26: the expense picked in the recent list). */
class StateCallback(private val state: MutableState<*>, private val code: Int) : (Any?) -> Any? {
    /**
     * Any item, null included, replaces the value, and the cast lets a state of any type accept
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        (state as MutableState<Any?>).value = item
        return Unit
    }
}
