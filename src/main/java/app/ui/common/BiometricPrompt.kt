package app.ui.common

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Shows the system biometric prompt (BIOMETRIC_WEAK, with a "Cancel" button). onSuccess runs on
 * authentication; onCancel when the user cancels or dismisses the prompt; onError with the
 * system's message for any other error. A failed attempt (finger not recognised) keeps the prompt
 * open and calls nothing.
 */
fun FragmentActivity.authenticateWithBiometric(
    title: String,
    subtitle: String,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
    onError: (String) -> Unit,
) {
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            onSuccess()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                BiometricPrompt.ERROR_CANCELED -> onCancel()
                else -> onError(errString.toString())
            }
        }
    }
    val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback)
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setNegativeButtonText("Cancel")
        .build()
    prompt.authenticate(info)
}

/** The same prompt in plain-function form, the activity passed first. */
fun showBiometricPrompt(
    activity: FragmentActivity,
    title: String,
    subtitle: String,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
    onError: (String) -> Unit,
) = activity.authenticateWithBiometric(title, subtitle, onSuccess, onCancel, onError)
