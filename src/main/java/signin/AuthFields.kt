/*
 * Text fields shared by the sign-in and sign-up forms. Each reads its value from a MutableState
 * owned by the caller and writes every edit back to it, so the form always finds the current text
 * in that state.
 */
package signin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** The email field of the sign-in and sign-up forms. */
@Composable
fun EmailField(email: MutableState<String>) {
    // Single line with the email keyboard layout; the address is not checked here.
    OutlinedTextField(
        value = email.value,
        onValueChange = { email.value = it },
        label = { Text("Email") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The password field of the sign-in and sign-up forms, with its show / hide toggle. */
@Composable
fun PasswordField(password: MutableState<String>, passwordVisible: MutableState<Boolean>) {
    // While [passwordVisible] is false, the text is masked. The trailing button flips that flag,
    // which redraws this field and any other field reading the same state.
    OutlinedTextField(
        value = password.value,
        onValueChange = { password.value = it },
        label = { Text("Password") },
        singleLine = true,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                // The icon names the action, not the current state: while the password shows, it
                // offers VisibilityOff with "Hide password".
                Icon(
                    if (passwordVisible.value) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                    contentDescription = if (passwordVisible.value) "Hide password" else "Show password",
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
