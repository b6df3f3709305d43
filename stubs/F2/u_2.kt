// Stand-in: F2.u_2 is WorkManagerImpl's static side (e = WorkManager.getInstance); F2.a is WorkManager.enqueueUniquePeriodicWork with the policy as R8's unboxed enum int (ordinal + 1).
package F2

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

object u_2 {
    /** WorkManager.getInstance(context) */
    @JvmStatic
    fun e(context: Context): WorkManager = WorkManager.getInstance(context)
}

/** WorkManager.enqueueUniquePeriodicWork(name, policy, request); policy is the unboxed enum (ordinal + 1, so 2 = KEEP). */
fun WorkManager.a(uniqueWorkName: String, policy: Int, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.entries[policy - 1], request)
