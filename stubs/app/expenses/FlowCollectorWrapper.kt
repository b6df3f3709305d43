// Stand-in: app.expenses.FlowCollectorWrapper is library code under an app package name: an R8-merged
// kotlinx.coroutines.flow operator class used by androidx.paging (case 4: PagingData.map's flow.map over page
// events; the two-argument form: the page-event flow of cachedIn), internal to the libraries. Plain minimal
// stand-in holding what it is made with.
package app.expenses

class FlowCollectorWrapper(@JvmField val upstream: Any?, @JvmField val other: Any?, @JvmField val caseIndex: Int = 0)
