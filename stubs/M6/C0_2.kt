// Stand-in: M6.C0_2 is kotlinx.coroutines.flow.internal.ThrowingCollector (internal to the library): a collector
// left behind by a cancelled transformLatest block; v = the exception it throws on emit.
package M6

import kotlinx.coroutines.flow.FlowCollector

class C0_2(@JvmField val v: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw v
}
