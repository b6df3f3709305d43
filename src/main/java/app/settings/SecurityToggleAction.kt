/*
 * Turns a switch's new checked value into a view model call, chosen by kind when the action is
 * built.
 */
package app.settings

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import app.zendavel.BiometricStatus

/**
 * The app-lock switches of the security settings: kind 0 turns the fingerprint lock on or off
 * (turning it on needs a device that can authenticate now; otherwise [dialogState] gets the
 * [BiometricStatus] that explains why), kind 1 sets "ask on every open".
 */
class SecurityToggleAction(
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val dialogState: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(enabled: Boolean) {
        when (kind) {
            0 -> {
                // Turning the lock off needs no device check and returns before canAuthenticate is
                // called.
                if (!enabled) {
                    viewModel.setBiometricEnabled(false)
                    return
                }
                // Weak biometrics are enough. Any result other than success or none-enrolled, such
                // as a hardware or security-update error, becomes NO_HARDWARE.
                val status = when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.READY
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NONE_ENROLLED
                    else -> BiometricStatus.NO_HARDWARE
                }
                // On refusal the setting stays as it was and the status goes into dialogState,
                // which must hold a BiometricStatus? for the cast to hold.
                if (status == BiometricStatus.READY) viewModel.setBiometricEnabled(true)
                else (dialogState as MutableState<BiometricStatus?>).value = status
            }
            // Any kind other than 0 or 1 throws on the first toggle, not when the action is built.
            1 -> viewModel.setBiometricOnEveryOpen(enabled)
            else -> throw IllegalArgumentException("Unknown security toggle $kind")
        }
    }
}
