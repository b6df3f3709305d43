/*
 * Lays out the own-key controls inside the caller's column from SettingsUiState and routes every
 * action to the view model. Edits, paste and clear change byokKey; the test button calls
 * testAiProvider and reflects byokTestResult and isTesting; save and remove call saveByok and
 * clearByok. Apart from the clipboard it reads from the composition, the card holds no state of
 * its own.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.repository.DispatchCallback
import app.theme.AppTheme

/**
 * The own-AI-key tools of the AI section, under the first commit's own-key block and once that block says the
 * account or this device may use them: the key (pasted or typed), test, save and removal; then the "How it works"
 * steps.
 */
@Composable
internal fun ColumnScope.OwnKeyCard(state: SettingsUiState, viewModel: AiSettingsViewModel) {
    val clipboard = LocalClipboardManager.current
    // The key field is masked and single-line, and each keystroke goes straight to updateByokKey,
    // so the text shown is always state.byokKey.
    OutlinedTextField(
        value = state.byokKey,
        onValueChange = viewModel::updateByokKey,
        modifier = Modifier.fillMaxWidth(),
        label = { SettingsContent.apiKeyLabel() },
        supportingText = { SettingsFieldContent(state, 5)(currentComposer, 0) },
        visualTransformation = PasswordVisualTransformation(),
        singleLine = true,
        shape = RoundedCornerShape(13.dp),
        colors = settingsTextFieldColors(),
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each tap builds a DispatchCallback from the view model and clipboard and runs it at
        // once; this RowScope is what the label composables take.
        TextButton(onClick = { DispatchCallback(viewModel, 20, clipboard)() }) { SettingsDialogContent.PasteLabel(this) }
        // Clearing sends an empty key, which also disables Save below, since Save needs a
        // non-blank key.
        TextButton(onClick = { viewModel.updateByokKey("") }) { SettingsDialogContent.ClearLabel(this) }
        // Disabled while a test runs, so this button cannot start a second request before the
        // first reports.
        OutlinedButton(onClick = viewModel::testAiProvider, enabled = !state.isTesting) {
            Text(
                when (state.byokTestResult) {
                    true -> "Valid"
                    false -> "Invalid"
                    // With no result yet the label follows isTesting; once a result is set it
                    // shows Valid or Invalid even during a new test.
                    null -> if (state.isTesting) "Testing…" else "Test"
                },
                color = when (state.byokTestResult) {
                    true -> AppTheme.colors.success
                    false -> MaterialTheme.colorScheme.error
                    null -> AppTheme.colors.primary
                },
            )
        }
    }
    ActionButton(
        text = if (state.isSaving) "Saving..." else "Save key",
        onClick = viewModel::saveByok,
        enabled = state.byokKey.isNotBlank() && !state.isSaving,
    )
    // The remove button appears only once the account has a stored key.
    if (state.hasUserKey) {
        TextButton(onClick = viewModel::clearByok) { Text("Remove my key", color = MaterialTheme.colorScheme.error) }
    }
    SettingsDialogContent.HowItWorksCard(this)
}
