/*
 * Draws the forgot-password dialog card and runs it as a (Composer, Int) -> Unit. The email text
 * lives in the caller's [email] state: the field edits it, and the button reads it at the moment
 * it is pressed. [message] and [isLoading] are fixed for each instance, so a new answer or a
 * loading change needs a new instance.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import signin.EmailField

/**
 * Body of the forgot-password dialog: the email field, the server's answer ([message], "" before a
 * request) and the button that sends the reset link through [onSubmit].
 */
class EmailDialogContent(
    private val message: String,
    private val isLoading: Boolean,
    private val onSubmit: (String) -> Unit,
    private val email: MutableState<String>,
) : (Composer, Int) -> Unit {

    @Composable
    fun Content() {
        Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.surface) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text("Forgot password", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
                Text(
                    "Enter the email of your account and we'll send you a link to reset your password.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // EmailField writes each keystroke into [email], so the button's enabled state
                // follows the typing.
                EmailField(email)
                if (message.isNotEmpty()) {
                    Text(message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                }
                Button(
                    onClick = { onSubmit(email.value) },
                    enabled = !isLoading && email.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // While loading, the spinner takes the label's place inside the same button.
                    if (isLoading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    else Text("Send reset link")
                }
            }
        }
    }

    /**
     * The caller's changed flags are not read; the content always runs with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
