// Stand-in: J2.h_2 is R8-merged kotlinx.coroutines.flow builder flows; case 2 is flowOf(value).
package J2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class h_2(@JvmField val caseIndex: Int, @JvmField val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flowOf(value).collect(collector)
}
