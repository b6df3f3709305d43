/*
 * Draws the reset-password dialog card and runs it as a (Composer, Int) -> Unit. The typed
 * passwords and the visibility flag live in the caller's MutableStates, which the fields edit.
 * [passwordsMatch], [errorMessage] and [isLoading] are decided by the caller and fixed per
 * instance, so this class only shows them. The button hands [token] and the new password to
 * [onSubmit]; the confirmation itself is never sent.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Body of the reset-password dialog opened from a reset link: new password twice, the server's
 * [errorMessage], and the button that submits ([token], password) through [onSubmit].
 */
class ResetPasswordDialogContent(
    private val passwordsMatch: Boolean,
    private val errorMessage: String?,
    private val isLoading: Boolean,
    private val onSubmit: (String, String) -> Unit,
    private val token: String,
    private val password: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPassword: MutableState<String>,
) : (Composer, Int) -> Unit {

    /**
     * The three MutableStates are read on each composition, so typing or toggling redraws the
     * card.
     */
    @Composable
    fun Content() {
        // One transformation serves both fields, so the toggle on the first field shows or hides
        // both.
        val transformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.surface) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text("Set a new password", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { Text("New password") },
                    singleLine = true,
                    visualTransformation = transformation,
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                            // While the password shows, the icon offers VisibilityOff with "Hide
                            // password", naming the action rather than the state.
                            Icon(
                                if (passwordVisible.value) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                                contentDescription = if (passwordVisible.value) "Hide password" else "Show password",
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The confirm field has no toggle of its own and turns red whenever the caller
                // reports a mismatch.
                OutlinedTextField(
                    value = confirmPassword.value,
                    onValueChange = { confirmPassword.value = it },
                    label = { Text("Confirm password") },
                    singleLine = true,
                    visualTransformation = transformation,
                    isError = !passwordsMatch,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The mismatch line and the server error are independent, so both can show at
                // once.
                if (!passwordsMatch) {
                    Text("Passwords don't match", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
                if (errorMessage != null) {
                    Text(errorMessage, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
                // The button is enabled only when nothing is loading, the passwords match and the
                // new password is not empty. A lone " " counts as not empty, so with a matching
                // confirmation it can be submitted.
                Button(
                    onClick = { onSubmit(token, password.value) },
                    enabled = !isLoading && passwordsMatch && password.value.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // While loading, the spinner replaces the label. The button is disabled then
                    // too, so a second submit cannot start.
                    if (isLoading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    else Text("Update password")
                }
            }
        }
    }

    /**
     * The caller's changed flags are ignored; the content runs with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
