// Stand-in: actions.DataStoreAction is an R8-merged lambda class; case 17 is the cachedPageEvent lambda of
// androidx.paging's MulticastedPagingData, internal to the library. Plain minimal stand-in holding what it is made with.
package actions

class DataStoreAction(@JvmField val caseIndex: Int, @JvmField val receiver: Any?)
