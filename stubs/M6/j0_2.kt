// Stand-in: M6 is kotlinx.coroutines.flow: j0_2 holds FlowKt/StateFlowKt/SharedFlowKt statics (b MutableSharedFlow with defaults, c MutableStateFlow, s stateIn, t transformLatest, k debounce); m0_2 is SharingStarted.Companion (a = WhileSubscribed); w0_2 MutableStateFlow, e0_2 StateFlow, i0_2 MutableSharedFlow.
package M6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

typealias w0_2 = MutableStateFlow<Any?>
typealias e0_2 = StateFlow<Any?>
typealias i0_2 = MutableSharedFlow<Any?>

object j0_2 {
    /** Flow.debounce with the search box's fixed timeout (300 ms), as the history view models call it. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.debounce(300L)

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); mask bits 1, 2, 4 select the defaults (0, 0, SUSPEND). */
    @JvmStatic
    fun b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            if (mask and 1 != 0) 0 else replay,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )

    @JvmStatic
    fun c(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun s(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun t(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> =
        flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)

    /** transformLatest with a transform written as a class of suspend (collector, value) (an R8-merged suspend lambda). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    @JvmName("tSuspend")
    fun t(flow: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?): Flow<Any?> =
        flow.transformLatest { value -> transform(this, value) }
}

/**
 * The mask is never read here, so stopTimeoutMillis is always used even when bit 0 is set, whereas
 * the library's default call would use 0 for it.
 */
object m0_2 {
    /** SharingStarted.WhileSubscribed(stopTimeoutMillis) with the default replayExpirationMillis (mask 2). */
    @JvmStatic
    fun a(stopTimeoutMillis: Long, mask: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
