/*
 * Shows a save result in a dialog by handing LimitCopyContent the error, a colour and an icon
 * chosen by savedOffline, the confirm action, and an optional retry.
 */
package app.ui.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.expense.ui.LimitCopyContent
import app.theme.appColors
import app.theme.errorColor
import app.theme.warningColor
import app.zendavel.AppError

/**
 * The alert after a save attempt: the first commit's AppError card (LimitCopyContent) over [alert]; an entry
 * saved offline shows its "Saved on your device" notice. Without [onDismiss] (an entry saved offline) it can
 * only be closed with the confirm button; with it, a retryable error offers "Try again", which closes the card
 * back to the draft.
 */
@Composable
fun SaveAlertDialog(
    alert: AppError,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
    savedOffline: Boolean,
    confirmLabel: String,
) {
    // When onDismiss is null, neither back press nor a tap outside closes the dialog and
    // onDismissRequest does nothing, so only the confirm action leaves it.
    Dialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(dismissOnBackPress = onDismiss != null, dismissOnClickOutside = onDismiss != null),
    ) {
        // Offline saves use the warning colour and a cloud-off icon, while failures use the error
        // colour and an error icon; onDismiss is also passed on as onRetry.
        LimitCopyContent(
            color = if (savedOffline) warningColor() else errorColor(),
            icon = if (savedOffline) Icons.Rounded.CloudOff else Icons.Rounded.ErrorOutline,
            highlighted = false,
            error = alert,
            saved = savedOffline,
            colors = appColors(),
            onRetry = onDismiss,
            actionLabel = confirmLabel,
            onAction = onConfirm,
        )
    }
}
