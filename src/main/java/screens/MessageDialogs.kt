/*
 * Shows a DialogMessage in an alert dialog with one OK button, in a composable form and in a form
 * that takes a Composer.
 */
package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object MessageDialogs {

    /**
     * A composable's JVM form also takes a Composer and an Int, which would give it the same
     * signature as the overload below; hence the JvmName.
     */
    @Composable
    @JvmName("MessageDialogContent")
    fun MessageDialog(message: DialogMessage, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(message.title) },
            text = { Text(message.message) },
            confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        )
    }

    @JvmStatic
    fun MessageDialog(message: DialogMessage, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { MessageDialog(message, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
