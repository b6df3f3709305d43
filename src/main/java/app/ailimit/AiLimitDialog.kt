package app.ailimit

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.zendavel.AiLimitInfo

/**
 * Shown when the backend answered that today's AI quota of a feature is used up: the counts, an
 * upgrade action and a dismiss action.
 */
@Composable
fun AiLimitDialog(
    limitState: AiLimitInfo,
    onUpgradeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Daily AI limit reached") },
        text = {
            Text("You've used ${limitState.used} of ${limitState.dailyLimit} AI requests today.")
        },
        confirmButton = {
            TextButton(onClick = onUpgradeClick) { Text("Upgrade for more AI") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Not now") }
        },
    )
}
