// Stand-in: b4.B_2 is R8-merged; case 16 is androidx.paging's PagerUiReceiver (internal to the library).
// Plain minimal stand-in holding its case index.
package b4

class B_2(@JvmField val caseIndex: Int)
