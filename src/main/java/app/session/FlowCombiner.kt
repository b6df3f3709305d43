/*
 * A single cold flow type whose collect treats source according to kind. It can combine an array
 * of flows, replay array elements in order, emit one value, run a collector block through a
 * SafeCollector, or run a block in its own coroutine scope. Nothing runs until collect is called,
 * and each collection reads source afresh.
 */
package app.session

import factories.ArrayFactory
import flowinternal.SafeCollector
import flowinternal.ScopeCoroutine
import flowinternal.ScopedCollect
import flowinternal.combineInternal
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import undispatched.startUndispatchedOrReturn

/**
 * Flow whose collection behaviour is chosen by [kind] over the given [source].
 */
@Suppress("UNCHECKED_CAST")
class FlowCombiner(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flows = source as Array<Flow<Any?>>
                // The combined latest values pass through SessionLoader kind 0, which emits the
                // first non-default state.
                combineInternal(collector, ArrayFactory(21, flows), SessionLoader(0), flows)
            }
            1 -> {
                val elements = source as Array<*>
                for (element in elements) {
                    collector.emit(element)
                }
            }
            // The source itself is emitted as one value, even when it is null.
            2 -> collector.emit(source)
            3 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // This runs whether the block completes or throws.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                // Runs the block in its own scope, started undispatched in the caller's context.
                val body = ScopedCollect(source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit, collector)
                // If the block finishes without suspending, its result is returned at once.
                // Otherwise collect suspends until the scope coroutine completes.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val coroutine = ScopeCoroutine(continuation, continuation.context)
                    startUndispatchedOrReturn(coroutine, coroutine, body)
                }
            }
        }
    }
}
