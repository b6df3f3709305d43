package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.dividerColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/**
 * The own-AI-key tools of the AI section, for accounts the backend lets use one: status, the key
 * (pasted or typed), test, save and removal; then the "How it works" steps.
 */
@Composable
internal fun ColumnScope.OwnKeyCard(state: SettingsUiState, viewModel: AiSettingsViewModel) {
    val clipboard = LocalClipboardManager.current
    HorizontalDivider(color = dividerColor())
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Your own AI key", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, color = primaryTextColor())
        SettingsComposablesKt.aiKeyStatus(0, androidx.compose.runtime.currentComposer, state.canUseOwnKey)
    }
    Text(
        if (state.usingOwnKey) "Your key powers RAAS's AI (${state.activeProviderLabel})."
        else "RAAS's managed AI powers everyone by default.",
        color = secondaryTextColor(),
        style = MaterialTheme.typography.bodySmall,
    )
    if (!state.canUseOwnKey) return
    OutlinedTextField(
        value = state.byokKey,
        onValueChange = viewModel::updateByokKey,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("API key") },
        supportingText = { Text(if (state.hasUserKey) "Saved. Paste a new key to replace it." else "Paste your API key") },
        visualTransformation = PasswordVisualTransformation(),
        singleLine = true,
        shape = RoundedCornerShape(13.dp),
        colors = settingsTextFieldColors(),
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { viewModel.setApiKey(clipboard.getText()?.text ?: "") }) { SettingsDialogContent.PasteLabel(this) }
        TextButton(onClick = { viewModel.updateByokKey("") }) { SettingsDialogContent.ClearLabel(this) }
        OutlinedButton(onClick = viewModel::testAiProvider, enabled = !state.isTesting) {
            Text(
                when (state.byokTestResult) {
                    true -> "Valid"
                    false -> "Invalid"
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
    if (state.hasUserKey) {
        TextButton(onClick = viewModel::clearByok) { Text("Remove my key", color = MaterialTheme.colorScheme.error) }
    }
    SettingsDialogContent.HowItWorksCard(this)
}
