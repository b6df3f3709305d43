/*
 * Sends a typed or spoken fund command to FundsViewModel and writes the outcome into two Compose
 * states the caller supplies. invoke raises the interpreting flag and requests the interpretation.
 * The callback then stores the command and lowers the flag, so the flag is lowered even when the
 * result is null. SyncCoroutine only passes its arguments through.
 */
package app.fund.ui

import androidx.compose.runtime.MutableState
import app.expense.model.ContributionModel

/**
 * A fund command heard or typed, handed to the view model to read: [interpreting] is on while it
 * is read, then [result] holds the command understood (null when it could not be read). [kind]
 * tells the callers apart; each reads the text the same way.
 */
open class TextChangeHandler(
    private val viewModel: FundsViewModel,
    private val interpreting: MutableState<*>,
    private val result: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * Both states are held as star projections, so each is cast to its expected value type when
     * written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        // Blank input changes neither state.
        if (text.isBlank()) return
        (interpreting as MutableState<Boolean>).value = true
        // The text is trimmed before sending. The callback runs after the request finishes, failed
        // ones included, and a failure arrives as null.
        viewModel.interpretText(text.trim()) { command ->
            (result as MutableState<ContributionModel?>).value = command
            interpreting.value = false
        }
    }
}

/** What the recognizer heard, read like a typed command (TextChangeHandler); [mode] tells the callers apart. */
class SyncCoroutine(viewModel: FundsViewModel, interpreting: MutableState<*>, result: MutableState<*>, mode: Int) :
    TextChangeHandler(viewModel, interpreting, result, mode)
