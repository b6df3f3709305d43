/*
 * A one-method callback for editor events; because it is a fun interface, a lambda can stand in
 * for it.
 */
package app.editor

/** Receives the editor events that ActionAdapter's case 0 hands on; c is the member's name as the adapter calls it. */
fun interface ActionHandler {
    fun c(event: EditorEvent)
}

/** An event of the editor, handed to an [ActionHandler]. */
interface EditorEvent
