/*
 * Builds the income notification channel on API 26 and up. Call createChannel to make it at
 * default importance, then configureChannel on the result to add its description.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's one notification channel: income booked by the monthly-income worker. */
object NotificationChannels {
    /**
     * Android keeps a channel's user settings under this ID, so a different ID makes a separate
     * channel.
     */
    const val INCOME_CHANNEL_ID = "raas_income"
    const val INCOME_CHANNEL_NAME = "Income"
    const val INCOME_CHANNEL_DESCRIPTION = "Monthly income booked automatically"

    /** Loads the channel definitions; they are constants, so there is nothing more to prepare. */
    fun init() {}

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel(INCOME_CHANNEL_ID, INCOME_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)

    @RequiresApi(Build.VERSION_CODES.O)
    fun configureChannel(channel: NotificationChannel) {
        channel.description = INCOME_CHANNEL_DESCRIPTION
    }
}
