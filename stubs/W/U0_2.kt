// Stand-in: W.U0_2 is androidx.compose.runtime.State.
package W

typealias U0_2<T> = androidx.compose.runtime.State<T>
