// Stand-in: W.m0_2 is androidx.compose.runtime.ProvidedValue.
package W

typealias m0_2<T> = androidx.compose.runtime.ProvidedValue<T>
