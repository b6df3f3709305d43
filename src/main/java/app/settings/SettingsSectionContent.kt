/*
 * Draws the controls for one settings section by branching on the section value and reading every
 * shown value from SettingsUiState. Each user action goes straight to an AiSettingsViewModel
 * method. The next state from the view model then redraws the highlight, switch or text, so the
 * composable holds no settings data of its own. The one piece of local state is the Security
 * section's dialog status, which FundScreenContent and BiometricAlert share. SettingsSectionBody
 * is the internal entry point and forwards to the private extension.
 */
package app.settings

import app.theme.primaryTextColor
import app.theme.dividerColor
import app.theme.mutedTextColor
import app.theme.secondaryTextColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.auth.repository.DispatchCallback
import app.fund.ui.FundScreenContent
import app.zendavel.BiometricStatus
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.QuickAddModePreference
import com.galvivik.app.domain.model.ThemeMode
import com.galvivik.app.domain.model.VoiceLanguage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * No branch wraps its children in a layout, so the title, fields, rows and cards it emits are
 * placed by whatever container the caller composes this in.
 */
@Composable
private fun SettingsSection.SectionContent(
    state: SettingsUiState,
    viewModel: AiSettingsViewModel,
) {
    when (this) {
        SettingsSection.Profile -> {
            Text(
                "Profile details",
                color = primaryTextColor(),
                style = MaterialTheme.typography.titleMedium,
            )
            // The counter uses the trimmed name, so " Al " shows 2/80. Every keystroke is handed
            // to updateProfileName, and the field shows whatever state.userName becomes.
            OutlinedTextField(
                value = state.userName,
                onValueChange = viewModel::updateProfileName,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                leadingIcon = { Icon(Icons.Outlined.Person, contentDescription = null) },
                supportingText = { Text("${state.userName.trim().length}/80") },
                singleLine = true,
                shape = RoundedCornerShape(13.dp),
                colors = settingsTextFieldColors(),
            )
            // The no-op onValueChange and readOnly together make this a mirror of state.userEmail
            // that the user cannot edit.
            OutlinedTextField(
                value = state.userEmail,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = { Text("Email") },
                singleLine = true,
                shape = RoundedCornerShape(13.dp),
                colors = settingsTextFieldColors(),
            )
            // isSavingProfile both swaps the label and disables the button, so a tap during a save
            // cannot start a second one. For example, a dirty "Al" enables the button, while a
            // dirty "A" (1 character) leaves it disabled.
            ActionButton(
                text = if (state.isSavingProfile) "Saving..." else "Save profile",
                onClick = viewModel::saveProfileName,
                // Saving needs a changed name of 2 to 80 characters after trimming
                enabled = state.isProfileNameDirty &&
                        state.userName.trim().length in 2..80 &&
                        !state.isSavingProfile,
            )
            Text(
                text = "Your email and sign-in provider are managed by your account. The display name and photo appear across RAAS.",
                color = mutedTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The switch passes its new checked value to the view model; the toggle only moves once
        // state.aiEnhancedEnabled changes.
        SettingsSection.AI -> SwitchCard(
            title = "AI insights on dashboard",
            subtitle = "Show pattern-based summaries and suggestions.",
            checked = state.aiEnhancedEnabled,
            onCheckedChange = viewModel::setAiEnhancedEnabled,
        )

        SettingsSection.Theme -> {
            Text("Theme mode", style = MaterialTheme.typography.titleMedium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each mode gets an equal share of the row through weight(1f). The highlight
                // compares stored values, so if state.themeMode matches no entry's value, no
                // option is shown as selected.
                ThemeMode.entries.forEach { mode ->
                    LabelText(
                        label = mode.label,
                        selected = state.themeMode == mode.value,
                        onClick = { viewModel.setThemeMode(mode.value) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }

        SettingsSection.Appearance -> {
            Text("Accent profile", style = MaterialTheme.typography.titleMedium)
            // Each profile is a clickable card. When its value matches state.appearanceProfile,
            // the card gets a 10% primary fill and a 35% primary border; otherwise it uses the
            // unselected background and divider border. renderAppearanceOption draws the card's
            // inside.
            AppearanceProfile.entries.forEach { profile ->
                Surface(
                    onClick = { viewModel.setAppearanceProfile(profile.value) },
                    shape = RoundedCornerShape(13.dp),
                    color = if (state.appearanceProfile == profile.value) {
                        // The selected tint is the primary colour at 10% alpha, so it stays a
                        // light wash over the card rather than a solid fill.
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.10f)
                    } else {
                        unselectedBackground()
                    },
                    border = BorderStroke(
                        1.dp,
                        if (state.appearanceProfile == profile.value) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                        } else {
                            dividerColor()
                        },
                    ),
                ) { renderAppearanceOption(state, profile) }
            }
        }

        SettingsSection.Dashboard -> {
            Text("Quick add behavior", style = MaterialTheme.typography.titleMedium)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This uses the same pattern as theme mode: options split the row evenly, and the
                // highlight follows state.quickAddMode.
                QuickAddModePreference.entries.forEach { preference ->
                    val selected = state.quickAddMode == preference.value
                    LabelText(
                        label = preference.label,
                        selected = selected,
                        onClick = {
                            viewModel.setQuickAddMode(
                                preference.value
                            )
                        },
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            HorizontalDivider(color = dividerColor())
            // The switch stores only the preference through setKeepScreenAwake; this screen does
            // not keep the display on itself.
            SwitchCard(
                title = "Keep screen awake",
                subtitle = "Stay on while you're recording a voice entry or saving an expense.",
                checked = state.keepScreenAwake,
                onCheckedChange = viewModel::setKeepScreenAwake,
            )
        }

        SettingsSection.Transaction -> {
            Text("Default payment method", style = MaterialTheme.typography.titleMedium)
            // The picker receives the stored method and reports a choice straight to
            // setDefaultPaymentMethod.
            PaymentMethodPicker(
                selected = state.defaultPaymentMethod,
                onSelect = viewModel::setDefaultPaymentMethod,
            )
        }

        SettingsSection.Language -> {
            Text("Voice & AI language", style = MaterialTheme.typography.titleMedium)
            Text(
                text = "Used for voice transcription and how RAAS understands your entries. " +
                        "Auto follows your device and handles mixed Urdu-English. On-device Urdu/Punjabi " +
                        "availability varies by device.",
                color = secondaryTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
            // Language cards use a stronger highlight than the accent cards (12% fill, 40% border)
            // and fill the full width. renderTranscript receives the selected flag along with the
            // entry.
            VoiceLanguage.entries.forEach { language ->
                val selected = state.aiLanguagePref == language.value
                Surface(
                    onClick = { viewModel.setAiLanguage(language.value) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else unselectedBackground(),
                    border = BorderStroke(
                        1.dp,
                        if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.4f) else dividerColor()
                    ),
                ) { renderTranscript(selected, language) }
            }
            Text(
                text = "More languages coming soon.",
                color = mutedTextColor(),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        SettingsSection.Security -> {
            // The app-lock rows (FundScreenContent's settings variant); a lock that can't be
            // turned on puts the reason in dialogState, shown by BiometricAlert.
            val dialogState = remember { mutableStateOf<BiometricStatus?>(null) }
            // The same context is handed both to FundScreenContent and to the DispatchCallback
            // that the dialog's second action builds.
            val context = LocalContext.current
            FundScreenContent(state, context, viewModel, dialogState)(null, currentComposer, 0)
            // "Open settings" closes it and opens the device's fingerprint enrolment (DispatchCallback 13).
            dialogState.value?.let { BiometricAlert(it, { dialogState.value = null }, { DispatchCallback(dialogState, 13, context)() }) }
        }

        SettingsSection.Sync -> {
            SwitchCard(
                title = "Sync on Wi-Fi only",
                subtitle = "Keep background uploads on stable Wi-Fi connections.",
                checked = state.syncWifiOnly,
                onCheckedChange = viewModel::setSyncWifiOnly,
            )
            HorizontalDivider(color = dividerColor())
            Text(
                "Last successful sync",
                color = mutedTextColor(),
                style = MaterialTheme.typography.labelMedium,
            )
            // Date reads lastSyncTimestamp as epoch milliseconds. Only values above zero are
            // formatted, so 0 or a negative value shows "Not synced yet".
            Text(
                text = if (state.lastSyncTimestamp > 0) {
                    // Locale.US keeps the month abbreviation in English whatever the device
                    // language is. SimpleDateFormat still uses the default time zone, and a new
                    // formatter is built on each recomposition.
                    SimpleDateFormat(
                        "MMM d, yyyy",
                        Locale.US
                    ).format(Date(state.lastSyncTimestamp))
                } else {
                    "Not synced yet"
                },
                color = primaryTextColor(),
                style = MaterialTheme.typography.titleSmall,
            )
        }

        SettingsSection.Backend -> {
            Text("Backend status", style = MaterialTheme.typography.titleMedium)
            // The status string is shown unchanged. It only changes after loadBackendStatus, or
            // something else in the view model, updates state.backendStatus.
            Text(
                state.backendStatus,
                color = primaryTextColor(),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Refresh has no loading or disabled state here, so repeated taps each call
            // loadBackendStatus.
            OutlinedButton(onClick = viewModel::loadBackendStatus) {
                Text("Refresh")
            }
        }
    }
}

/** The body of [section], as the section screen shows it. */
@Composable
internal fun SettingsSectionBody(section: SettingsSection, state: SettingsUiState, viewModel: AiSettingsViewModel) {
    // The extension receiver lets the private when stay in this file while other files reach it
    // only through this function.
    section.SectionContent(state, viewModel)
}
