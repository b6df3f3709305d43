// Stand-in: W.e_2 is androidx.compose.runtime.Applier.
package W

typealias e_2<N> = androidx.compose.runtime.Applier<N>
