// Stand-in: flows.FlowCombiner is an R8-merged kotlinx.coroutines.flow operator (upstream flow plus a completion
// action, used by androidx.paging's cachedIn), internal to the library. Plain minimal stand-in holding what it is made with.
package flows

class FlowCombiner(@JvmField val upstream: Any?, @JvmField val action: Any?)
