/*
 * Packs several unrelated UI callbacks into one function object. The variant chooses the action,
 * the payload is the object it acts on, and p1 is the argument from the caller. Each branch casts
 * both to the types it expects, so a mismatched pairing throws ClassCastException when invoked.
 */
package app.expenses2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.settings.PickedUriCoroutine
import app.settings.SettingsViewModel
import app.tags.ui.DeleteExpenseCoroutine
import app.tags.ui.TagDetailViewModel
import app.ui.ask.AskRaasState
import app.ui.ask.TagViewModel
import app.ui.paywall.PaywallViewModel
import app.ui.paywall.Period
import app.ui.signup.AuthViewModel
import app.ui.signup.ForgotPasswordAction
import com.galvivik.app.domain.model.Expense
import V2.f_2
import O0.j
import O0.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import z6.g_2
import z6.h_2

class ClickActionHandler(private val variant: Int, private val payload: Any?) : (Any?) -> Any {
    /**
     * This constructor selects branch 4, which passes this string along with p1 to s_2.d.
     */
    constructor() : this(4, "Profile photo")

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> (payload as h_2).f(null, p1 as String, null, null, null)
            1 -> {
                val vm = payload as TagViewModel
                // Submits the input held in the current state, which must be an AskRaasState.
                vm.submit((vm.state.value as AskRaasState).input)
            }
            2 -> {
                val vm = payload as AuthViewModel
                // Runs in the view model's scope, so the work is cancelled when that view model is
                // cleared.
                vm.viewModelScope.launch(
                    block = ForgotPasswordAction(vm, p1 as String, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            3 -> {
                (payload as Function0<*>).invoke()
            }
            4 -> {
                p1 as j
                s_2.d(p1 as j, payload as String)
                s_2.e(p1 as j, 5)
            }
            5 -> (payload as g_2).j(p1 as String, null, null, null)
            6 -> (payload as f_2).F = true
            7 -> {
                // A null Uri does nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    val vm = payload as SettingsViewModel
                    vm.viewModelScope.launch(
                        block = PickedUriCoroutine(vm, uri, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
            8 -> {
                val vm = payload as TagDetailViewModel
                // The Expense comes from p1 and is handed to the coroutine together with the view
                // model.
                vm.viewModelScope.launch(
                    block = DeleteExpenseCoroutine(vm, p1 as Expense, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> {
                // p1 is a position in Period.entries; for example, 0 selects the first declared
                // period. Any index outside the entries throws IndexOutOfBoundsException.
                val index = p1 as Int
                val period = Period.entries[index]
                val vm = payload as PaywallViewModel
                vm.state.update { current ->
                    current.copy(billingPeriod = period)
                }
            }
        }

        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
