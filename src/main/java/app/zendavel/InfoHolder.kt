/*
 * Keeps at most one AI-limit report in a StateFlow: notify replaces any earlier report, dismiss
 * sets it back to null, and collectors of flow see each change.
 */
package app.zendavel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the AI limit the backend last reported, for the app-wide limit dialog, until it is dismissed. */
class InfoHolder {
    private val state = MutableStateFlow<AiLimitInfo?>(null)
    val flow: StateFlow<AiLimitInfo?> = state.asStateFlow()

    fun notify(info: AiLimitInfo) {
        state.value = info
    }

    fun dismiss() {
        state.value = null
    }
}
