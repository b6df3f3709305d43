/*
 * Defines the four main tabs and a bottom navigation bar that draws one item per tab. Taps go
 * through a TabSelectionHandler built for the selected tab. The when gives that handler the
 * callbacks of the other three tabs in enum order, plus a number, and every item's click passes
 * the tapped tab to it.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.expenses2.TabSelectionHandler
import app.theme.AppTheme

/** The main tabs the top-level screens share. */
enum class MainTab(val label: String, val icon: ImageVector) {
    /**
     * The order of these entries is the order of the items in the bar, because the bar iterates
     * MainTab.entries.
     */
    HOME("Home", Icons.Outlined.Home),
    HISTORY("History", Icons.Outlined.History),
    INSIGHTS("Insights", Icons.Outlined.AutoAwesome),
    SETTINGS("Settings", Icons.Outlined.Settings),
}

/** Bottom navigation between the main tabs; the selected tab's callback is not called again. */
@Composable
fun MainBottomBar(
    selected: MainTab,
    onHome: () -> Any?,
    onHistory: () -> Any?,
    onInsights: () -> Any?,
    onSettings: () -> Any?,
) {
    // The first commit's TabSelectionHandler: the three other tabs, its variant naming the current one.
    val onTab = when (selected) {
        // The when is an expression over the enum, so it must stay exhaustive: a new tab needs its
        // own branch here that lists the callbacks of every other tab.
        MainTab.HOME -> TabSelectionHandler({ onHistory() }, { onInsights() }, { onSettings() }, 2)
        MainTab.HISTORY -> TabSelectionHandler({ onHome() }, { onInsights() }, { onSettings() }, 1)
        MainTab.INSIGHTS -> TabSelectionHandler({ onHome() }, { onHistory() }, { onSettings() }, 0)
        MainTab.SETTINGS -> TabSelectionHandler({ onHome() }, { onHistory() }, { onInsights() }, 3)
    }
    NavigationBar(containerColor = AppTheme.cardBackground) {
        // Every tab gets an item whether or not it is selected; the selected one is highlighted by
        // comparing it with selected, and its click still goes to onTab.
        MainTab.entries.forEach { tab ->
            NavigationBarItem(
                selected = tab == selected,
                onClick = { onTab(tab) },
                icon = { Icon(tab.icon, contentDescription = tab.label) },
                label = { Text(tab.label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = AppTheme.colors.primary,
                    selectedTextColor = AppTheme.colors.primary,
                    unselectedIconColor = AppTheme.muted,
                    unselectedTextColor = AppTheme.muted,
                    indicatorColor = AppTheme.colors.primary.copy(alpha = 0.12f),
                ),
            )
        }
    }
}
