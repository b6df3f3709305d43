/*
 * Builds a pointer-input block that clears keyboard focus whenever the user taps the area it is
 * attached to.
 */
package app.expense.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun clearFocusOnTap(focusManager: FocusManager): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
