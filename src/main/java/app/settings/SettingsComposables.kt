/*
 * Exposes settings pieces as plain members that take a Composer. Two ready-made button label
 * lambdas come in the (RowScope, Composer, Int) shape, and two row renderers run their bodies
 * through composeIn in the caller's composition. RowContent adapts a no-argument composable to
 * that label shape by ignoring the row scope and changed flags.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.dividerColor
import app.theme.mutedTextColor
import app.theme.textPrimary
import app.theme.textSecondary

/**
 * Button contents of the own-AI-key block (app.expense.ui.SettingsSectionContent) as the (row, composer, changed) lambdas its
 * buttons take, and the settings-list rows ContentLambda draws in the form it calls them (arguments, composer, changed).
 */
object SettingsComposables {
    /** The unlock button: "Enter unlock code" with its shield icon. */
    val outlinedButtonLabel: Function3<RowScope, Composer, Int, Unit> = RowContent { SettingsDialogContent.EnterUnlockCodeLabel(Unit) }

    /** The button that locks the own-key tools again: "Lock on this device". */
    val textButtonLabel: Function3<RowScope, Composer, Int, Unit> = RowContent { SettingsDialogContent.LockOnDeviceLabel(Unit) }

    /** A link row of the Legal card: the drawable [icon] in the packed colour [tint], title and subtitle, and an arrow. */
    @JvmStatic
    fun renderSectionLink(icon: Int, title: String, subtitle: String, tint: Long, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            // clickable sits before padding, so the padded 8 dp above and below is part of the tap
            // target; onClick's result is discarded.
            Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The tint arrives as a Long and is read as packed colour bits through toULong;
                // both icons are decorative and carry no content description.
                Icon(painterResource(icon), contentDescription = null, tint = Color(tint.toULong()), modifier = Modifier.size(20.dp))
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(title, style = MaterialTheme.typography.titleSmall, color = textPrimary())
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = textSecondary())
                }
                Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = null, tint = textSecondary())
            }
        }

    /**
     * A row of the settings list's AI & voice card opening [section] through [onClick]; a row that is not [enabled] is
     * muted and takes no tap, and [divider] draws the rule under it (the last row passes false). [defaults] is the
     * caller's $default mask: bit 4 [enabled] (true), bit 8 [divider] (true).
     */
    @JvmStatic
    fun renderProviderSection(
        section: SettingsSection,
        onClick: (SettingsSection) -> Any?,
        enabled: Boolean,
        divider: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        // The defaults mask overrides the arguments: bit 4 forces enabled and bit 8 forces the
        // divider. So defaults 12 gives an enabled row with a divider whatever is passed, while
        // defaults 0 uses enabled and divider as given.
        val isEnabled = if (defaults and 4 != 0) true else enabled
        // A disabled row keeps its title and subtitle but in the muted colour, with a no-op click,
        // so onClick never receives that section.
        if (isEnabled) SettingsLinkRow(section.title, section.subtitle) { onClick(section) }
        else SettingsLinkRow(section.title, section.subtitle, mutedTextColor()) {}
        if (defaults and 8 != 0 || divider) HorizontalDivider(color = dividerColor())
    }

    /** A button's row content run in the composer it is called with. */
    private class RowContent(private val content: @Composable () -> Unit) : (RowScope, Composer, Int) -> Unit {
        /**
         * The scope and changed flags are dropped; content always runs with zero flags in the
         * passed composer.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
