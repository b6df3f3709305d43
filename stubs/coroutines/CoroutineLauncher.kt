// Stand-in: coroutines.CoroutineLauncher is kotlinx.coroutines launch (BuildersKt.launch$default: mask bit 1 = default context, bit 2 = default start).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<*, *, *>,
        mask: Int = 3,
    ): Job = J6.D_2.v(scope, context, start, block, mask)

    /** The same launch for a block typed as a suspend function (at run time it is the Function2 above). */
    @JvmName("launchSuspend")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend (CoroutineScope) -> Unit,
        mask: Int = 3,
    ): Job = launch(scope, context, start, block as Function2<*, *, *>, mask)
}
