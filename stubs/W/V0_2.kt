// Stand-in: W.V0_2 is androidx.compose.runtime.ProvidableCompositionLocal, named (as every first-commit caller does)
// without its type argument, so it stands for ProvidableCompositionLocal<*>.
package W

/**
 * The untyped a accepts any value with no type check, so a value of the wrong type fails only
 * where the local is read.
 */
typealias V0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** ProvidableCompositionLocal.provides(value) */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)

/** ProvidableCompositionLocal.provides(value) on a local held as V0_2 (no type argument). */
@Suppress("UNCHECKED_CAST")
@JvmName("aUntyped")
fun androidx.compose.runtime.ProvidableCompositionLocal<*>.a(value: Any?): androidx.compose.runtime.ProvidedValue<*> =
    (this as androidx.compose.runtime.ProvidableCompositionLocal<Any?>).provides(value)
