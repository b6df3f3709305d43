// Stand-in: T5.V_2 is an R8-merged function-reference class (FunctionReferenceImpl with a case index);
// case 22 is PageFetcher::refresh (androidx.paging, internal). Plain minimal stand-in holding what it is made with.
package T5

class V_2(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val caseIndex: Int,
)
