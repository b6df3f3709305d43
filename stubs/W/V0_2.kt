// Stand-in: W.V0_2 is androidx.compose.runtime.ProvidableCompositionLocal.
package W

typealias V0_2<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>

/** ProvidableCompositionLocal.provides(value) */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
