// Stand-in: J6 is kotlinx.coroutines; d(cause) is Job.cancel(cause) under R8's short name.
package J6

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** Job.cancel(cause) */
fun Job.d(cause: CancellationException?) = cancel(cause)
