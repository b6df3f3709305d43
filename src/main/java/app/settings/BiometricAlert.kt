/*
 * Builds an alert from a BiometricStatus. The not-enrolled case offers the device settings and a
 * cancel button, and every other status gets a single OK button that only dismisses.
 */
package app.settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.zendavel.BiometricStatus

/**
 * Why the fingerprint lock could not be turned on: no fingerprint enrolled (offers the device's
 * settings through [onOpenSettings]) or no usable biometric hardware.
 */
@Composable
fun BiometricAlert(status: BiometricStatus, onDismiss: () -> Unit, onOpenSettings: () -> Unit) {
    // Every status other than NONE_ENROLLED, READY included, takes the hardware-unavailable
    // wording and buttons.
    val enrolMissing = status == BiometricStatus.NONE_ENROLLED
    // Passing null as dismissButton leaves the hardware dialog with its single confirm button;
    // tapping outside or pressing back calls onDismiss in both cases.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (enrolMissing) "No fingerprint set up" else "Biometric lock unavailable") },
        text = {
            Text(
                if (enrolMissing) "Add a fingerprint or face in your device settings, then turn the lock on again."
                else "This device can't use biometric authentication right now."
            )
        },
        confirmButton = {
            if (enrolMissing) TextButton(onClick = onOpenSettings) { Text("Open settings") }
            else TextButton(onClick = onDismiss) { Text("OK") }
        },
        dismissButton = if (enrolMissing) ({ TextButton(onClick = onDismiss) { Text("Cancel") } }) else null,
    )
}
