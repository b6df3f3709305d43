package callbacks

import androidx.lifecycle.viewModelScope
import app.ui.signup.AuthViewModel
import app.ui.signup.ForgotPasswordAction
import kotlinx.coroutines.launch

/**
 * One-argument callback on a view model chosen by kind; kind 2 submits the forgot-password
 * dialog of the sign-in view model.
 */
class ViewModelCallback(private val kind: Int, private val viewModel: Any?) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            2 -> {
                val vm = viewModel as AuthViewModel
                vm.viewModelScope.launch(block = ForgotPasswordAction(vm, value, null))
            }
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
