/*
 * Supplies the row pieces of the settings list: a generic link row with a title, an optional
 * subtitle and an arrow, and the plan rows built on it for the list's cards. A factory wraps a
 * tab's rows into the block a section card takes. Rows only report taps. The caller decides where
 * each one leads, by a plan's key or, for the null key, by the plan itself.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import app.theme.dividerColor
import app.theme.primaryTextColor
import app.theme.secondaryTextColor

/**
 * The rows of the settings list's Everyday and Security & data cards. [key] is the settings section the row opens
 * (settings/{key}); PRIVACY has none: it opens the privacy policy.
 */
enum class PlanType(val title: String, val subtitle: String, val key: String?) {
    /**
     * The list's navigation handler matches each key against SettingsSection.key. For example,
     * BUDGET's "dashboard" finds SettingsSection.Dashboard, so the row's title and the section's
     * title differ.
     */
    BUDGET("Budget", "Monthly budget, income and quick add", "dashboard"),
    APPEARANCE("Appearance", "Accent profile", "appearance"),
    SECURITY("Security", "Fingerprint lock", "security"),
    SYNC("Sync", "Wi-Fi only and last sync", "sync"),
    /**
     * A null key matches no section, so the list's handler checks PRIVACY before it looks keys up.
     */
    PRIVACY("Privacy", "What we collect, store, and delete", null),
}

/**
 * One plan row; a tap hands [plan] on. [supabaseActivity]: the divider under the row (the last row of a card passes
 * false, the others take the default).
 */
@Composable
fun renderPlanCard(plan: PlanType, navController: (PlanType) -> Unit, supabaseActivity: Boolean = true) {
    // The row only wraps the plan into its tap lambda, so SettingsLinkRow stays unaware of plans.
    SettingsLinkRow(plan.title, plan.subtitle) { navController(plan) }
    // The divider is drawn below the row, outside its clickable area, so tapping it opens nothing.
    if (supabaseActivity) HorizontalDivider(color = dividerColor())
}

/** The block form ScreenLambda hands to a section card (e0.g_2.c): tab [selectedTabIndex]'s rows in the card's column. */
fun SettingsSectionsContent(selectedTabIndex: Int, onNavigate: (Any?) -> Unit): (ColumnScope, Composer, Int) -> Unit =
    { scope, composer, _ -> composeIn(composer) { scope.SettingsSectionsContent(selectedTabIndex, onNavigate) } }

/** A row of the settings list: title, an optional subtitle and an arrow; a tap runs [onClick]. */
@Composable
fun SettingsLinkRow(title: String, subtitle: String?, color: Color = primaryTextColor(), onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes all leftover width, so the arrow stays at the end whatever the
        // title's length.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = color)
            // Without a subtitle the row holds only its title and is shorter than rows that have
            // one.
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = secondaryTextColor())
        }
        Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = null, tint = secondaryTextColor())
    }
}
