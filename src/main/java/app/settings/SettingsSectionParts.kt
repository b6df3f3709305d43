/*
 * Supplies the shared building blocks of the settings sections: text field colours, a primary
 * button, switch and option cards, pickers for payment method, voice language and accent profile,
 * a Plus badge and numbered step titles. Selection cards share one look: a faint primary fill and
 * a stronger primary border when selected, otherwise the unselected card background with a
 * divider-coloured border. The pieces only draw what they are given and report taps. Callers own
 * the selected value and apply the changes.
 */
package app.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.expense.ui.AssistantTextContent
import app.expense.ui.MainScreenContent
import app.theme.AppTheme
import app.theme.dividerColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import com.galvivik.app.domain.model.AppearanceProfile
import com.galvivik.app.domain.model.PaymentMethod
import com.galvivik.app.domain.model.VoiceLanguage

/** Outlined text fields of the settings sections in the theme's colours. */
@Composable
fun settingsTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = AppTheme.colors.primary,
    unfocusedBorderColor = dividerColor(),
    focusedLabelColor = AppTheme.colors.primary,
    unfocusedLabelColor = secondaryTextColor(),
    focusedTextColor = primaryTextColor(),
    unfocusedTextColor = primaryTextColor(),
    cursorColor = AppTheme.colors.primary,
)

/** Background of an option card that is not selected. */
@Composable
fun unselectedBackground(): Color = AppTheme.cardBackground

/** Full-width primary button of a settings section. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // The fixed 48 dp height keeps every section button the same height whatever its label.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(13.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
    ) { Text(text) }
}

/** A titled switch row. */
@Composable
fun SwitchCard(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // A tap anywhere on the card hands on !checked, the same value the switch itself would report,
    // so both ways of toggling agree.
    Surface(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(13.dp),
        color = unselectedBackground(),
        border = BorderStroke(1.dp, dividerColor()),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall, color = primaryTextColor())
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
            }
            // The switch keeps its own onCheckedChange, so a tap on the switch is handled by the
            // switch rather than by the card.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.primary),
            )
        }
    }
}

/** One choice of a row of equal-width choices; its label is the first commit's AssistantTextContent kind 0. */
@Composable
fun LabelText(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A selected option uses 12% alpha for the fill and 40% for the border. PaymentMethodPicker
    // uses the same values with the colour scheme's primary.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = if (selected) AppTheme.colors.primary.copy(alpha = 0.12f) else unselectedBackground(),
        border = BorderStroke(1.dp, if (selected) AppTheme.colors.primary.copy(alpha = 0.4f) else dividerColor()),
    ) {
        AssistantTextContent(0, label, selected)()
    }
}

/** The inside of one accent-profile card. */
@Composable
fun renderAppearanceOption(state: SettingsUiState, profile: AppearanceProfile) {
    MainScreenContent(state, 9, profile)()
}

/** The inside of one voice-language card. */
@Composable
fun renderTranscript(selected: Boolean, language: VoiceLanguage) {
    // Voice-language cards share their inside with payment methods: title, subtitle and a check
    // mark when selected.
    OptionBody(language.label, language.subtitle, selected)
}

/** One card per payment method; picking one hands on its stored value. */
@Composable
fun PaymentMethodPicker(selected: String, onSelect: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // One card per entry, in enum order. Selection compares the stored value string, so a
        // value that matches no method leaves every card unselected.
        PaymentMethod.entries.forEach { method ->
            val isSelected = selected == method.value
            Surface(
                onClick = { onSelect(method.value) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f) else unselectedBackground(),
                border = BorderStroke(1.dp, if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.4f) else dividerColor()),
            ) { OptionBody(method.label, method.subtitle, isSelected) }
        }
    }
}

@Composable
private fun OptionBody(title: String, subtitle: String, selected: Boolean) {
    // The text column takes the free width, so the check icon, when shown, stays at the end.
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = primaryTextColor())
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
        }
        // An unselected option draws nothing in the icon's place, so its text may run wider than a
        // selected one's.
        if (selected) {
            Icon(Icons.Rounded.CheckCircle, contentDescription = "Selected", tint = AppTheme.colors.primary, modifier = Modifier.size(20.dp))
        }
    }
}

/** End of the usage card's title row: a Plus badge for Plus users, nothing otherwise. */
@Composable
fun CheckIconSpacer(isPlus: Boolean) {
    // Non-Plus users get nothing drawn here, so the title row ends without a gap.
    if (isPlus) {
        // A 999 dp corner radius is more than half of any badge height, so the shape is always a
        // pill.
        Surface(shape = RoundedCornerShape(999.dp), color = AppTheme.colors.primary.copy(alpha = 0.13f)) {
            Row(Modifier.padding(horizontal = 8.dp, vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Rounded.CheckCircle, contentDescription = null, tint = AppTheme.colors.primary, modifier = Modifier.size(14.dp))
                // The leading space separates the word from the icon, because the row sets no
                // spacing.
                Text(" PLUS", style = MaterialTheme.typography.labelSmall, color = AppTheme.colors.primary)
            }
        }
    }
}

/** A numbered step title of the own-key "How it works" card. */
@Composable
fun HowItWorksStepTitle(number: Int, title: String) {
    // With a 22 dp size, the 999 dp radius makes a circle.
    Surface(shape = RoundedCornerShape(999.dp), color = AppTheme.colors.primary.copy(alpha = 0.14f), modifier = Modifier.size(22.dp)) {
        // TextAlign.Center centres the number horizontally. The 3 dp top padding lowers it inside
        // the 22 dp circle.
        Text(
            "$number",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
            color = AppTheme.colors.primary,
            modifier = Modifier.padding(top = 3.dp),
        )
    }
    // The title is emitted beside the circle rather than inside a Row, so the caller's layout
    // places the two. The start padding spaces it from the circle in a row.
    Text(title, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleSmall, color = primaryTextColor())
}
