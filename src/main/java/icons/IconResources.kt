package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Security
import androidx.compose.ui.graphics.vector.ImageVector
import app.dashboard.DashboardSelection
import app.dashboard.DashboardViewModel

/** Turns a dashboard period selection into the first and last millisecond of its period; the security icon. */
object IconResources {
    fun securityIcon(): ImageVector = Icons.Rounded.Security

    fun resolve(selection: DashboardSelection): Pair<Long, Long> = DashboardViewModel.periodRange(selection)
}
