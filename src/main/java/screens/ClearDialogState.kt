/*
 * Resets a dialog's MutableState when the dismiss action runs, choosing how by [kind].
 */
package screens

import androidx.compose.runtime.MutableState

/**
 * Dismiss action of a screen dialog: kind 26 clears the shown message (the state back to null),
 * kind 27 closes a dialog held as a Boolean flag.
 */
class ClearDialogState(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 26 or 27 throws, but only when the action is invoked, not when it is
        // constructed.
        when (kind) {
            26 -> (state as MutableState<Any?>).value = null
            27 -> (state as MutableState<Boolean>).value = false
            else -> throw IllegalArgumentException("Unknown dialog state kind $kind")
        }
    }
}
