// Stand-in: the PeriodicWorkRequest.Builder member d(unit) is WorkRequest.Builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, unit), with the policy and the amount that R8 folded in as constants.
package E2

import androidx.work.BackoffPolicy
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/** setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, unit) */
fun PeriodicWorkRequest.Builder.d(unit: TimeUnit): PeriodicWorkRequest.Builder =
    setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, unit)
