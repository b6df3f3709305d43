// Stand-in: paging.* are androidx.paging classes under invented names, all internal to the library
// (paging-common 3.4): DataStoreFlowPair = PagingData's internal constructor (h2.x0_2), DataStoreWrapper =
// MulticastedPagingData, DataStoreFlow = its page-event flow, DataStoreTransform = PagingData's default
// cachedPageEvent lambda. Plain minimal stand-ins holding just the fields mapping/FlowMapper.kt reads.
package paging

typealias DataStoreFlowPair = h2.x0_2

/** MulticastedPagingData: parent = the PagingData it multicasts, cachedEvents = its CachedPageEventFlow. */
class DataStoreWrapper(@JvmField val parent: h2.x0_2, @JvmField val cachedEvents: CachedPageEvents)

/** CachedPageEventFlow: downstream = the flow collectors read. */
class CachedPageEvents(@JvmField val downstream: Any?)

/** The page-event flow of a MulticastedPagingData (receiver, completion). */
class DataStoreFlow(@JvmField val receiver: Any?, @JvmField val completion: Any?)

/** PagingData's default cachedPageEvent lambda. */
object DataStoreTransform
