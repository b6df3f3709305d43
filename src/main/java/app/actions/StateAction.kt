package app.actions

import androidx.compose.runtime.MutableState

/**
 * Opens the dialog behind [state]: the fund card's two dialog actions (codes 14 and 15) set their
 * flag to true.
 */
class StateAction(private val state: MutableState<*>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
