// Stand-in: I0.K_2 is androidx.core ContextCompat (k = getSystemService(context, NotificationManager::class.java), the one service class the app asks it for).
package I0

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat

object K_2 {
    /** ContextCompat.getSystemService(context, NotificationManager::class.java) */
    @JvmStatic
    fun k(context: Context): NotificationManager? = ContextCompat.getSystemService(context, NotificationManager::class.java)
}
