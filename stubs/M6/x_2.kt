// Stand-in: M6.x_2 is an R8-merged kotlinx.coroutines.flow operator class (upstream flow, suspend action, case
// index), internal to the library. Plain minimal stand-in holding what it is made with.
package M6

class x_2(@JvmField val upstream: Any?, @JvmField val action: Any?, @JvmField val caseIndex: Int)
