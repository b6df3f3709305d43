/*
 * Draws the bottom navigation bar from a list of tabs, each with a label, an icon and an optional
 * action; the tab without an action is the selected one.
 */
package app.expense

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ReceiptLong
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.ThemeColors

/** One tab of the money screens' bottom bar; a null action marks the current screen. */
internal class RouteTab(val label: String, val icon: ImageVector, val onClick: (() -> Any?)?)

/**
 * Each getter reads the Material icons object on access; nothing is stored here.
 */
internal val homeTabIcon: ImageVector get() = Icons.Rounded.Home
internal val historyTabIcon: ImageVector get() = Icons.AutoMirrored.Rounded.ReceiptLong
internal val incomeTabIcon: ImageVector get() = Icons.Rounded.Payments
internal val savingsTabIcon: ImageVector get() = Icons.Rounded.Savings
internal val insightsTabIcon: ImageVector get() = Icons.Rounded.AutoAwesome
internal val settingsTabIcon: ImageVector get() = Icons.Rounded.Settings

/** The bottom bar of the income and savings screens: each tab calls its route callback. */
@Composable
internal fun RouteBottomBar(tabs: List<RouteTab>) {
    NavigationBar(containerColor = ThemeColors.surface()) {
        // Nothing enforces a single selection: several null actions select several tabs, and none
        // selects no tab. Tapping the selected tab does nothing because there is no action to
        // invoke, and each icon's content description is its label.
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = tab.onClick == null,
                onClick = { tab.onClick?.invoke() },
                icon = { Icon(tab.icon, tab.label) },
                label = { Text(tab.label) },
            )
        }
    }
}
