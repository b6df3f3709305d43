package app.session

import entries.Entry
import kotlin.jvm.internal.Lambda

/**
 * Maps an entry to the simple name of its runtime class.
 */
class ClassNameMapper(arity: Int) : Lambda<String>(arity), (Entry) -> String {

    override fun invoke(it: Entry): String {
        return it.javaClass.simpleName
    }

    /**
     * One shared instance with arity 1, matching the single Entry parameter of invoke.
     */
    companion object {
        @JvmField
        val INSTANCE = ClassNameMapper(1)
    }
}
