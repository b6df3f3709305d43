package app.fund.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the current focus whenever the content is tapped.
suspend fun PointerInputScope.fundsCollectEffect(focusManager: FocusManager) {
    // Runs until the pointer-input scope is cancelled, so each tap clears focus again.
    detectTapGestures(onTap = { focusManager.clearFocus() })
}
