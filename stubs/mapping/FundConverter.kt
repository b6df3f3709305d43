// Stand-in: mapping.FundConverter is an R8-merged androidx.paging suspend lambda (case 2: the completion action of
// cachedIn over a MulticastedPagingData), internal to the library. Plain minimal stand-in holding what it is made with.
package mapping

class FundConverter(@JvmField val receiver: Any?, @JvmField val completion: Any?, @JvmField val caseIndex: Int)
