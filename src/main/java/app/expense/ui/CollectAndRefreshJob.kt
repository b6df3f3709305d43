package app.expense.ui

import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes every pointer event so nothing underneath receives it
val consumeAllPointerEvents: suspend PointerInputScope.() -> Unit = {
    awaitPointerEventScope {
        // The loop never ends on its own and stops only when the pointer input is cancelled.
        while (true) {
            val event = awaitPointerEvent()
            for (change in event.changes) {
                // Consuming every change, including moves and releases, keeps gestures from
                // reaching elements underneath.
                change.consume()
            }
        }
    }
}
