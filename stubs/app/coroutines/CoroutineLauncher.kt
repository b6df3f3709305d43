// Stand-in: app.coroutines.CoroutineLauncher is kotlinx.coroutines launch (BuildersKt.launch$default: mask bit 1 = default context, bit 2 = default start).
package app.coroutines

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
}
