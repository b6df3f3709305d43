/*
 * If state is false, waits 300 ms and then calls onTimeout; otherwise it returns at once.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedDismiss(onTimeout: () -> Unit, state: MutableState<Boolean>) {
    if (!state.value) {
        delay(300L)
        onTimeout.invoke()
    }
}
