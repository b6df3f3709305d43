/*
 * Flags a downloaded update on the observer when update info arrives.
 */
package app.expense.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

/**
 * Success callback of MainActivity's update info request (id 1): an update that finished
 * downloading while the app was away is flagged on the observer, which then offers the restart.
 */
class AppUpdateCallback(
    private val observer: ReviewPromptObserver,
    private val id: Int,
) : z6.c_2 {
    override fun invoke(p1: Any?): Any? {
        // Anything other than an AppUpdateInfo fails this cast with a ClassCastException.
        val info = p1 as AppUpdateInfo
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Other statuses leave the flag alone; nothing here sets it back to false.
            observer.state.value = true
        }
        return Unit
    }
}
