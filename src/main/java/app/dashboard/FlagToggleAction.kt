package app.dashboard

import androidx.compose.runtime.MutableState

/** A menu item's click: runs [action], then closes the menu behind [flag]. */
class FlagToggleAction(private val action: () -> Unit, private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        action()
        flag.value = false
    }
}
