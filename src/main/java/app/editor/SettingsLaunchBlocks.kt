/*
 * Factories that wrap a settings write into a block for CoroutineScope.launch. Each takes the view
 * model and the value and ignores the continuation. It returns a suspend block that builds a new
 * app.settings action from the same two arguments and calls its run(). Nothing is written until
 * the block is launched, each launch builds a fresh action, and the scope handed to the block goes
 * unused.
 */
package app.editor

import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ActionAdapter builds each settings write in the compiled form of a suspend lambda: (view model, value,
// continuation). These give that form as the launch block that runs the built action; the continuation is
// always null there.

internal fun SetBooleanSettingCoroutine(vm: SettingsViewModel, enabled: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetBooleanSettingCoroutine(vm, enabled).run() }

internal fun SetBooleanSettingThirdCoroutine(vm: SettingsViewModel, enabled: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetBooleanSettingThirdCoroutine(vm, enabled).run() }

/**
 * The only string-valued write; the value is passed through unchanged.
 */
internal fun SetStringSettingOtherCoroutine(vm: SettingsViewModel, value: String, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetStringSettingOtherCoroutine(vm, value).run() }

internal fun SetBooleanSettingAltCoroutine(vm: SettingsViewModel, enabled: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetBooleanSettingAltCoroutine(vm, enabled).run() }

internal fun SetBooleanSettingOtherCoroutine(vm: SettingsViewModel, enabled: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetBooleanSettingOtherCoroutine(vm, enabled).run() }

/**
 * The only int-valued write, passed through unchanged.
 */
internal fun SetIntSettingCoroutine(vm: SettingsViewModel, value: Int, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SetIntSettingCoroutine(vm, value).run() }

internal fun ConnectionTestAction(vm: SettingsViewModel, enabled: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.ConnectionTestAction(vm, enabled).run() }

/**
 * The wifiOnly flag is handed on as SyncToggleAction's second argument.
 */
internal fun SyncToggleAction(vm: SettingsViewModel, wifiOnly: Boolean, continuation: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { app.settings.SyncToggleAction(vm, wifiOnly).run() }
