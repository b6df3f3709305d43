// Stand-in: h2 is androidx.paging (paging-common 3.4) under R8's short names. PageFetcher (T_2), its
// GenerationInfo (N), PageFetcherSnapshot (n0_2), PagingData's constructor (x0_2) and the small classes and
// lambdas beside them (H_2, P, w0_2) are internal to the library (cannot be named from Kotlin): these are
// plain minimal stand-ins holding just the fields and members that the PageFetcher lambdas R8 merged into
// app/expenses/ExpenseSuspendLambda.kt (cases 8, 9 and else) read. Nothing in the app creates those cases.
// PagingState (O0_2) is public: a typealias, its R8 member names as extension properties.
package h2

import androidx.paging.PagingConfig
import androidx.paging.PagingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

typealias O0_2 = PagingState<*, *>

/** PagingState.pages */
val PagingState<*, *>.a get() = pages

/** PagingState.anchorPosition */
val PagingState<*, *>.b: Int? get() = anchorPosition

/** PagingState.config */
val PagingState<*, *>.c: PagingConfig get() = config

/** PagingConfig.initialLoadSize */
val PagingConfig.c: Int get() = initialLoadSize

/** PageFetcher (internal): b = initialKey, c = config, e = retryEvents; a() = generateNewPagingSource. */
class T_2(
    @JvmField val pagingSourceFactory: suspend () -> Any?,
    @JvmField val b: Any?,
    @JvmField val c: PagingConfig,
    @JvmField val e: EventBus,
) {
    /** ConflatedEventBus (internal): w = its flow. */
    class EventBus(@JvmField val w: Flow<Any?>)

    /**
     * a only calls the factory and ignores previousPagingSource; the library also rejects a reused
     * source, hooks invalidation to the new one and invalidates the old.
     */
    companion object {
        /** generateNewPagingSource(previousPagingSource): a new source from the factory. */
        @JvmStatic
        suspend fun a(fetcher: T_2, previousPagingSource: Any?): Any? = fetcher.pagingSourceFactory()
    }
}

/** PageFetcherSnapshot (internal): b = pagingSource, e() = currentPagingState, j = its page-event job, k_3 = pageEventFlow. */
class n0_2(
    @JvmField val initialKey: Any?,
    @JvmField val b: Any?,
    @JvmField val config: PagingConfig,
    @JvmField val retryFlow: Flow<Any?>,
    @JvmField val previousPagingState: O0_2?,
    @JvmField val jumpCallback: Any?,
) {
    @JvmField val j: Job = Job()
    @JvmField var k_3: Any? = null

    /**
     * Returns the state passed in, where the library builds it from the loaded pages.
     */
    fun e(): O0_2? = previousPagingState
}

/** PageFetcher.GenerationInfo (internal): a = snapshot, b = state, c = job. */
class N(@JvmField val a: n0_2, @JvmField val b: O0_2?, @JvmField val c: Job)

/** PagingData(flow, uiReceiver, hintReceiver, cachedPageEvent): the constructor is internal. */
class x0_2(
    @JvmField val flow: Any?,
    @JvmField val uiReceiver: Any?,
    @JvmField val hintReceiver: Any?,
    @JvmField val cachedPageEvent: Any?,
)

/** A paging-internal holder R8 named H_2: the captured value and the PagingData it was made with. */
class H_2(@JvmField val a: Any?, @JvmField val b: x0_2)

/** A paging-internal suspend lambda R8 named P (arity, completion). */
class P(@JvmField val arity: Int, @JvmField val completion: Any?)

/** A paging-internal lambda singleton R8 named w0_2 (PagingData's cachedPageEvent). */
class w0_2 private constructor() {
    companion object {
        @JvmField val v = w0_2()
    }
}
