package icons

import app.dashboard.DashboardSelection
import app.dashboard.DashboardViewModel

/** Turns a dashboard period selection into the first and last millisecond of its period. */
object IconResources {
    fun resolve(selection: DashboardSelection): Pair<Long, Long> = DashboardViewModel.periodRange(selection)
}
