/*
 * Gathers the settings screen's composables as static members that take the Composer and changed
 * flags as ordinary arguments, so callers holding only a composer can draw them. Nearly every
 * member hands its body to composeIn, which runs it in the caller's composition;
 * showBiometricAlert does the same cast inline. The changed flags are accepted but never
 * forwarded. Several members take changed and composer first and the data last, so arguments must
 * follow each signature's own order. Colours arrive either as Color or as packed Long bits,
 * depending on the member.
 */
package app.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.ui.MainScreenContent
import app.theme.AppTheme
import app.theme.dividerColor
import app.theme.mutedTextColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor
import app.ui.icons.CheckIcon
import app.zendavel.BiometricStatus
import com.galvivik.app.data.remote.dto.AiProviderModelDto

/**
 * The settings composables in the form the decompiled callers use (arguments, composer, changed
 * flags); each runs its composable body in the caller's composition.
 */
object SettingsComposablesKt {
    @JvmStatic
    fun showBiometricAlert(status: BiometricStatus, onDismiss: () -> Unit, onOpenSettings: () -> Unit, composer: Composer, changed: Int) {
        // BiometricAlert decides its wording and buttons from status; this wrapper only hosts it.
        val content: @Composable () -> Unit = { BiometricAlert(status, onDismiss, onOpenSettings) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Pill telling whether the account may use its own AI key. */
    @JvmStatic
    fun aiKeyStatus(changed: Int, composer: Composer, approved: Boolean) = composeIn(composer) {
        // The same colour tints the pill's text at full strength and its background at 12% alpha:
        // the success colour when approved, the muted text colour otherwise.
        val color = if (approved) AppTheme.colors.success else mutedTextColor()
        // A 999 dp corner radius is far beyond the pill's height, so both ends come out fully
        // round.
        Surface(shape = RoundedCornerShape(999.dp), color = color.copy(alpha = 0.12f)) {
            Text(
                if (approved) "Approved" else "Not approved",
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = color,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /** The settings list's header: back, its title and subtitle, and a PLUS badge in the accent for Plus accounts. */
    @JvmStatic
    fun renderAccountRow(title: String, subtitle: String, onBack: () -> Unit, isPlus: Boolean, accent: Color, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // onBack runs from the arrow alone; the rest of the row takes no taps.
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = primaryTextColor())
            }
            // weight(1f) gives the title column only the space left after the back button and
            // badge are measured, so a long title cannot push the badge out.
            Column(Modifier.weight(1f).padding(start = 4.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = primaryTextColor())
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
            }
            if (isPlus) {
                // The badge uses the caller's accent at 13% alpha behind the accent-coloured label
                // and is absent for non-Plus accounts.
                Surface(shape = RoundedCornerShape(999.dp), color = accent.copy(alpha = 0.13f)) {
                    Text("PLUS", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = accent, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    /** The screen of one settings section (route settings/{section}). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderAccountScreen(
        section: BudgetItem,
        onBack: () -> Any?,
        onSectionSelected: (Any?) -> Any?,
        onUpgrade: () -> Any?,
        viewModel: SettingsViewModel,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // onSectionSelected must accept a BudgetItem; the cast is unchecked, so a mismatch shows
        // up only when it is called.
        SettingsScreens.SectionScreen(section, onBack, onSectionSelected as (BudgetItem) -> Any?, onUpgrade, viewModel)
    }

    /** A check mark while [checked], else the same room left empty. */
    @JvmStatic
    fun renderCheckIcon(changed: Int, composer: Composer, checked: Boolean) = composeIn(composer) {
        // The 20 dp spacer matches the icon's size, so rows line up whether or not they are
        // checked.
        if (checked) Icon(CheckIcon(), contentDescription = "Selected", tint = AppTheme.colors.primary, modifier = Modifier.size(20.dp))
        else Spacer(Modifier.size(20.dp))
    }

    /** The profile header of the settings list: MainScreenContent's ("YOUR PROFILE", name, email, "Edit profile"); its avatar and button run [onClick]. */
    @JvmStatic
    fun renderHeaderIcon(state: SettingsUiState, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        // The header content is built from onClick and state and invoked straight away inside this
        // composition.
        MainScreenContent(onClick, 10, state)()
    }

    /** One selectable AI model. */
    @JvmStatic
    fun renderModelItem(model: AiProviderModelDto, selected: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer) {
        // The whole card is the tap target. Selection shows as a primary tint at 12% alpha with a
        // 40% primary border; otherwise the card takes the unselected background and the divider
        // colour.
        Surface(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = if (selected) AppTheme.colors.primary.copy(alpha = 0.12f) else unselectedBackground(),
            border = BorderStroke(1.dp, if (selected) AppTheme.colors.primary.copy(alpha = 0.4f) else dividerColor()),
        ) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                SelectionDot(selected)
                Column(Modifier.weight(1f).padding(start = 10.dp)) {
                    // A blank label falls back to the model id, and a blank description leaves its
                    // line out.
                    Text(model.label.ifBlank { model.id }, style = MaterialTheme.typography.titleSmall, color = primaryTextColor())
                    if (model.description.isNotBlank()) {
                        Text(model.description, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
                    }
                }
            }
        }
    }

    /** A titled group of settings rows: the title above a card whose column holds [content]. */
    @JvmStatic
    fun renderSectionHeader(title: String, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer) {
        // content is invoked as a ComposableLambda with the card's column as receiver, the current
        // composer and zero changed flags.
        SectionCard(title) { content(this, currentComposer, 0) }
    }

    /** A radio dot, filled while [selected]. */
    @JvmStatic
    fun renderSelectionDot(changed: Int, composer: Composer, selected: Boolean) = composeIn(composer) {
        SelectionDot(selected)
    }

    /** One settings row: colour mark, title and subtitle, a check while selected. */
    @JvmStatic
    fun renderSettingRow(title: String, subtitle: String, onClick: () -> Any?, selected: Boolean, color: Long, composer: Composer, changed: Int) = composeIn(composer) {
        // As in the link rows, clickable precedes padding, so the padded 16 by 12 dp area is
        // tappable; the colour mark is a 10 dp circle built from packed Long bits.
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(Color(color.toULong()), CircleShape))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall, color = primaryTextColor())
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
            }
            // Unselected rows leave no room for the check, unlike renderCheckIcon's spacer.
            if (selected) Icon(CheckIcon(), contentDescription = "Selected", tint = AppTheme.colors.primary, modifier = Modifier.size(20.dp))
        }
    }

    /** Space between settings cards. */
    @JvmStatic
    fun renderSpacer(changed: Int, composer: Composer) = composeIn(composer) {
        // The gap is a fixed 8 dp tall, with no width of its own.
        Spacer(Modifier.height(8.dp))
    }

    /** The settings list's plan card: the current plan, and the way to upgrade while on Free. */
    @JvmStatic
    fun renderSwitchCard(isPlus: Boolean, onUpgrade: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            color = AppTheme.cardBackground,
            border = BorderStroke(1.dp, AppTheme.cardBorder),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("CURRENT PLAN", style = MaterialTheme.typography.labelSmall, color = secondaryTextColor())
                    Text(if (isPlus) "RAAS Plus" else "RAAS Free", style = MaterialTheme.typography.titleMedium, color = primaryTextColor())
                }
                // The upgrade button shows only on Free, so onUpgrade can fire only for non-Plus
                // accounts.
                if (!isPlus) {
                    OutlinedButton(onClick = onUpgrade) { Text("Upgrade") }
                }
            }
        }
    }

    /** A switch showing [enabled]; toggling hands on to [onToggle]. */
    @JvmStatic
    fun renderSwitchRow(enabled: Boolean, onToggle: () -> Any?, composer: Composer, changed: Int) = composeIn(composer) {
        // The new checked value is dropped because onToggle takes no argument. The caller must
        // flip the setting itself, and the switch moves only when enabled changes.
        Switch(
            checked = enabled,
            onCheckedChange = { onToggle() },
            colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.primary),
        )
    }

    /** A titled settings card around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SettingsSection(title: String, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer) {
        // content is cast to a no-argument composable and called inside the card without the
        // column scope, unlike renderSectionHeader.
        val rows = content as @Composable () -> Unit
        SectionCard(title) { rows() }
    }


}
