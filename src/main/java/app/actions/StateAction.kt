/*
 * Any code other than 18 writes true, so an unlisted code such as 20 also sets the flag. Only 18
 * clears it.
 */
package app.actions

import androidx.compose.runtime.MutableState

/**
 * Sets the flag behind [state]: the fund card's two dialog actions (codes 14 and 15) and the merge card's
 * first "Merge" (19) set it to true; the merge card's "Cancel" (18) sets it back to false.
 */
class StateAction(private val state: MutableState<*>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = code != 18
    }
}
