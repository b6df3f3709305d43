/*
 * Has one method, so a lambda can serve as the mic's start action.
 */
package app.expense.ui

/** What the mic button starts once the microphone permission is granted (CategoryActionLambda case 4). */
fun interface VoiceInputController {
    fun startListening()
}
