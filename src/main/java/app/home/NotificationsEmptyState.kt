/*
 * Renders the empty notifications menu by reusing TripSectionComposable with the dashboard's last
 * sync time.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.DashboardViewModel
import app.expense.ui.TripSectionComposable

/**
 * The notifications menu without notifications: the first commit's TripSectionComposable variant 7 ("Everything
 * looks good", with the home's last sync time). Its colours come from the theme; [color] is not used.
 */
@Composable
fun NotificationsEmptyState(@Suppress("UNUSED_PARAMETER") color: Color) {
    // Taken from the current ViewModelStoreOwner, so a DashboardViewModel already held there is
    // reused and no new one is made.
    val home = hiltViewModel<DashboardViewModel>()
    // collectAsState recomposes this when the timestamp changes. TripSectionComposable returns
    // content that is invoked at once.
    TripSectionComposable(home.uiState.collectAsState().value.lastSyncTimestamp, 7)()
}
