/*
 * Calls one of several actions, chosen by the integer selector fixed at construction, whenever the
 * object is invoked as a one-argument function. Selector 0 passes an editor event to an
 * ActionHandler. Every other selector launches a settings coroutine in the SettingsViewModel's
 * viewModelScope, so invoke returns Unit before the setting change has run.
 */
package app.editor

import app.coroutines.CoroutineLauncher
import app.settings.ConnectionTestAction
import app.settings.SetBooleanSettingAltCoroutine
import app.settings.SetBooleanSettingCoroutine
import app.settings.SetBooleanSettingOtherCoroutine
import app.settings.SetBooleanSettingThirdCoroutine
import app.settings.SetIntSettingCoroutine
import app.settings.SetStringSettingOtherCoroutine
import app.settings.SettingsViewModel
import app.settings.SyncToggleAction
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.a_2

/**
 * Only selector is read by invoke. The other constructor arguments go straight to the superclass,
 * with flags moved ahead of owner and receiver.
 */
class ActionAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val selector: Int) : a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    /**
     * The argument's expected type depends on selector: EditorEvent for 0, String for 3, Number
     * for 6 and Boolean for the rest. A wrong type throws ClassCastException, and null throws
     * NullPointerException.
     */
    override fun invoke(o: Any?): Any {
        when (selector) {
            0 -> (v as ActionHandler).c(o as EditorEvent)
            1 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SetBooleanSettingCoroutine(vm, (o as Boolean), null))
            }
            2 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SetBooleanSettingThirdCoroutine(vm, (o as Boolean), null))
            }
            3 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SetStringSettingOtherCoroutine(vm, (o as String), null))
            }
            4 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SetBooleanSettingAltCoroutine(vm, (o as Boolean), null))
            }
            5 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SetBooleanSettingOtherCoroutine(vm, (o as Boolean), null))
            }
            6 -> {
                val vm = v as SettingsViewModel
                // Any Number is accepted and narrowed by toInt, so 2.9 becomes 2 and a Long
                // outside Int range keeps only its low 32 bits.
                CoroutineLauncher.launch(vm.viewModelScope, block = SetIntSettingCoroutine(vm, ((o as Number).toInt()), null))
            }
            7 -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = ConnectionTestAction(vm, (o as Boolean), null))
            }
            else -> {
                val vm = v as SettingsViewModel
                CoroutineLauncher.launch(vm.viewModelScope, block = SyncToggleAction(vm, (o as Boolean), null))
            }
        }
        return Unit
    }
}
