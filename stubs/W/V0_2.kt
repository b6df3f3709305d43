// Stand-in: W.V0_2 is androidx.compose.runtime.ProvidableCompositionLocal.
package W

typealias V0_2<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>
