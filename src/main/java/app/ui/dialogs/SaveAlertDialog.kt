package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.zendavel.AppError

/**
 * The alert after a save attempt: title, message and hint of [alert]. Without [onDismiss] (an
 * entry saved offline) it can only be closed with the confirm button.
 */
@Composable
fun SaveAlertDialog(
    alert: AppError,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
    savedOffline: Boolean,
    confirmLabel: String,
) {
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = onDismiss?.let { dismiss -> { TextButton(onClick = dismiss) { Text("Cancel") } } },
        title = { Text(alert.title) },
        text = {
            Column {
                Text(alert.message)
                val hint = alert.hint ?: if (savedOffline) "It will sync when you're back online." else null
                if (hint != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(hint, style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = onDismiss != null, dismissOnClickOutside = onDismiss != null),
    )
}
