/*
 * A callback object for leaving voice input: invoking it stops the voice session first, then shows
 * the typing field.
 */
package app.auth.repository

import androidx.compose.runtime.MutableState
import app.expense.ui.VoiceInputState

/**
 * The Tell sheet's switch from the voice prompt to typing (the case 7 the sheet passes; no other
 * case is called): stops listening and turns [typing] on.
 */
class ActionLambda(private val voiceInput: VoiceInputState, private val caseIndex: Int, private val typing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        voiceInput.stop()
        typing.value = true
    }
}
