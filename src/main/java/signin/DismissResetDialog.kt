/*
 * Dismiss lambda of the reset-password dialog; it hides the dialog or resets its message in the
 * view model.
 */
package signin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

/**
 * Closes the reset-password dialog (variant 0) and clears its message, or (any other variant)
 * only clears the message.
 */
class DismissResetDialog(
    private val viewModel: SignInViewModel,
    private val showDialog: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (variant == 0) showDialog.value = false
        // Clears the message through an atomic update on the view model's state flow.
        viewModel.mutableState.update { it.copy(resetPasswordMessage = null) }
    }
}
